package com.unity3d.ads;

/*
 * Stand-in for the Unity Ads SDK, which no registry here serves: only the members this app calls.
 * The app never initializes Unity Ads, so isInitialized() stays false; a load succeeds with a
 * blank ad, posted on the main looper. No ad is fetched or drawn.
 */
public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);
}
