package com.facebook.ads;

/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves: only the members
 * this app calls. Loads succeed with a blank ad, posted on the main looper, unless the placement
 * id is missing; no ad is fetched or drawn.
 */
public final class AdSize {
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(250);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
