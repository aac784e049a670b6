/*
 * Drives ad display for three ad libraries (Google Mobile Ads, Facebook Audience Network, Unity
 * Ads) through static helpers that share state in the nested AdConfig class. A string chosen by
 * the app picks the provider. The validate methods only warn with a toast on an unknown value;
 * loadBanner and loadInterstitial then issue loads for the matching provider, and showInterstitial
 * later shows a ready ad or starts the next screen. Listener factories build callbacks that record
 * load results in AdConfig flags such as fbInterstitialLoaded and rewardedLoaded, and that start
 * caller-supplied CountDownTimers on dismissal or failure. AdConfig.appContext has to be set
 * before any validator runs, since every warning toast is made from it.
 */
package com.sydadex;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Holds only static members and is declared abstract, so its helpers are reached through the class
 * name and it is not instantiated directly.
 */
abstract class AdHelper {

    /**
     * Last request built by loadInterstitial; every branch that loads a Google interstitial
     * replaces it with a new empty request just before the load.
     */
    static AdRequest interstitialRequest;
    /**
     * Last request built by loadBanner for the Google banner, replaced on each Google banner load.
     */
    static AdRequest bannerRequest;

    /**
     * Marks an app-open load as in progress as soon as the callback is built, so
     * AdConfig.appOpenLoading stays true from this call until the load either fails or succeeds;
     * both outcomes clear it. On success the ad is shown at once on currentActivity. The log flag
     * only controls the debug lines.
     */
    public static AppOpenAd.AppOpenAdLoadCallback appOpenLoadCallback(Boolean log, FullScreenContentCallback fullScreenCallback, Activity currentActivity){
        AdConfig.appOpenLoading = true;
        return new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                if (log) Log.d("TAG1=", "(93) : Google ApplicationOpenAd failed to load with error = " + adError.toString());
                AdConfig.appOpenLoading = false;
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                if (log) Log.d("TAG1=", "(93) : Google ApplicationOpenAd was loaded successfully.");
                // fullScreenCallback is attached before show, so the dismissal and failure events
                // of this showing reach it.
                ad.setFullScreenContentCallback(fullScreenCallback);
                AdConfig.appOpenLoading = false;
                ad.show(currentActivity);
                super.onAdLoaded(ad);
            }
        };
    }

    /**
     * Builds one FullScreenContentCallback up front and returns a load callback that attaches it
     * to each rewarded ad it loads. A loaded ad is stored in AdConfig.rewardedAd and
     * rewardedLoaded is set true. Dismissal sets rewardedLoaded back to false and starts
     * dismissTimer, while a failed show starts failTimer but leaves rewardedLoaded as it was.
     * Either timer may be null, in which case that event only logs.
     */
    public static RewardedAdLoadCallback rewardedLoadCallback(Boolean log, CountDownTimer dismissTimer, CountDownTimer failTimer){
        // These log lines run whether or not log is set, unlike the lines in the load callback
        // below.
        FullScreenContentCallback callback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                AdConfig.rewardedLoaded = false;
                Log.d("TAG1=", "google rewarded Ad Dismissed FullScreen Content");
                if (dismissTimer != null) {dismissTimer.start();}
            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                Log.d("TAG1=", "google rewarded Ad Failed To Show FullScreen Content");
                if (failTimer != null) {failTimer.start();}
            }

            @Override
            public void onAdImpression() {
                Log.d("TAG1=", "google rewarded Ad Impression");
            }

            @Override
            public void onAdClicked() {
                Log.d("TAG1=", "google rewarded Ad was clicked");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Log.d("TAG1=", "google rewarded Ad Showed FullScreen Content");
            }
        };

        return new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load changes no AdConfig field, so rewardedLoaded and rewardedAd keep
                // whatever an earlier load or resetRewardedLoader left there.
                if (log) Log.d("TAG1=", "google rewarded ad Failed to load");
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                AdConfig.rewardedAd = rewardedAd;
                AdConfig.rewardedLoaded = true;
                AdConfig.rewardedAd.setFullScreenContentCallback(callback);
                if (log) Log.d("TAG1=", "google rewarded ad loaded successfully");}};
    }

    /**
     * Reads the installed package's versionName through the PackageManager. If the lookup throws
     * NameNotFoundException, the stack trace is printed and the fixed text "6" is returned
     * instead.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "6";
    }

    /**
     * Starts a plain-text ACTION_SEND whose text is the store details link for applicationId and
     * whose subject joins name and id; for example, name "Quiz" and id "com.x" give "Quiz(com.x)".
     * NEW_TASK lets context be a non-Activity context such as the application context.
     * startActivity is called unguarded, so an ActivityNotFoundException from it reaches the
     * caller.
     */
    public static void shareApp(Context context,
                          String applicationId,
                          String name) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.setType("text/plain");
        String url = "https://play.google.com/store/apps/details?id=" + applicationId;
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, name + "(" + applicationId + ")");
        shareIntent.putExtra(Intent.EXTRA_TEXT, url);

        context.startActivity(shareIntent);
    }

    public static void openPlayStore(Context context, String packageName) {
        openUrlWithFallback("market://details?id=",
                "http://play.google.com/store/apps/details?id=",
                context, packageName);
    }

    /**
     * Same pattern as openPlayStore: the web page base is tried first, and the app-scheme base
     * only when no activity can open it. packageName is appended as is to both.
     */
    public static void openSamsungStore(Context context, String packageName) {
        openUrlWithFallback("samsungapps://ProductDetail/",
                "http://www.samsungapps.com/appquery/appDetail.as?appId=",
                context, packageName);
    }

    /**
     * Builds an ACTION_VIEW from browserLinkBase plus packageName and starts it with NEW_TASK;
     * only an ActivityNotFoundException switches to intentDataBase plus packageName. The second
     * start is not guarded, so if no activity handles that link either, the exception reaches the
     * caller. Both URIs are plain string concatenation, so packageName is not encoded.
     */
    public static void openUrlWithFallback(String intentDataBase, String browserLinkBase,
                                           Context context, String packageName) {
        try {
            Intent otherAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(browserLinkBase +
                    packageName));
            otherAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(otherAppIntent);
        } catch (ActivityNotFoundException e) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(intentDataBase + packageName));
            webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(webIntent);
        }
    }

    /**
     * Shows adBannerLayout and then loads at most one banner, picked by bannerCompany: "google"
     * with adView, "fb" with fbAdView, "unity" with bottomBanner. When the chosen provider's view
     * is null, no other provider is tried. An unknown bannerCompany only produces the warning
     * toast, leaving the layout visible but empty. Each chosen branch adds to adBannerLayout, so
     * it must be non-null whenever a matching view is passed.
     */
    public static void loadBanner(String googleBannerId, String bannerCompany, LinearLayout adBannerLayout, AdView adView, AdListener googleBannerListener,
                                  com.facebook.ads.AdView fbAdView  , com.facebook.ads.AdListener facebookBannerListener, BannerView bottomBanner,
                                  BannerView.IListener listener){
        // Only warns; the method goes on whatever bannerCompany holds.
        validateBannerCompany(bannerCompany);
        // testMode starts as false; this check also lets a testMode set to null through.
        if(AdConfig.testMode != null && AdConfig.testMode){
            // Registers a fixed device id with the Facebook library's test settings while testMode
            // is on.
            AdSettings.addTestDevice("e855e5ed-67ff-4726-baef-3f768e22507f");
        }

        // Made visible before any load starts, so the banner space shows even if the load later
        // fails.
        if (adBannerLayout != null) {
            adBannerLayout.setVisibility(View.VISIBLE);
        }

        // The test for each provider compares the text, so a name built at runtime matches too.
        if (adView != null && String.valueOf(bannerCompany).equals("google")) {
            // In testMode a fixed unit id replaces googleBannerId; both cases send the same empty
            // request.
            if(AdConfig.testMode){
                bannerRequest = new AdRequest.Builder().build();
                adView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
            } else {
                bannerRequest = new AdRequest.Builder().build();
                adView.setAdUnitId(googleBannerId);
            }
            adView.loadAd(bannerRequest);
            adView.setAdListener(googleBannerListener);
            adBannerLayout.addView(adView);
        }

        if(fbAdView != null && String.valueOf(bannerCompany).equals("fb")) {
            // The Facebook view is added to the layout before its load starts, and
            // facebookBannerListener is passed in through the load config rather than set on the
            // view.
            adBannerLayout.addView(fbAdView);
            fbAdView.loadAd(fbAdView.buildLoadAdConfig().withAdListener(facebookBannerListener).build());
        }

        if(bottomBanner != null && String.valueOf(bannerCompany).equals("unity")) {
            // The Unity banner gets its listener before load is called and is added to the layout
            // after it.
            bottomBanner.setListener(listener);
            bottomBanner.load();
            adBannerLayout.addView(bottomBanner);
        }
    }

    /**
     * Warns with a long toast when p1 is not one of the seven priority names that loadInterstitial
     * has blocks for. It returns nothing and does not stop the caller.
     */
    public static void validatePriority(String p1){
        // Any priority whose text is not one of these triggers the toast. A null p1 also fails
        // every test and shows the toast.
        if(!"google_only".equals(p1) && !"fb_only".equals(p1) && !"all".equals(p1) && !"google+fb".equals(p1) && !"unity_only".equals(p1) && !"google+unity".equals(p1) && !"fb+unity".equals(p1)){
            Toast.makeText(AdConfig.appContext, "Please choose priority 1 , it is incorrect", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Accepts only "google", "fb" and "unity", matching the three branches of loadBanner. Like the
     * other validators, it only shows a toast built from AdConfig.appContext.
     */
    public static void validateBannerCompany(String bannerCompany){
        if(!"google".equals(bannerCompany) && !"fb".equals(bannerCompany) && !"unity".equals(bannerCompany)){
            Toast.makeText(AdConfig.appContext, "Please choose whichcompany you want ! for showing banner ads choose between : google or bf or unity", Toast.LENGTH_LONG).show();        }
    }

    /**
     * The accepted names are the five branches of showInterstitial, a different set from the
     * loadInterstitial priorities, so names such as "all" or "google+fb" are rejected here.
     */
    public static void validateInterstitialCompany(String interstitialCompany){
        // The interstitial check accepts "google", "fb", "unity_only", "fb_only" and
        // "google_only", by text as above.
        if(!"google".equals(interstitialCompany) && !"fb".equals(interstitialCompany) && !"unity_only".equals(interstitialCompany)  && !"fb_only".equals(interstitialCompany) && !"google_only".equals(interstitialCompany)){
            Toast.makeText(AdConfig.appContext, "Please choose whichcompany you want ! for showing banner ads choose between : google or bf or unity", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts interstitial loads for the providers named by priorityOne, issuing each load without
     * waiting for another to finish. Results go only to the passed listeners: listener receives
     * the Google ad, fbListener the Facebook result and unityListener the Unity one;
     * interstitialAd is only tested for null and never loaded into. Each block needs its own
     * arguments non-null. For example, "all" needs interstitialAd, facebookInterstitial and
     * unityListener, while "google_only" needs just interstitialAd. With a required argument null,
     * that block is skipped.
     */
    public static void loadInterstitial(String googleInterstitialId, Context appContext, String priorityOne,
                                        InterstitialAd interstitialAd, InterstitialAdLoadCallback listener,
                                        com.facebook.ads.InterstitialAd facebookInterstitial, InterstitialAdListener fbListener,
                                        IUnityAdsLoadListener unityListener){
        // Only warns on an unknown priority; the blocks below then match nothing and no load
        // starts.
        validatePriority(priorityOne);
        // testMode starts as false, so it can be unboxed before the splash screen sets it.
        if(AdConfig.testMode){
            AdSettings.addTestDevice("e71127ef-372b-40aa-af9b-2c6d88ad6a32");
        }
        // String.valueOf turns a null priority into "null", which matches no block, so a null
        // priorityOne loads nothing.
        if(interstitialAd != null && facebookInterstitial != null && unityListener != null && String.valueOf(priorityOne).equals("all")) {

            // LOADING PRIORITY 1 (ALL)
            if(AdConfig.testMode) {
                interstitialRequest = new AdRequest.Builder().build();
                InterstitialAd.load(appContext, "ca-app-pub-3940256099942544/1033173712", interstitialRequest, listener);

            } else {

                interstitialRequest = new AdRequest.Builder().build();
                InterstitialAd.load(appContext, googleInterstitialId, interstitialRequest, listener);
            }

            // LOADING PRIORITY 2 (ALL)
            facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig()
                    .withAdListener(fbListener)
                    .build());

            // LOADING PRIORITY 3 (ALL)
            UnityAds.load("Interstitial_Android", unityListener);
        }
        // At most one block can match, since each compares priorityOne to a different name.
        if(interstitialAd != null && String.valueOf(priorityOne).equals("google_only")){

            if(AdConfig.testMode) {
                interstitialRequest = new AdRequest.Builder().build();
                InterstitialAd.load(appContext, "ca-app-pub-3940256099942544/1033173712", interstitialRequest, listener);

            } else {

                interstitialRequest = new AdRequest.Builder().build();
                InterstitialAd.load(appContext, googleInterstitialId, interstitialRequest, listener);
            }
        }
        if(facebookInterstitial != null  && String.valueOf(priorityOne).equals("fb_only")){

            // LOADING PRIORITY 2 (going directly)
            facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig()
                    .withAdListener(fbListener)
                    .build());}

        if(unityListener != null && String.valueOf(priorityOne).equals("google+unity")){

            if(AdConfig.testMode) {
                interstitialRequest = new AdRequest.Builder().build();

                // google loading #1
                InterstitialAd.load(appContext, "ca-app-pub-3940256099942544/1033173712", interstitialRequest, listener);
            } else {

                // google loading #1
                interstitialRequest = new AdRequest.Builder().build();
                InterstitialAd.load(appContext, googleInterstitialId, interstitialRequest, listener);

                // LOADING #2
                UnityAds.load("Interstitial_Android", unityListener);}}

        // Loads Facebook and Unity without touching Google, so listener and interstitialAd may be
        // null for this priority.
        if(unityListener != null && facebookInterstitial != null && String.valueOf(priorityOne).equals("fb+unity")) {

            // fb loading
            facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig()
                    .withAdListener(fbListener)
                    .build());

            // unity loading
            UnityAds.load("Interstitial_Android", unityListener);
        }

        if(interstitialAd != null && facebookInterstitial != null && String.valueOf(priorityOne).equals("google+fb")){

            if(AdConfig.testMode) {
                interstitialRequest = new AdRequest.Builder().build();
                InterstitialAd.load(appContext, "ca-app-pub-3940256099942544/1033173712", interstitialRequest, listener);

            } else {

                interstitialRequest = new AdRequest.Builder().build();
                InterstitialAd.load(appContext, googleInterstitialId, interstitialRequest, listener);
            }

            // LOADING PRIORITY 2 (going directly)
            facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig()
                    .withAdListener(fbListener)
                    .build());}
        // Uses the same fixed Unity placement id as every other Unity load here and as
        // showInterstitial.
        if(unityListener != null  && String.valueOf(priorityOne).equals("unity_only")){
            UnityAds.load("Interstitial_Android", unityListener);}
    }

    /**
     * Shows an already loaded interstitial, or otherwise starts nextIntent from currentActivity;
     * when backToNormal is true, currentActivity is finished as well. Every branch needs
     * AdConfig.appContext, currentActivity and nextIntent non-null; without them the call does
     * nothing. When an ad is shown, nextIntent is not started here. A Google interstitial is shown
     * only while AdConfig.appOpenShown is true, and the flag is cleared before showing. So with
     * "google_only", a first call shows the ad, and a second call, with the flag now false, goes
     * straight to nextIntent.
     */
    public static void showInterstitial(String interstitialCompany, InterstitialAd interstitialAd,
                                        com.facebook.ads.InterstitialAd facebookInterstitial, Activity currentActivity,
                                        Intent nextIntent, boolean backToNormal, IUnityAdsShowListener unityAdsListener){
        // Only warns; an unknown company matches none of the five blocks and nothing happens.
        validateInterstitialCompany(interstitialCompany);
        // For "fb", the Facebook ad has first claim: it is shown when isAdLoaded reports true,
        // otherwise the appOpenShown gate on the Google ad decides.
        if (AdConfig.appContext != null && currentActivity != null && nextIntent != null && String.valueOf(interstitialCompany).equals("fb") && facebookInterstitial != null) {
            if (facebookInterstitial.isAdLoaded()) facebookInterstitial.show();
            else {
                if (interstitialAd != null) {
                    // appOpenShown starts as false, so it can be unboxed before any screen sets it.
                    if (AdConfig.appOpenShown) {
                        AdConfig.appOpenShown = false;
                        interstitialAd.show(currentActivity);
                    } else {
                        if (backToNormal) {
                            currentActivity.startActivity(nextIntent);
                            currentActivity.finish();
                        } else {
                            currentActivity.startActivity(nextIntent);
                        }
                    }
                }
            }
        }


        // For "google" the order is reversed: the gated Google ad first, then a loaded Facebook
        // ad, then navigation. The navigation fallback sits inside the facebookInterstitial null
        // check, so it needs that argument non-null.
        if (AdConfig.appContext != null && currentActivity != null && nextIntent != null && String.valueOf(interstitialCompany).equals("google") && interstitialAd != null) {
            if (AdConfig.appOpenShown) {
                AdConfig.appOpenShown = false;
                interstitialAd.show(currentActivity);
            } else {
                if (facebookInterstitial != null) {
                    if (facebookInterstitial.isAdLoaded()) facebookInterstitial.show();
                    else {
                        if (backToNormal) {
                            currentActivity.startActivity(nextIntent);
                            currentActivity.finish();
                        } else {
                            currentActivity.startActivity(nextIntent);
                        }
                    }
                }
            }
        }

        // No other provider is tried here, so a false appOpenShown always leads to navigation.
        if (AdConfig.appContext != null && currentActivity != null && nextIntent != null && String.valueOf(interstitialCompany).equals("google_only") && interstitialAd != null) {
            if (AdConfig.appOpenShown) {
                AdConfig.appOpenShown = false;
                interstitialAd.show(currentActivity);
            }
            else{
                if(backToNormal){
                    currentActivity.startActivity(nextIntent);
                    currentActivity.finish();
                } else {
                    currentActivity.startActivity(nextIntent);
                }}}

        // The decision uses isAdLoaded on the passed ad rather than AdConfig.fbInterstitialLoaded.
        if (AdConfig.appContext != null && currentActivity != null && nextIntent != null && String.valueOf(interstitialCompany).equals("fb_only") && facebookInterstitial != null) {
            if (facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();}
            else{
                if(backToNormal){
                    currentActivity.startActivity(nextIntent);
                    currentActivity.finish(); }
                else{
                    currentActivity.startActivity(nextIntent); }}}

        // Shows whenever a listener is given and the SDK reports initialized; the check covers
        // initialization, not whether a Unity load has finished.
        if (AdConfig.appContext != null && currentActivity != null && nextIntent != null && String.valueOf(interstitialCompany).equals("unity_only")) {
            if(unityAdsListener != null && UnityAds.isInitialized()) {
                UnityAds.show(currentActivity, "Interstitial_Android", unityAdsListener);}
            else{
                if(backToNormal){
                    currentActivity.startActivity(nextIntent);
                    currentActivity.finish(); }
                else{
                    currentActivity.startActivity(nextIntent);}}}
    }

    /**
     * Replaces AdConfig.rewardedAd with an anonymous RewardedAd whose overridden methods do
     * nothing, with getResponseInfo returning null. Code reading the field gets an object instead
     * of null, and a show call on it displays nothing. AdConfig.rewardedLoaded is left unchanged.
     */
    public static void resetRewardedLoader(){
        AdConfig.rewardedAd = new RewardedAd() {
            @Override
            public ResponseInfo getResponseInfo() {
                return null;
            }

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback fullScreenCallback) {
            }

            @Override
            public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
            }
        };
    }

    /**
     * Returns a Facebook banner listener that only logs, when log is true, except on error, where
     * it also starts failTimer if one was given. A later successful load does not cancel that
     * timer.
     */
    public static com.facebook.ads.AdListener createFbBannerListener(Boolean log, CountDownTimer failTimer){

        return new com.facebook.ads.AdListener() {

            @Override
            public void onError(Ad ad, AdError error) {
                if (log) Log.e("TAG1=", "facebook banner ad error = " + error.getErrorMessage());
                if (failTimer != null) {failTimer.start();}
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (log) Log.e("TAG1=", "facebook banner ad loaded successfully");
            }

            @Override
            public void onAdClicked(Ad ad) {
                if (log) Log.e("TAG1=", "facebook banner ad clicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                if (log) Log.e("TAG1=", "facebook banner ad on logging impression");
            }
        };
    }

    /**
     * Keeps AdConfig.fbInterstitialLoaded in step with the Facebook interstitial: true once a load
     * finishes, false after the ad is dismissed or an error arrives. Until the first of these
     * events, the field keeps its initial null. Other events only log.
     */
    public static InterstitialAdListener createFbInterstitialListener(Boolean log){

        return new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                if (log) Log.e("TAG1=", "facebook Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                AdConfig.fbInterstitialLoaded = false;
                if (log) Log.e("TAG1=", "facebook Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if (log) Log.e("TAG1=", "facebook Interstitial ad failed to load: " + adError.getErrorMessage());
                AdConfig.fbInterstitialLoaded = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                if (log) Log.d("TAG1=", "facebook Interstitial ad loaded successfully");
                AdConfig.fbInterstitialLoaded = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
                if (log) Log.d("TAG1=", "facebook Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Interstitial ad impression logged callback
                if (log) Log.d("TAG1=", "facebook Interstitial ad impression logged!");
            }
        };
    }

    /**
     * Returns a full-screen callback fit for appOpenLoadCallback. Dismissal starts dismissTimer
     * and failure to show starts failTimer, each only when non-null, so the caller decides through
     * those timers what happens after the app-open ad. No AdConfig flag is changed here.
     */
    public static FullScreenContentCallback createAppOpenCallback(Boolean log, CountDownTimer dismissTimer, CountDownTimer failTimer){
        return new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (log) Log.d("TAG1=", "(45) : Google ApplicationOpenAd FullScreen Content was dissmissed");
                if (dismissTimer != null) {dismissTimer.start();}
            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                if (log) Log.d("TAG1=", "(45) : Google ApplicationOpenAd Failed To Show FullScreen Content");
                if (failTimer != null) {failTimer.start();}
            }

            @Override
            public void onAdImpression() {
                if (log) Log.d("TAG1=", "(45) : Google ApplicationOpenAd Ad Impression");
            }

            @Override
            public void onAdClicked() {
                if (log) Log.d("TAG1=", "(45) : Google ApplicationOpenAd was clicked");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                if (log) Log.d("TAG1=", "(45) : Google ApplicationOpenAd Showed FullScreen Content");
            }
        };
    }

    /**
     * Only a failed load does more than log: it starts failTimer when one is given. The other
     * events log when log is true.
     */
    public static AdListener createGoogleBannerListener(Boolean log, CountDownTimer failTimer){
        return new AdListener() {
            @Override
            public void onAdClicked() {
                if (log) Log.e("TAG1=", "google banner ad clicked");
            }

            @Override
            public void onAdClosed() {
                if (log) Log.e("TAG1=", "google banner ad closed");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (log) Log.e("TAG1=", "google banner ad failed to load error="+ loadAdError.getMessage());
                if (failTimer != null) {failTimer.start();}
            }

            @Override
            public void onAdImpression() {
                if (log) Log.e("TAG1=", "google banner ad impression");
            }

            @Override
            public void onAdLoaded() {
                if (log) Log.e("TAG1=", "google banner ad loaded successfully");
            }

            @Override
            public void onAdOpened() {
                if (log) Log.e("TAG1=", "google banner ad opened ");
            }
        };
    }

    /**
     * Global ad state shared by every screen. The Boolean fields left unassigned start as null and
     * throw NullPointerException when unboxed before being set; testMode and appOpenShown start as
     * false.
     */
    public static abstract class AdConfig {
        /**
         * Not read or written by any method of AdHelper; the interstitial helpers take the ad as a
         * parameter instead.
         */
        static InterstitialAd interstitialAd = null;
        /**
         * Context for every validator toast, so it needs setting before validation;
         * showInterstitial also does nothing while it is null.
         */
        static public Context appContext;
        /**
         * Set by rewardedLoadCallback on each successful load, and replaced with an inert
         * placeholder by resetRewardedLoader.
         */
        static RewardedAd rewardedAd = null;
        /**
         * True after a rewarded load and false after that ad is dismissed; null until the first
         * load.
         */
        static public Boolean rewardedLoaded;
        /**
         * Written only by the callbacks of createFbInterstitialListener.
         */
        static public Boolean fbInterstitialLoaded;
        static public Activity splashActivity;
        static public Activity lessonActivity;
        static public Activity main2Activity;
        static public Activity main3Activity;
        static public Intent nextIntent;
        static public Intent lessonIntent;
        static public Intent fallbackIntent;
        /**
         * Raised when appOpenLoadCallback builds a callback, and lowered on that load's success or
         * failure.
         */
        static public boolean appOpenLoading = false;
        /**
         * Gate for showing a Google interstitial in showInterstitial, which clears it on each
         * Google show.
         */
        static public Boolean appOpenShown = false;
        static public String noBalanceMessage;
        static public String packageName;
        static public String courseLanguage;
        static Boolean loggingEnabled = false;
        static public Integer letterNumber;
        static public boolean adShowing = false;
        /**
         * When true, loadBanner and loadInterstitial use fixed unit ids in place of the passed
         * Google ids and register a test device with the Facebook library.
         */
        static public Boolean testMode = false;
        static public String separator = " ";
        static public Integer coinBalance;
        static public Boolean adsDisabled = false;
        static Boolean premiumUser = false;
        static public Boolean googleAdsEnabled;
        static public Boolean showAds;
        static public Uri privacyUri;
        static public Uri termsUri;
        static public Uri storeUri;
        static public Uri shareUri;
        static public Uri supportUri;
        static public final Integer SHOW_ONE = 1;
        static public final Integer SHOW_THREE = 3;
        static public final Integer SHOW_FOUR= 4;
        static CountDownTimer appOpenTimer;
        static CountDownTimer interstitialTimer;
        static CountDownTimer bannerTimer;}

}
