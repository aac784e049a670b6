package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/*
 * Stand-in for the Unity Ads SDK, which no registry here serves: only the members this app calls.
 * The app never initializes Unity Ads, so isInitialized() stays false; a load succeeds with a
 * blank ad, posted on the main looper. No ad is fetched or drawn.
 */
public class UnityAds {
    /** Set by initialization, which this app never starts and this stand-in leaves out. */
    private static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        // Loads always succeed here; Unity Ads fails them while not initialized.
        new Handler(Looper.getMainLooper()).post(() -> listener.onUnityAdsAdLoaded(placementId));
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        listener.onUnityAdsShowComplete(placementId);
    }
}
