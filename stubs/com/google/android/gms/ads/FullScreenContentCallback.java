package com.google.android.gms.ads;

/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
 * app calls. Loads succeed with a blank ad, posted on the main looper, unless the ad unit id is
 * missing; no ad is fetched or drawn.
 */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }

    /** What a full-screen ad reports when shown: shown, impression, then dismissed. */
    public void show(Runnable whileShown) {
        onAdShowedFullScreenContent();
        onAdImpression();
        whileShown.run();
        onAdDismissedFullScreenContent();
    }
}
