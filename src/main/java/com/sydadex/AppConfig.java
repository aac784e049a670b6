/*
 * Holds the app's fixed settings as package-private, non-final static fields: ad unit and
 * placement identifiers, package names, the language name, the alphabet size and an install
 * source.
 */
package com.sydadex;

public abstract class AppConfig {

    //Google ad unit ids
    static String adUnitBanner =  "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    static String adUnitInterstitial =  "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    static String adUnitNative = "YOUR_ADMOB_NATIVE_AD_UNIT_ID";
    static String adUnitAppOpen = "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID";

    //Facebook ad placement ids
    static String fbBannerPlacement="YOUR_FB_BANNER_PLACEMENT_ID";
    static String fbInterstitialPlacement="YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    static String fbNativePlacement = "YOUR_FB_NATIVE_PLACEMENT_ID";

    static String offlineCoursePackage = "portuguese.courses.offline";

    static String languagePackage = "learning.portuguese.language";

    static String animalsPackage = "portuguese.animals.names.with.sounds";

    static String phrasebookPackage="learn.portuguese.phrasebook.free";
    static String languageName = "Portuguese";
    /**
     * Matches the 26 entries each Alphabet lookup handles. A larger value would reach numbers for
     * which those lookups return null.
     */
    static Integer alphabetSize = 26;
    static String installSource = "google";

}
