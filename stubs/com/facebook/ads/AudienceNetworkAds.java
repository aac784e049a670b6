package com.facebook.ads;

import android.content.Context;

/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves: only the members
 * this app calls. Loads succeed with a blank ad, posted on the main looper, unless the placement
 * id is missing; no ad is fetched or drawn.
 */
public class AudienceNetworkAds {

    /**
     * Empty here; the real call initialises the SDK.
     */
    public static void initialize(Context context) {
    }
}
