package com.facebook.ads;

/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves: only the members
 * this app calls. Loads succeed with a blank ad, posted on the main looper, unless the placement
 * id is missing; no ad is fetched or drawn.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
