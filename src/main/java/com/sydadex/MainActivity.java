/*
 * Runs one alphabet lesson screen that shows a single letter at a time: its title, name, example,
 * word and phonetic text, plus an image, and it plays a word clip followed by a letter clip.
 * Moving forward costs one coin, and a rewarded ad can add ten coins when the balance runs out.
 * Past the last letter the screen shows an interstitial ad or opens the next screen. State is
 * shared through static fields on AdConfig and through MediaHolder.player, which other screens can
 * release. onCreate must set courseLanguage, packageName and the player before any letter is shown
 * or played.
 */
package com.sydadex;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.sydadex.AdHelper.AdConfig;
import com.sydadex.SplashActivity.MediaHolder;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Locale;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The activity registers itself as the completion and prepared listener of the shared player,
 * which lets onCompletion chain the letter clip after the word clip.
 */
public class MainActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    TextView titleView;
    TextView titleLabel;
    TextView detailView;
    TextView detailLabel;
    TextView subtitleView;
    TextView subtitleLabel;
    TextView wordView;
    TextView wordLabel;
    TextView translationView;
    ImageView levelImage;
    /**
     * Holds one entry per letter, indexed from zero, so letter n reads words[n-1]. onCreate picks
     * one of two string arrays for it depending on the device language.
     */
    String [] words;

    /**
     * These are static and hold the texts of the letter on screen, and showLevel and onCreate
     * overwrite them together.
     */
    static String currentTitle;
    static String currentSubtitle;
    static String currentDetail;
    static String currentWord;
    static String currentTranslation;

    /**
     * Marks whether the letter clip has already been chained after the word clip. Setting it to
     * false before playWordAudio lets exactly one follow-up clip play in onCompletion.
     */
    Boolean audioPending = false;
    String logTag = "TAG= ";

    /**
     * This is static so that the static updateBalance can reach it, and it must be assigned in
     * onCreate before updateBalance first runs.
     */
    static TextView balanceText;

    static String audioUri;
    /**
     * The static listeners are built in onCreate and reused by the static loadBanner and by the
     * reward path in showNoBalanceDialog.
     */
    private static AdListener adListener;
    private static RewardedAdLoadCallback rewardedCallback;

    /**
     * The Facebook interstitial is created in onCreate only when ads are shown. The Next button
     * checks that it is non-null before calling showInterstitial.
     */
    private static InterstitialAd interstitialAd;
    private InterstitialAdLoadCallback adLoader;
    private InterstitialAdListener interstitialListener;
    private static AdView fbBanner;

    /**
     * These banner views and listeners are static so that loadBanner, which is itself static, can
     * create and hand them to AdHelper.
     */
    static com.facebook.ads.AdListener fbAdListener;
    static com.google.android.gms.ads.AdView googleBanner;
    private LinearLayout adBannerLayout;

    /**
     * Maps the course language name to a short language code so it can be compared with the device
     * locale language. Every test runs in turn, and a name that is not listed returns null.
     * String.valueOf turns a null courseLanguage into the text "null", so no exception is thrown;
     * for example "German" returns "de".
     */
    public static String getLanguageCode() {
        String languageCode = null;
        if (String.valueOf(AdConfig.courseLanguage).equals("Danish")) { languageCode = "da"; }
        if (String.valueOf(AdConfig.courseLanguage).equals("Finnish")) { languageCode = "fi"; }
        if (String.valueOf(AdConfig.courseLanguage).equals("Swedish")) { languageCode = "sv"; }
        if (String.valueOf(AdConfig.courseLanguage).equals("Norwegian")) { languageCode = "nb"; }
        if (String.valueOf(AdConfig.courseLanguage).equals("Ukrainian")) { languageCode = "uk"; }
        if (String.valueOf(AdConfig.courseLanguage).equals("Polish")) { languageCode = "pl"; }
        if (String.valueOf(AdConfig.courseLanguage).equals("Dutch")) { languageCode = "nl"; }
        if (String.valueOf(AdConfig.courseLanguage).equals("German")) { languageCode = "de"; }
        if (String.valueOf(AdConfig.courseLanguage).equals("French")) { languageCode = "fr"; }
        if (String.valueOf(AdConfig.courseLanguage).equals("Portuguese")) { languageCode = "pt"; }
        if (String.valueOf(AdConfig.courseLanguage).equals("Spanish")) { languageCode = "es"; }
        if (String.valueOf(AdConfig.courseLanguage).equals("Italian")) { languageCode = "it"; }
        if (String.valueOf(AdConfig.courseLanguage).equals("Bulgarian")) { languageCode = "bg"; }
        if (String.valueOf(AdConfig.courseLanguage).equals("Turkish")) { languageCode = "tr"; }
        if (String.valueOf(AdConfig.courseLanguage).equals("Russian")) { languageCode = "ru"; }
        if (String.valueOf(AdConfig.courseLanguage).equals("Japanese")) { languageCode = "ja"; }
        if (String.valueOf(AdConfig.courseLanguage).equals("Korean")) { languageCode = "ko"; }
        if (String.valueOf(AdConfig.courseLanguage).equals("Malay")) { languageCode = "ms"; }
        if (String.valueOf(AdConfig.courseLanguage).equals("Indonesian")) { languageCode = "id"; }
        if (String.valueOf(AdConfig.courseLanguage).equals("Filipino")) { languageCode = "fil"; }
        if (String.valueOf(AdConfig.courseLanguage).equals("Arabic")) { languageCode = "ar"; }
        if (String.valueOf(AdConfig.courseLanguage).equals("Serbian")) { languageCode = "sr"; }
        if (String.valueOf(AdConfig.courseLanguage).equals("Romanian")) { languageCode = "ro"; }
        // A null result becomes "null" when it passes through String.valueOf in onCreate, so it
        // never matches a device language there.
        return languageCode;
    }

    /**
     * Starts a Google rewarded ad request, and the given callback receives the loaded ad or the
     * failure.
     */
    public static void loadRewardedAd(Activity activity,  RewardedAdLoadCallback callback) {
        // The loaded flag is cleared before every request, so it reads false while a new ad is
        // still loading.
        AdConfig.rewardedLoaded = false;
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, AppConfig.adUnitNative ,
                adRequest, callback);
    }

    /**
     * Chooses the next screen by course language: Polish goes to Main2Activity and every other
     * language goes to Main3Activity. The screen is started from the stored lesson activity, so
     * that field must already be set, which onCreate does.
     */
    public static void openNextScreen() {
        Intent intent1 = new Intent(AdConfig.appContext, Main2Activity.class);
        Intent intent2 = new Intent(AdConfig.appContext, Main3Activity.class);
        if (String.valueOf(AdConfig.courseLanguage).equals("Polish")) {
            AdConfig.lessonActivity.startActivity(intent1);
        } else {
            AdConfig.lessonActivity.startActivity(intent2);
        }
    }

    /**
     * Creates a fresh banner view for the requested network and stores it in the matching static
     * field. Both banner fields are then passed on, so the one not created in this call keeps
     * whatever value it had before, or null.
     */
    public static void loadBanner(String bannerType, LinearLayout adBannerLayout, Activity activity) {
        if (bannerType.equals("google")) {
            googleBanner = new com.google.android.gms.ads.AdView(activity);
            googleBanner.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        }
        if (bannerType.equals("fb")) {
            fbBanner = new AdView(activity, AppConfig.fbBannerPlacement, AdSize.BANNER_HEIGHT_90);
        }
        // AdHelper receives both listeners; the Google listener was built with bannerTimer, whose
        // finish loads the fb banner into the same layout.
        AdHelper.loadBanner(AppConfig.adUnitBanner, bannerType, adBannerLayout, googleBanner, adListener, fbBanner, fbAdListener, null, null);
    }

    /**
     * Builds a cancelable dialog with the given message. Its positive button shows the stored
     * rewarded ad on the lesson activity, and the negative button only closes the dialog.
     */
    public static void showNoBalanceDialog(Activity activity, String msgBox) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Your balance is gone !!!");
        builder.setMessage(msgBox).setCancelable(true).
                setPositiveButton("[ VIEW AD TO RECEIVE 10 COINS ]",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // With no loaded ad, the click does nothing beyond an optional
                                // test log, and the balance stays unchanged.
                                if (AdConfig.rewardedAd != null) {
                                    AdConfig.rewardedAd.show(AdConfig.lessonActivity,
                                            new OnUserEarnedRewardListener() {
                                                @Override
                                                public void onUserEarnedReward(RewardItem rewardItem) {
                                                    // Adds ten coins and refreshes the balance text,
                                                    // then requests a new ad with the same callback so
                                                    // that a later dialog has an ad to show.
                                                    updateBalance(10);
                                                    loadRewardedAd(AdConfig.lessonActivity, rewardedCallback);
                                                    if (AdConfig.testMode) {
                                                        Log.d("TAG1 = ", "google rewarded ad : The user earned the reward.");
                                                    }
                                                }});
                                } else {
                                    if (AdConfig.testMode) {
                                        Log.d("TAG1 = ", "google rewarded ad : The rewarded ad wasn't ready yet.");
                                    }
                                }
                            }
                        })
                .setNegativeButton("Close",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Changes the coin balance by value and always rewrites the balance text. A negative value
     * applies only while the balance is above zero: with -1, a balance of 1 becomes 0 and a
     * balance of 0 stays 0. A positive value is always added, and 0 leaves the balance as it is,
     * which refreshes only the label.
     */
    public static void updateBalance(Integer value) {
        if (value < 0) {
            if (AdConfig.coinBalance > 0) {
                AdConfig.coinBalance = AdConfig.coinBalance + value;
            }
        }

        if (value > 0) {
            AdConfig.coinBalance = AdConfig.coinBalance + value;
        }

        if (value == 0) {
            AdConfig.coinBalance = AdConfig.coinBalance;
        }

        // balanceText is assigned in onCreate, so this must not run before onCreate has found that
        // view.
        balanceText.setText("Your balance = " + AdConfig.coinBalance + " coin");
    }

    /**
     * Returns true only for the six course names checked below, and onCreateOptionsMenu uses the
     * result to hide three menu items.
     */
    public boolean isSpecialLanguage() {
        boolean specialLanguage = false;
        specialLanguage = String.valueOf(AdConfig.courseLanguage).equals("Chinese");
        if (String.valueOf(AdConfig.courseLanguage).equals("Croatian")) { specialLanguage = true; }
        if (String.valueOf(AdConfig.courseLanguage).equals("Thai")) { specialLanguage = true; }
        if (String.valueOf(AdConfig.courseLanguage).equals("Estonian")) { specialLanguage = true; }
        if (String.valueOf(AdConfig.courseLanguage).equals("Hungarian")) { specialLanguage = true; }
        if (String.valueOf(AdConfig.courseLanguage).equals("Czech")) { specialLanguage = true; }
        return specialLanguage;
    }

    /**
     * Shows letter index, which is one-based, by filling the static texts, the image and all five
     * text views, and then starting the word audio. index must lie between 1 and words.length, or
     * the array read throws.
     */
    public void showLevel(int index) {
        currentTitle = Alphabet.getEnglishLetter(index);
        currentSubtitle = Alphabet.getPortugueseWord(index);
        currentDetail = Alphabet.getPortugueseLetterName(index);
        currentWord = words[index-1];
        currentTranslation = Alphabet.getPhoneticSymbol(index);

         // Only indexes 1 to 26 have an image; any other index leaves the previous image on
         // screen.
         if (index == 1)  { levelImage.setImageResource(R.drawable.a1); }
         if (index == 2)  { levelImage.setImageResource(R.drawable.a2); }
         if (index == 3)  { levelImage.setImageResource(R.drawable.a3); }
         if (index == 4)  { levelImage.setImageResource(R.drawable.a4); }
         if (index == 5)  { levelImage.setImageResource(R.drawable.a5); }
         if (index == 6)  { levelImage.setImageResource(R.drawable.a6); }
         if (index == 7)  { levelImage.setImageResource(R.drawable.a7); }
         if (index == 8)  { levelImage.setImageResource(R.drawable.a8); }
         if (index == 9)  { levelImage.setImageResource(R.drawable.a9); }
         if (index == 10) { levelImage.setImageResource(R.drawable.a10); }
         if (index == 11) { levelImage.setImageResource(R.drawable.a11); }
         if (index == 12) { levelImage.setImageResource(R.drawable.a12); }
         if (index == 13) { levelImage.setImageResource(R.drawable.a13); }
         if (index == 14) { levelImage.setImageResource(R.drawable.a14); }
         if (index == 15) { levelImage.setImageResource(R.drawable.a15); }
         if (index == 16) { levelImage.setImageResource(R.drawable.a16); }
         if (index == 17) { levelImage.setImageResource(R.drawable.a17); }
         if (index == 18) { levelImage.setImageResource(R.drawable.a18); }
         if (index == 19) { levelImage.setImageResource(R.drawable.a19); }
         if (index == 20) { levelImage.setImageResource(R.drawable.a20); }
         if (index == 21) { levelImage.setImageResource(R.drawable.a21); }
         if (index == 22) { levelImage.setImageResource(R.drawable.a22); }
         if (index == 23) { levelImage.setImageResource(R.drawable.a23); }
         if (index == 24) { levelImage.setImageResource(R.drawable.a24); }
         if (index == 25) { levelImage.setImageResource(R.drawable.a25); }
         if (index == 26) { levelImage.setImageResource(R.drawable.a26); }

        // Clearing the flag before playback lets onCompletion follow the word clip aa<n> with the
        // letter clip a<n>. For example, index 3 plays raw/aa3 and then raw/a3.
        audioPending = false;
        playWordAudio(index);

        titleView.setText(currentTitle);
        detailView.setText(currentDetail);
        subtitleView.setText(currentSubtitle);
        wordView.setText(currentWord);
        translationView.setText(currentTranslation);
    }

    public void playLevelAudio(int index) {

        audioUri = "android.resource://" + AdConfig.packageName + "/raw/a" + String.valueOf(index);

        // The player is reset before a new source is set, because MediaPlayer only accepts
        // setDataSource in the idle state. prepare is synchronous here, so start follows directly;
        // a clip that fails to load or prepare is not started.
        MediaHolder.player.reset();
        try {
            MediaHolder.player.setDataSource(AdConfig.appContext, Uri.parse(audioUri));
        } catch (Exception e) { }

        try {
            MediaHolder.player.prepare();
        } catch (Exception e) { return; }

        if (MediaHolder.player.isPlaying()) {
            MediaHolder.player.stop();
        }
        MediaHolder.player.start();
    }

    /**
     * Plays the word clip raw/aa<index> through the shared player, using the same reset, prepare
     * and start steps as playLevelAudio. The player must not be null here, because releasePlayer
     * nulls it and only onCreate makes a new one.
     */
    public void playWordAudio(int index) {

        audioUri = "android.resource://" + AdConfig.packageName + "/raw/aa" + String.valueOf(index);

        MediaHolder.player.reset();
        try {
            MediaHolder.player.setDataSource(AdConfig.appContext, Uri.parse(audioUri));
        } catch (Exception e) { }

        try {
            MediaHolder.player.prepare();
        } catch (Exception e) { return; }

        // This check comes after reset, and a freshly prepared player is not yet playing, so start
        // begins the new clip from its start.
        if (MediaHolder.player.isPlaying()) {
            MediaHolder.player.stop();
        }
        MediaHolder.player.start();
    }

    /**
     * Frees the shared player and nulls the reference, which makes the next onCreate of this
     * screen create a new one.
     */
    public void releasePlayer() {
        if (MediaHolder.player != null) {
            MediaHolder.player.release();
            MediaHolder.player = null;
        }
    }

    /**
     * Handles the back key by releasing the shared player and finishing before the default back
     * handling runs.
     */
    @Override
    public void onBackPressed() {
       pauseAds();
       releasePlayer();
       closeActivity();
       super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Other static helpers, such as openNextScreen and the reward callback, reach this screen
        // through this field, so it must be set before they run.
        AdConfig.lessonActivity = this;
        AdConfig.adsDisabled = true;

        Toolbar toolbar = (Toolbar) findViewById (R.id.toolbar);
        setSupportActionBar(toolbar);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // INTERSTITIAL
        if (AdConfig.showAds) {
            // The Facebook interstitial and its listener are built before loadInterstitial so both
            // can be passed to it; the "google+fb" argument asks AdHelper to handle both networks.
            interstitialAd = new InterstitialAd(AdConfig.appContext, AppConfig.fbInterstitialPlacement);
            interstitialListener = AdHelper.createFbInterstitialListener(AdConfig.testMode);

            // These flags are reset to false each time this screen is created, before the
            // interstitial load starts.
            AdConfig.fbInterstitialLoaded = false;
            AdConfig.appOpenShown = false;
            AdConfig.googleAdsEnabled = false;

            AdHelper.loadInterstitial(AppConfig.adUnitInterstitial, AdConfig.appContext, "google+fb", AdConfig.interstitialAd, adLoader, interstitialAd, interstitialListener, null);
        }

        // A 100 ms countdown with an empty tick. onFinish reads adBannerLayout when it fires, so
        // assigning that field a few lines later is still in time.
        AdConfig.bannerTimer = new CountDownTimer(100, 50) {
            @Override
            public void onTick(long millisUntilFinished) { }
            @Override
            public void onFinish() { loadBanner("fb", adBannerLayout, AdConfig.lessonActivity); }
        };

        // The banner listeners must exist before loadBanner runs below, because loadBanner passes
        // these static fields to AdHelper.
        adListener = AdHelper.createGoogleBannerListener(AdConfig.testMode, AdConfig.bannerTimer);
        fbAdListener = AdHelper.createFbBannerListener(AdConfig.testMode, null);

        adBannerLayout = (LinearLayout) findViewById(R.id.banner_placeholder_main);
        adBannerLayout.setVisibility(View.VISIBLE);

        // Only the Google banner is requested here; with ads off, the banner area is hidden so it
        // takes no space.
        if (AdConfig.showAds) {
            loadBanner("google", adBannerLayout, AdConfig.lessonActivity);
        } else {
            adBannerLayout.setVisibility(View.GONE);
        }

        // GOOGLE REWARDED
        if (AdConfig.rewardedAd == null) {
            // Runs only when no rewarded ad is stored yet, before the callback is built and a new
            // load is started.
            AdHelper.resetRewardedLoader();
        }
        rewardedCallback = AdHelper.rewardedLoadCallback(AdConfig.testMode, null, null);
        loadRewardedAd(AdConfig.lessonActivity, rewardedCallback);

        // A shared player released by an earlier screen is made anew, so the letters play and
        // the completion chain in onCompletion runs.
        if (MediaHolder.player == null) {
            MediaHolder.player = new MediaPlayer();
        }
        // Both listeners point at this activity, so the completion chain in onCompletion applies
        // to every clip this screen plays.
        if (MediaHolder.player != null) {
            MediaHolder.player.setOnCompletionListener(this);
        }

        if (MediaHolder.player != null) {
            MediaHolder.player.setOnPreparedListener(this);
        }

        setTitle(getResources().getString(R.string.app_sub_name));

        // The package name is needed by both play methods to build raw resource URIs, and it is
        // also used for the store links set below.
        AdConfig.packageName = AdConfig.appContext.getPackageName();
        AdConfig.privacyUri = Uri.parse("market://details?id=" + AdConfig.packageName);

        AdConfig.termsUri = Uri.parse("market://details?id=" + AppConfig.offlineCoursePackage);
        AdConfig.storeUri = Uri.parse("market://details?id=" + AppConfig.languagePackage);
        AdConfig.shareUri = Uri.parse("market://details?id=" + AppConfig.animalsPackage);
        AdConfig.supportUri = Uri.parse("market://details?id=" + AppConfig.phrasebookPackage);

        titleView = (TextView) findViewById(R.id.txt1);
        titleLabel = (TextView) findViewById(R.id.lbl1);
        detailView = (TextView) findViewById(R.id.txt2);
        detailLabel = (TextView) findViewById(R.id.lbl2);
        subtitleView = (TextView) findViewById(R.id.txt3);
        subtitleLabel = (TextView) findViewById(R.id.lbl3);
        wordView = (TextView) findViewById(R.id.txt4);
        wordLabel = (TextView) findViewById(R.id.lbl4);
        translationView = (TextView) findViewById(R.id.txt5);
        levelImage = (ImageView) findViewById(R.id.levelImg);
        // All views are looked up before any setText or updateBalance call below, because those
        // calls use these fields.
        balanceText = (TextView) findViewById(R.id.balance);

        ImageButton btnLast = (ImageButton)findViewById(R.id.btn1);
        ImageButton btnFirst = (ImageButton)findViewById(R.id.btn2);
        ImageButton btnAudio = (ImageButton)findViewById(R.id.btn3);
        ImageButton btnNext = (ImageButton)findViewById(R.id.btn4);

        // This must run before getLanguageCode below, because that method reads courseLanguage.
        AdConfig.courseLanguage = AppConfig.languageName;
        
        // Holds the device locale language, such as "en" or "de", for comparison with the course
        // language code.
        MediaHolder.statusText = Locale.getDefault().getLanguage();

        // The second array is used when the course language differs from the device language and
        // the device is not English. For example, a German course on a French device uses
        // array_reverse. The same course on a German or English device uses array, and an unlisted
        // course on any device other than English uses array_reverse.
        if (!String.valueOf(getLanguageCode()).equals(MediaHolder.statusText)
                && !String.valueOf(MediaHolder.statusText).equals("en")) {
            words = getResources().getStringArray(R.array.array_reverse);
        } else{
            words = getResources().getStringArray(R.array.array);
        }

        // Every visit to this screen starts at letter 1, which matches words[0] below.
        AdConfig.letterNumber = 1;

        currentTitle = Alphabet.getEnglishLetter(AdConfig.letterNumber);
        currentSubtitle = Alphabet.getPortugueseWord(AdConfig.letterNumber);
        currentDetail = Alphabet.getPortugueseLetterName(AdConfig.letterNumber);
        currentWord = words[0];
        currentTranslation = Alphabet.getPhoneticSymbol(AdConfig.letterNumber);

        titleLabel.setText(getResources().getString(R.string.title)+ " : ");
        detailLabel.setText(getResources().getString(R.string.name)+ " : ");
        subtitleLabel.setText(getResources().getString(R.string.example)+ " : ");
        wordLabel.setText(getResources().getString(R.string.word)+ " : ");

        detailView.setText(currentDetail);
        subtitleView.setText(currentSubtitle);
        wordView.setText(currentWord);
        translationView.setText(currentTranslation);
        titleView.setText(currentTitle);

        // Passing 0 leaves the balance as it is and only writes the current balance into the
        // label.
        updateBalance(0);

        // The text is built once here and reused every time the balance reaches zero; separator
        // joins the message parts.
        AdConfig.noBalanceMessage = getResources().getString(R.string.message1) + AdConfig.separator + getResources().getString(R.string.message2) + AdConfig.separator
                + getResources().getString(R.string.message3) + AdConfig.separator + getResources().getString(R.string.message4)
                + " [ VIEW AD TO RECEIVE 10 COINS ] " + getResources().getString(R.string.message5);

        // Takes a coin first and decides afterwards. From a balance of 2 the user moves on with 1
        // left, while from a balance of 1 the balance drops to 0, the screen stays, and the dialog
        // opens.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateBalance(-1);

                if (AdConfig.coinBalance > 0) {
                    // Below the last letter, the screen advances one letter and plays its audio.
                    if (AdConfig.letterNumber < AppConfig.alphabetSize) {
                        AdConfig.letterNumber = AdConfig.letterNumber + 1;
                        showLevel(AdConfig.letterNumber);
                    }

                    else if (AdConfig.letterNumber == AppConfig.alphabetSize && AdConfig.showAds
                            && interstitialAd != null && AdConfig.interstitialAd != null) {
                        // At the last letter with both interstitials loaded, the ad is shown.
                        // Polish passes nextIntent and any other language passes fallbackIntent,
                        // and AdHelper receives these as the screen to go to.
                        if (String.valueOf(AdConfig.courseLanguage).equals("Polish")) {
                            AdHelper.showInterstitial("google", AdConfig.interstitialAd, interstitialAd, AdConfig.lessonActivity, AdConfig.nextIntent, false, null);
                        } else {
                            AdHelper.showInterstitial("google", AdConfig.interstitialAd, interstitialAd, AdConfig.lessonActivity, AdConfig.fallbackIntent, false, null);
                        }
                    } else {
                        // This is reached at the last letter when ads are off or either
                        // interstitial is missing, so the next screen still opens without an ad.
                        openNextScreen();
                    }
                }

                // This check runs after the step above, so it also catches the balance that the
                // decrement has just brought to zero.
                if (AdConfig.coinBalance == 0) {
                    showNoBalanceDialog(AdConfig.lessonActivity, AdConfig.noBalanceMessage);
                }
            }
        });

        // Moves back one letter and stops at letter 1, so pressing it on the first letter replays
        // letter 1. It costs no coins.
        btnLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdConfig.letterNumber > 1) {
                    AdConfig.letterNumber = AdConfig.letterNumber - 1;
                }
                showLevel(AdConfig.letterNumber);
            }
        });

        // Goes back to the first letter and replays it, without changing the balance.
        btnFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdConfig.letterNumber = 1;
                showLevel(AdConfig.letterNumber);
            }
        });

        // Replays the current letter from its word clip; clearing the flag lets the letter clip
        // follow again.
        btnAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioPending = false;
                playWordAudio(AdConfig.letterNumber);
            }
        });
    }

    /**
     * Inflates the menu, then hides the rate, privacy and support items for the languages that
     * isSpecialLanguage accepts. Each item is checked for null, so a menu without that item is
     * left alone.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        if (AppConfig.installSource.equals("samsung")) {
            // nothing to do
        }

        if (menu.findItem(R.id.action_rate) != null && isSpecialLanguage()) {
            menu.findItem(R.id.action_rate).setVisible(false);
        }

        if (menu.findItem(R.id.action_privacy) != null && isSpecialLanguage()) {
            menu.findItem(R.id.action_privacy).setVisible(false);
        }

        if (menu.findItem(R.id.action_support) != null && isSpecialLanguage()) {
            menu.findItem(R.id.action_support).setVisible(false);
        }

        return true;
    }

    /**
     * The shared player is released here as well, so a later screen that finds it null must create
     * its own, as onCreate does.
     */
    @Override
    protected void onDestroy() {
         pauseAds();
         releasePlayer();
         super.onDestroy();
    }

    /**
     * Each store item opens a package in the store that matches the install source. Site opens
     * this app, rate opens the offline course, privacy opens the language app, and support opens
     * the phrasebook. A source other than samsung or google opens no store page. The item is
     * always passed on to super afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (AppConfig.installSource.equals("samsung")) {
            if (id == R.id.action_site) { AdHelper.openSamsungStore(AdConfig.appContext, AdConfig.packageName); }
            if (id == R.id.action_rate) { AdHelper.openSamsungStore(AdConfig.appContext, AppConfig.offlineCoursePackage); }
            if (id == R.id.action_privacy) { AdHelper.openSamsungStore(AdConfig.appContext, AppConfig.languagePackage); }
            if (id == R.id.action_support) { AdHelper.openSamsungStore(AdConfig.appContext, AppConfig.phrasebookPackage); }
        }
        
        if (AppConfig.installSource.equals("google")) {
            if (id == R.id.action_site) { AdHelper.openPlayStore(AdConfig.appContext, AdConfig.packageName); }
            if (id == R.id.action_rate) { AdHelper.openPlayStore(AdConfig.appContext, AppConfig.offlineCoursePackage); }
            if (id == R.id.action_privacy) { AdHelper.openPlayStore(AdConfig.appContext, AppConfig.languagePackage); }
            if (id == R.id.action_support) { AdHelper.openPlayStore(AdConfig.appContext, AppConfig.phrasebookPackage); }
        }

        // Ending the lesson frees the shared player before finishing, just as the back key does.
        if (id == R.id.action_end) {
            releasePlayer();
            closeActivity();
        }

        if (id == R.id.action_share) {
            AdHelper.shareApp(AdConfig.appContext, AdConfig.packageName, getResources().getString(R.string.message6));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        pauseAds();
        super.onPause();
    }

    @Override
    protected void onStop() {
        pauseAds();
        super.onStop();
    }

    protected void pauseAds() {
        if (AdConfig.showAds) {
            // nothing to do
        }
    }

    /**
     * Finishes this activity, and both the back key and the end menu item close the screen through
     * this method.
     */
    public void closeActivity() {
        finish();
    }

    /**
     * Fires at the end of each clip. After the word clip the flag is still false, so it is set and
     * the letter clip for the current letter plays. When that clip ends the flag is true, so
     * playback stops until showLevel or the audio button clears it again.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (!audioPending){
            audioPending = true;
            playLevelAudio(AdConfig.letterNumber);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

    }
}
