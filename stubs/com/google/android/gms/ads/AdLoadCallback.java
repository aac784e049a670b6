package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
 * app calls. Loads succeed with a blank ad, posted on the main looper, unless the ad unit id is
 * missing; no ad is fetched or drawn.
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Posts the outcome of a load for adUnitId on the main looper, as the SDK does. */
    public void post(String adUnitId, AdT ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LoadAdError error = LoadAdError.check(adUnitId);
            if (error != null) {
                onAdFailedToLoad(error);
            } else {
                onAdLoaded(ad);
            }
        });
    }
}
