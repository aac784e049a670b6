/*
 * Checks how AdHelper places and falls back between ad networks on the lesson and splash screens,
 * and how interstitials decide between showing an ad and opening the next screen. Results are read
 * from shared statics on AppConfig and AdHelper.AdConfig, from the banner slot's children, and
 * from Robolectric's toast and started-activity records. Tests that swap AppConfig or AdConfig
 * statics put them back in finally blocks so that later tests see the usual values.
 */
package com.sydadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.LinearLayout;

import com.sydadex.AdHelper.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void theLessonShowsAGoogleBanner() {
        MainActivity lesson = Screens.startLesson();
        LinearLayout banner = lesson.findViewById(R.id.banner_placeholder_main);
        // After startup, the lesson's banner slot holds exactly one view, and it is a Google
        // AdView.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        // A network name built at run time, as one read from a setting is, picks the same network.
        AdHelper.loadBanner(AppConfig.adUnitBanner, new String("google"), banner, new com.google.android.gms.ads.AdView(lesson),
                AdHelper.createGoogleBannerListener(false, null), null, null, null, null);
        // The extra Google AdView is appended next to the one placed at startup, so the count goes
        // from 1 to 2.
        assertEquals(2, banner.getChildCount());
    }

    @Test
    public void aFailedGoogleBannerLoadsTheFacebookOne() {
        String unit = AppConfig.adUnitBanner;
        // With an empty Google unit id the Google banner is expected to fail; the Facebook AdView,
        // whose load is posted on the main looper, then lands as the slot's second child.
        AppConfig.adUnitBanner = "";
        try {
            MainActivity lesson = Screens.startLesson();
            // The 200 ms idle lets the posted Facebook load and the failure callbacks run before
            // the children are counted.
            Screens.idle(200);
            LinearLayout banner = lesson.findViewById(R.id.banner_placeholder_main);
            assertEquals(2, banner.getChildCount());
            assertTrue(banner.getChildAt(1) instanceof com.facebook.ads.AdView);
        } finally {
            AppConfig.adUnitBanner = unit;
        }
    }

    @Test
    public void theSplashLoadsAndShowsAnAppOpenAd() {
        boolean[] dismissed = {false};
        // The splash is expected to start this 10 ms timer: after the 50 ms idle its onFinish must
        // have run, and the loading flag must be back to false.
        AdConfig.appOpenTimer = new CountDownTimer(10, 10) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                dismissed[0] = true;
            }
        };
        try {
            Screens.startSplash();
            Screens.idle(50);
            assertFalse(AdConfig.appOpenLoading);
            assertTrue(dismissed[0]);
        } finally {
            // Nulling the timer keeps later splash starts from reusing this one.
            AdConfig.appOpenTimer = null;
        }
    }

    @Test
    public void networkNameChecksToastOnUnknownNames() {
        // The validators show toasts, so they need a context set first.
        AdConfig.appContext = Screens.app();
        AdHelper.validateBannerCompany(new String("fb"));
        AdHelper.validatePriority(new String("google+unity"));
        AdHelper.validateInterstitialCompany(new String("unity_only"));
        // Names the validators accept show no toast at all.
        assertNull(ShadowToast.getLatestToast());

        AdHelper.validateBannerCompany("yahoo");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please choose whichcompany"));
        AdHelper.validatePriority("google");
        assertEquals("Please choose priority 1 , it is incorrect", ShadowToast.getTextOfLatestToast());
        // Without the reset, the priority toast would still be the latest one, and the next check
        // could pass even if the interstitial check showed nothing.
        ShadowToast.reset();
        AdHelper.validateInterstitialCompany("unity");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please choose whichcompany"));
    }

    @Test
    public void showInterstitialOpensTheNextScreenUnlessAnAdIsReady() {
        MainActivity lesson = Screens.startLesson();
        String fbOnly = new String("fb_only");
        com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(lesson, "placement");
        // The load is posted on the main looper, so fbInterstitialLoaded only becomes true after
        // the idle that follows.
        AdHelper.loadInterstitial(AppConfig.adUnitInterstitial, Screens.app(), fbOnly, null, null, ad,
                AdHelper.createFbInterstitialListener(false), null);
        Screens.idle(0);
        assertTrue(AdConfig.fbInterstitialLoaded);

        // With an ad ready, the Facebook InterstitialAd displays and dismisses itself at once. No
        // activity starts, the loaded flag clears and the lesson stays open.
        AdHelper.showInterstitial(fbOnly, null, ad, lesson, AdConfig.fallbackIntent, true, null);
        assertNull(shadowOf(Screens.app()).getNextStartedActivity());
        assertFalse(AdConfig.fbInterstitialLoaded);
        assertFalse(lesson.isFinishing());

        // The first show used up the ad, so this call falls through to fallbackIntent:
        // Main3Activity starts and the lesson finishes.
        AdHelper.showInterstitial(fbOnly, null, ad, lesson, AdConfig.fallbackIntent, true, null);
        Intent next = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(Main3Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(lesson.isFinishing());
    }
}
