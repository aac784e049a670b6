/*
 * Shows a grid of letter buttons, one per letter up to AppConfig.alphabetSize, and plays a raw
 * sound clip named after a letter's index when its button is tapped. onCreate registers this
 * activity and a short timer in AdHelper.AdConfig, builds both banner listeners around that timer,
 * then asks for a Facebook banner when ads are on. The timer's onFinish later asks for a Google
 * banner in the same layout. showAd keeps the ad views and listeners in static fields and hands
 * all of them to AdHelper.loadBanner. Tapping the button for the final letter also shows a toast,
 * and the home, back and leave-hint paths all end the activity with finish.
 */
package com.sydadex;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import com.google.android.gms.ads.AdListener;

/**
 * The activity is the click listener for every wired letter button and for button45, so onClick
 * tells them apart only by the text on the tapped button.
 */
public class Main2Activity extends Activity implements View.OnClickListener{

    private LinearLayout adLayout;
    /**
     * Static and replaced only on a google request, so an fb request still passes whatever Google
     * view an earlier call built, or null if none was ever built.
     */
    static com.google.android.gms.ads.AdView googleAd;
    /**
     * Static and reassigned in every onCreate, so the listener built by the most recently created
     * instance is the one showAd passes on.
     */
    private static AdListener googleBannerListener;
    private final String tag = MainActivity.class.getSimpleName();
    /**
     * Like googleAd, this is replaced only on an fb request and otherwise keeps the view from an
     * earlier call, or null.
     */
    private static AdView facebookAdView;
    private static com.facebook.ads.AdListener facebookAdListener;

    Button button1;
    Button button2;
    Button button3;
    Button button4;
    Button button5;
    Button button6;
    Button button7;
    Button button8;
    Button button9;
    Button button10;
    Button button11;
    Button button12;
    Button button13;
    Button button14;
    Button button15;
    Button button16;
    Button button17;
    Button button18;
    Button button19;
    Button button20;
    Button button21;
    Button button22;
    Button button23;
    Button button24;
    Button button25;
    Button button26;
    Button button27;
    Button button28;
    Button button29;
    Button button30;
    Button button31;
    Button button32;
    Button button33;
    Button button34;
    Button button35;
    Button button36;
    Button button37;
    Button button38;
    Button button39;
    Button button40;
    Button button41;
    Button button42;
    Button button43;
    Button button44;
    Button button45;
    /**
     * Index of the letter last matched in onClick. It is not cleared between clicks, so a tap
     * whose text matches no letter leaves the previous value in place.
     */
    int selectedIndex;

    int position;
    String selectedText;

    /**
     * Builds a fresh ad view for "google" (standard banner size) or for "fb" (a 250-high rectangle
     * for the native placement), then always calls loadBanner with both views and both listeners.
     * Any other ad name therefore just reloads with whatever the static fields already hold. ad
     * must not be null, since equals is called on it.
     */
    public static void showAd(final String ad, LinearLayout adLayout, Activity activity) {

        if (ad.equals("google")) {
            // generate a google ad and pass the ad size
            googleAd = new com.google.android.gms.ads.AdView(activity);
            googleAd.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        }

        if (ad.equals("fb")) {
            // instantiate Adview object of facebook
            facebookAdView = new AdView(activity, AppConfig.fbNativePlacement, AdSize.RECTANGLE_HEIGHT_250);
        }

        // Reads googleBannerListener and facebookAdListener as they are now, so onCreate must
        // assign them before the first call.
        AdHelper.loadBanner(AppConfig.adUnitBanner, ad, adLayout, googleAd, googleBannerListener, facebookAdView, facebookAdListener, null, null);
    }

    public void playSound(int resSoundId) {
        MainActivity.audioUri = "android.resource://" + AdHelper.AdConfig.packageName + "/raw/aa" + String.valueOf(resSoundId);
        // The player is static and shared, and the lesson screen releases it when it is destroyed,
        // even below this screen; it is then made anew. Reset cuts off any sound still playing and
        // returns it to the idle state, which setDataSource needs before it will accept a new source.
        if (SplashActivity.MediaHolder.player == null) {
            SplashActivity.MediaHolder.player = new MediaPlayer();
        }
        SplashActivity.MediaHolder.player.reset();
        // A failure here shows as a failed prepare, and then the clip is not started, so a missing
        // resource plays nothing and gives no error.
        try {
            SplashActivity.MediaHolder.player.setDataSource(AdHelper.AdConfig.appContext, Uri.parse(MainActivity.audioUri));
        } catch (Exception e) {
        }
        try {
            SplashActivity.MediaHolder.player.prepare();
        } catch (Exception e) {
            return;
        }
        if (SplashActivity.MediaHolder.player.isPlaying()) {
            SplashActivity.MediaHolder.player.stop();
        }
        SplashActivity.MediaHolder.player.start();
    }

    @Override
    public void onClick(View v) {

        // The cast requires every view given this listener to be a Button, which holds for each
        // registration in onCreate.
        selectedText = ((Button) v).getText().toString();
        // Walks indexes 0 through alphabetSize inclusive and does not break on a match. If two
        // indexes share the same letter text, each match plays its clip, and the last index is the
        // one kept. Buttons carry indexes 1 to alphabetSize, since onCreate labels button n with
        // letter n.
        for (Integer i=0; i<=AppConfig.alphabetSize; i++) {
            if (selectedText.equals(Alphabet.getLatinLetter(i))) {
                selectedIndex = i;
                playSound(selectedIndex);
            }
        }

        // Compared by label, so this runs for any button whose text is HOME. goHome does nothing
        // more than finish this activity.
        if (selectedText.equals("HOME")) {
            goHome();
        }

        // Worked case: with alphabetSize 26, tapping the button labelled with letter 26 sets
        // selectedIndex to 26, plays clip aa26 and then shows the last-letter toast.
        if (selectedIndex == AppConfig.alphabetSize) {
            showToast();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.letters2);
        // Set before the timer is built, because onFinish reads main2Activity to show the
        // Google banner in this activity.
        AdHelper.AdConfig.main2Activity = this;
        // Locks this screen to portrait whatever the device orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        position = 0;

        // timer that loads the google banner when it finishes
        AdHelper.AdConfig.bannerTimer = new CountDownTimer(100, 50) {
            public void onTick(long millisUntilFinished) {
            }
            // The anonymous class reads the adLayout field when the timer fires, not when the
            // timer is built, so it uses whatever adLayout holds at that moment. With a 100 ms
            // total and 50 ms ticks, it fires about a tenth of a second after it is started, and
            // onTick does nothing.
            public void onFinish() {
                // show the banner ad
                showAd("google", adLayout, AdHelper.AdConfig.main2Activity);
            }
        };

        // Both listeners receive the same shared timer. They must be stored before the showAd call
        // below, because showAd passes these static fields as they are at the time of the call.
        googleBannerListener = AdHelper.createGoogleBannerListener(AdHelper.AdConfig.testMode, AdHelper.AdConfig.bannerTimer);
        facebookAdListener = AdHelper.createFbBannerListener(AdHelper.AdConfig.testMode, AdHelper.AdConfig.bannerTimer);

        // The banner container is made visible first and is hidden again only when ads are turned
        // off.
        adLayout = (LinearLayout) findViewById(R.id.adBanner);
        adLayout.setVisibility(View.VISIBLE);

        // With ads on, the Facebook banner is requested first. The Google banner comes only from
        // the timer's onFinish, which passes the same layout.
        if (AdHelper.AdConfig.showAds) {
            showAd("fb", adLayout, AdHelper.AdConfig.main2Activity);
        } else {
            adLayout.setVisibility(View.GONE);
        }

        // initiate buttons
        button1 = (Button) findViewById(R.id.button1);
        button2 = (Button) findViewById(R.id.button2);
        button3 = (Button) findViewById(R.id.button3);
        button4 = (Button) findViewById(R.id.button4);
        button5 = (Button) findViewById(R.id.button5);
        button6 = (Button) findViewById(R.id.button6);
        button7 = (Button) findViewById(R.id.button7);
        button8 = (Button) findViewById(R.id.button8);
        button9 = (Button) findViewById(R.id.button9);
        button10 = (Button) findViewById(R.id.button10);
        button11 = (Button) findViewById(R.id.button11);
        button12 = (Button) findViewById(R.id.button12);
        button13 = (Button) findViewById(R.id.button13);
        button14 = (Button) findViewById(R.id.button14);
        button15 = (Button) findViewById(R.id.button15);
        button16 = (Button) findViewById(R.id.button16);
        button17 = (Button) findViewById(R.id.button17);
        button18 = (Button) findViewById(R.id.button18);
        button19 = (Button) findViewById(R.id.button19);
        button20 = (Button) findViewById(R.id.button20);
        button21 = (Button) findViewById(R.id.button21);
        button22 = (Button) findViewById(R.id.button22);
        button23 = (Button) findViewById(R.id.button23);
        button24 = (Button) findViewById(R.id.button24);
        button25 = (Button) findViewById(R.id.button25);
        button26 = (Button) findViewById(R.id.button26);
        button27 = (Button) findViewById(R.id.button27);
        button28 = (Button) findViewById(R.id.button28);
        button29 = (Button) findViewById(R.id.button29);
        button30 = (Button) findViewById(R.id.button30);
        button31 = (Button) findViewById(R.id.button31);
        button32 = (Button) findViewById(R.id.button32);
        button33 = (Button) findViewById(R.id.button33);
        button34 = (Button) findViewById(R.id.button34);
        button35 = (Button) findViewById(R.id.button35);
        button36 = (Button) findViewById(R.id.button36);
        button37 = (Button) findViewById(R.id.button37);
        button38 = (Button) findViewById(R.id.button38);
        button39 = (Button) findViewById(R.id.button39);
        button40 = (Button) findViewById(R.id.button40);
        button41 = (Button) findViewById(R.id.button41);
        button42 = (Button) findViewById(R.id.button42);
        button43 = (Button) findViewById(R.id.button43);
        button44 = (Button) findViewById(R.id.button44);
        button45 = (Button) findViewById(R.id.button45);

        // label and enable one button per letter of the alphabet
        if (AppConfig.alphabetSize >= 1) {
            // Button n gets letter n and this listener only when alphabetSize is at least n. With
            // alphabetSize 26, buttons 1 to 26 are labelled and wired, and buttons 27 to 44 keep
            // whatever the layout gives them. Only button1 is not made visible here, so its
            // visibility comes from the layout.
            button1.setText(Alphabet.getLatinLetter(1));
            findViewById(R.id.button1).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 2) {
            button2.setVisibility(View.VISIBLE);
            button2.setText(Alphabet.getLatinLetter(2));
            findViewById(R.id.button2).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 3) {
            button3.setVisibility(View.VISIBLE);
            button3.setText(Alphabet.getLatinLetter(3));
            findViewById(R.id.button3).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 4) {
            button4.setVisibility(View.VISIBLE);
            button4.setText(Alphabet.getLatinLetter(4));
            findViewById(R.id.button4).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 5) {
            button5.setVisibility(View.VISIBLE);
            button5.setText(Alphabet.getLatinLetter(5));
            findViewById(R.id.button5).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 6) {
            button6.setVisibility(View.VISIBLE);
            button6.setText(Alphabet.getLatinLetter(6));
            findViewById(R.id.button6).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 7) {
            button7.setVisibility(View.VISIBLE);
            button7.setText(Alphabet.getLatinLetter(7));
            findViewById(R.id.button7).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 8) {
            button8.setVisibility(View.VISIBLE);
            button8.setText(Alphabet.getLatinLetter(8));
            findViewById(R.id.button8).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 9) {
            button9.setVisibility(View.VISIBLE);
            button9.setText(Alphabet.getLatinLetter(9));
            findViewById(R.id.button9).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 10) {
            button10.setVisibility(View.VISIBLE);
            button10.setText(Alphabet.getLatinLetter(10));
            findViewById(R.id.button10).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 11) {
            button11.setVisibility(View.VISIBLE);
            button11.setText(Alphabet.getLatinLetter(11));
            findViewById(R.id.button11).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 12) {
            button12.setVisibility(View.VISIBLE);
            button12.setText(Alphabet.getLatinLetter(12));
            findViewById(R.id.button12).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 13) {
            button13.setVisibility(View.VISIBLE);
            button13.setText(Alphabet.getLatinLetter(13));
            findViewById(R.id.button13).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 14) {
            button14.setVisibility(View.VISIBLE);
            button14.setText(Alphabet.getLatinLetter(14));
            findViewById(R.id.button14).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 15) {
            button15.setVisibility(View.VISIBLE);
            button15.setText(Alphabet.getLatinLetter(15));
            findViewById(R.id.button15).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 16) {
            button16.setVisibility(View.VISIBLE);
            button16.setText(Alphabet.getLatinLetter(16));
            findViewById(R.id.button16).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 17) {
            button17.setVisibility(View.VISIBLE);
            button17.setText(Alphabet.getLatinLetter(17));
            findViewById(R.id.button17).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 18) {
            button18.setVisibility(View.VISIBLE);
            button18.setText(Alphabet.getLatinLetter(18));
            findViewById(R.id.button18).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 19) {
            button19.setVisibility(View.VISIBLE);
            button19.setText(Alphabet.getLatinLetter(19));
            findViewById(R.id.button19).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 20) {
            button20.setVisibility(View.VISIBLE);
            button20.setText(Alphabet.getLatinLetter(20));
            findViewById(R.id.button20).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 21) {
            button21.setVisibility(View.VISIBLE);
            button21.setText(Alphabet.getLatinLetter(21));
            findViewById(R.id.button21).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 22) {
            button22.setVisibility(View.VISIBLE);
            button22.setText(Alphabet.getLatinLetter(22));
            findViewById(R.id.button22).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 23) {
            button23.setVisibility(View.VISIBLE);
            button23.setText(Alphabet.getLatinLetter(23));
            findViewById(R.id.button23).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 24) {
            button24.setVisibility(View.VISIBLE);
            button24.setText(Alphabet.getLatinLetter(24));
            findViewById(R.id.button24).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 25) {
            button25.setVisibility(View.VISIBLE);
            button25.setText(Alphabet.getLatinLetter(25));
            findViewById(R.id.button25).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 26) {
            button26.setVisibility(View.VISIBLE);
            button26.setText(Alphabet.getLatinLetter(26));
            findViewById(R.id.button26).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 27) {
            button27.setVisibility(View.VISIBLE);
            button27.setText(Alphabet.getLatinLetter(27));
            findViewById(R.id.button27).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 28) {
            button28.setVisibility(View.VISIBLE);
            button28.setText(Alphabet.getLatinLetter(28));
            findViewById(R.id.button28).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 29) {
            button29.setVisibility(View.VISIBLE);
            button29.setText(Alphabet.getLatinLetter(29));
            findViewById(R.id.button29).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 30) {
            button30.setVisibility(View.VISIBLE);
            button30.setText(Alphabet.getLatinLetter(30));
            findViewById(R.id.button30).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 31) {
            button31.setVisibility(View.VISIBLE);
            button31.setText(Alphabet.getLatinLetter(31));
            findViewById(R.id.button31).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 32) {
            button32.setVisibility(View.VISIBLE);
            button32.setText(Alphabet.getLatinLetter(32));
            findViewById(R.id.button32).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 33) {
            button33.setVisibility(View.VISIBLE);
            button33.setText(Alphabet.getLatinLetter(33));
            findViewById(R.id.button33).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 34) {
            button34.setVisibility(View.VISIBLE);
            button34.setText(Alphabet.getLatinLetter(34));
            findViewById(R.id.button34).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 35) {
            button35.setVisibility(View.VISIBLE);
            button35.setText(Alphabet.getLatinLetter(35));
            findViewById(R.id.button35).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 36) {
            button36.setVisibility(View.VISIBLE);
            button36.setText(Alphabet.getLatinLetter(36));
            findViewById(R.id.button36).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 37) {
            button37.setVisibility(View.VISIBLE);
            button37.setText(Alphabet.getLatinLetter(37));
            findViewById(R.id.button37).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 38) {
            button38.setVisibility(View.VISIBLE);
            button38.setText(Alphabet.getLatinLetter(38));
            findViewById(R.id.button38).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 39) {
            button39.setVisibility(View.VISIBLE);
            button39.setText(Alphabet.getLatinLetter(39));
            findViewById(R.id.button39).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 40) {
            button40.setVisibility(View.VISIBLE);
            button40.setText(Alphabet.getLatinLetter(40));
            findViewById(R.id.button40).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 41) {
            button41.setVisibility(View.VISIBLE);
            button41.setText(Alphabet.getLatinLetter(41));
            findViewById(R.id.button41).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 42) {
            button42.setVisibility(View.VISIBLE);
            button42.setText(Alphabet.getLatinLetter(42));
            findViewById(R.id.button42).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 43) {
            button43.setVisibility(View.VISIBLE);
            button43.setText(Alphabet.getLatinLetter(43));
            findViewById(R.id.button43).setOnClickListener(this);
        }
        if (AppConfig.alphabetSize >= 44) {
            button44.setVisibility(View.VISIBLE);
            button44.setText(Alphabet.getLatinLetter(44));
            findViewById(R.id.button44).setOnClickListener(this);
        }

        // Button45 is never labelled and is set INVISIBLE, which hides it but keeps its space in
        // the layout. It still gets this listener, and onClick would act on it only through its
        // text.
        button45.setVisibility(View.INVISIBLE);
        findViewById(R.id.button45).setOnClickListener(this);

    }

    @Override
    protected void onUserLeaveHint() {
        // Called when the user sends the activity to the background by choice, for example with
        // the Home key. Finishing here means this screen is not kept in the back stack to return
        // to later.
        exitApp();
        super.onUserLeaveHint();
    }

    public void exitApp() {
        // Only ends this activity; no other screen is closed here.
        finish();
    }

    public void goHome() {
        // Same effect as exitApp: ends this activity, so control returns to whichever activity
        // lies below it in the task.
        finish();
    }

    public void showToast() {
        // Uses the application context stored in AdConfig rather than this activity, with the text
        // from the lastLetterTxt string and the long duration.
        Toast.makeText(AdHelper.AdConfig.appContext, this.getResources().getString(R.string.lastLetterTxt), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // Ends the activity directly instead of calling super, so no other step runs on the way
        // out.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Nothing else is released here. The ad views and listeners held in static fields, and the
        // shared player, stay alive after this activity is destroyed.
        super.onDestroy();
    }


}
