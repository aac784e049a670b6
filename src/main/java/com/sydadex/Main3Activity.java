/*
 * Shows a grid of letter buttons that each play a matching audio clip, with a banner ad above
 * them. onCreate registers this activity in AdHelper.AdConfig and builds the ad listeners and a
 * short timer. It requests a Facebook banner when ads are enabled, then labels and wires one
 * button per letter up to AppConfig.alphabetSize. A click maps the button's label back to its
 * letter index, and playClip loads the raw resource for that index into the static player held in
 * SplashActivity.MediaHolder. Choosing the last letter also shows a toast, and HOME, back and
 * leaving the app all finish the activity.
 */
package com.sydadex;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import com.google.android.gms.ads.AdListener;

/**
 * One listener serves every button. onClick tells buttons apart by their visible text, not by
 * their view id.
 */
public class Main3Activity extends AppCompatActivity implements
        View.OnClickListener {

    int startIndex;
    /**
     * These ad fields are static, so all instances share them and they outlive any one instance.
     * showAd passes the two listener fields as they stand, so onCreate must set them before its
     * first showAd call.
     */
    static com.google.android.gms.ads.AdView googleAdView;
    private static AdView facebookAdView;
    private static AdListener googleAdListener;
    private static com.facebook.ads.AdListener facebookAdListener;


    /**
     * Only "google" and "fb" build a new view, and each call replaces the matching static field.
     * Any other string builds nothing and passes whatever views earlier calls left, possibly null.
     * Both views go to loadBanner on every call, so a "google" call also hands over the last
     * Facebook view. The last two arguments are always null here.
     */
    public static void showAd(String adCompany, LinearLayout adContainer, Activity contextActivity) {

        // equals is called on adCompany itself, so a null company throws NullPointerException.
        if (adCompany.equals("google")) {
            googleAdView = new com.google.android.gms.ads.AdView(contextActivity);
            googleAdView.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);
        }
        // The Facebook view uses the AppConfig.fbNativePlacement placement id with the 250-high
        // rectangle size.
        if (adCompany.equals("fb")) facebookAdView = new AdView(contextActivity, AppConfig.fbNativePlacement, AdSize.RECTANGLE_HEIGHT_250);


        // The same AppConfig.adUnitBanner unit id is passed whichever company was asked for.
        AdHelper.loadBanner(AppConfig.adUnitBanner, adCompany, adContainer, googleAdView, googleAdListener, facebookAdView, facebookAdListener, null, null);
    }


    /**
     * Holds the label of the most recently clicked button.
     */
    String clickedText;
    /**
     * Holds the last letter index matched in onClick. It is not cleared between clicks, so a click
     * whose label matches no letter keeps the previous value.
     */
    int selectedLevel;
    private LinearLayout adContainer;
    /**
     * levelButtonN is the view with id playButtonN. In onCreate it gets letter N when the alphabet
     * has at least N letters.
     */
    Button levelButton1;
    Button levelButton2;
    Button levelButton3;
    Button levelButton4;
    Button levelButton5;
    Button levelButton6;
    Button levelButton7;
    Button levelButton8;
    Button levelButton9;
    Button levelButton10;
    Button levelButton11;
    Button levelButton12;
    Button levelButton13;
    Button levelButton14;
    Button levelButton15;
    Button levelButton16;
    Button levelButton17;
    Button levelButton18;
    Button levelButton19;
    Button levelButton20;
    Button levelButton21;
    Button levelButton22;
    Button levelButton23;
    Button levelButton24;
    Button levelButton25;
    Button levelButton26;
    Button levelButton27;
    Button levelButton28;
    Button levelButton29;
    Button levelButton30;
    Button levelButton31;
    Button levelButton32;
    Button levelButton33;
    /**
     * Bound to playButton34. onCreate makes it invisible but still registers this listener on it.
     */
    Button hiddenButton;
    /**
     * levelPlay selects the raw resource whose name is "aa" followed by that number. The shared
     * URI in MainActivity is overwritten on each call.
     */
    public void playClip(int levelPlay) {

        MainActivity.audioUri = "android.resource://" + AdHelper.AdConfig.packageName + "/raw/aa" + String.valueOf(levelPlay);
        // The lesson screen releases the shared player when it is destroyed, even below this
        // screen; it is then made anew. MediaPlayer accepts setDataSource only in the idle state.
        // Without reset, the second clip throws IllegalStateException.
        if (SplashActivity.MediaHolder.player == null) {
            SplashActivity.MediaHolder.player = new MediaPlayer();
        }
        SplashActivity.MediaHolder.player.reset();
        try {
            // A failure here is swallowed. The player stays idle, prepare then throws
            // IllegalStateException, and the method returns without playing.
            SplashActivity.MediaHolder.player.setDataSource(AdHelper.AdConfig.appContext, Uri.parse(MainActivity.audioUri));
        } catch (Exception e) {

        }
        try {
            // prepare() is synchronous, so the clip is loaded on the calling thread before start()
            // runs. A clip that fails to load or prepare is not started.
            SplashActivity.MediaHolder.player.prepare();
        } catch (Exception e) {
            return;
        }
        if (SplashActivity.MediaHolder.player.isPlaying())
            SplashActivity.MediaHolder.player.stop();
        SplashActivity.MediaHolder.player.start();
    }


    @Override
    public void onClick(View v) {

        // The cast holds because only Button views are registered with this listener.
        clickedText = ((Button) v).getText().toString();

        // Compares the label with the letter for each index from 0 up to and including
        // alphabetSize. Every match plays its clip, so if two indexes share a letter, the later
        // one's clip replaces the earlier. The boxed Integer is unboxed when passed to playClip.
        for (Integer g = 0; g <= AppConfig.alphabetSize; g++) {
            if (clickedText.equals(Alphabet.getLatinLetter(g))) {
                selectedLevel = g;
                playClip(selectedLevel);
            }
        }

        // The label must be exactly "HOME". The letter buttons get their text from Alphabet, and
        // any other text comes from the layout.
        if (clickedText.equals("HOME"))
            goHome();
        // This is checked after the HOME test and uses the kept selectedLevel. With alphabetSize
        // 26, clicking the button labelled with letter 26 sets selectedLevel to 26, plays clip
        // aa26 and then shows the toast.
        if (selectedLevel == AppConfig.alphabetSize)
            showMessage();
    }
    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.main3_layout);

        // Stores this instance in a shared static field. The timer's onFinish reads that field
        // when it fires, so it uses the latest registered instance.
        AdHelper.AdConfig.main3Activity = this;
        // getSupportActionBar returns null when the theme has no action bar, hence the check.
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab != null)
            ab.hide();


        startIndex = 0;

        // Loads the Google banner once this timer finishes
        AdHelper.AdConfig.interstitialTimer = new CountDownTimer(100, 50) {

            @Override
            public void onFinish() {
                // adContainer is read when the timer fires, not when the timer is built. By then
                // onCreate has assigned it.
                showAd("google", adContainer, AdHelper.AdConfig.main3Activity);
            }

            @Override
            public void onTick(long arg0) {
            }
        };

        // Both listeners must exist before the showAd call below, because showAd passes the static
        // listener fields to loadBanner.
        googleAdListener = AdHelper.createGoogleBannerListener(AdHelper.AdConfig.testMode, AdHelper.AdConfig.interstitialTimer);
        facebookAdListener = AdHelper.createFbBannerListener(AdHelper.AdConfig.testMode, AdHelper.AdConfig.interstitialTimer);

        // The container must exist in main3_layout. If findViewById returns null, the
        // setVisibility call throws.
        adContainer = (LinearLayout) findViewById(R.id.banner5);
        adContainer.setVisibility(View.VISIBLE);
        // When ads are on, the Facebook banner is requested first, and a Google banner is
        // requested only through the timer. When ads are off, the container is hidden and takes no
        // space.
        if (AdHelper.AdConfig.showAds)
            showAd("fb", adContainer, AdHelper.AdConfig.main3Activity);
        else adContainer.setVisibility(View.GONE);


        // Each playButtonN id is looked up once and kept in the matching field.
        levelButton1 = (Button) findViewById(R.id.playButton1);
        levelButton2 = (Button) findViewById(R.id.playButton2);
        levelButton3 = (Button) findViewById(R.id.playButton3);
        levelButton4 = (Button) findViewById(R.id.playButton4);
        levelButton5 = (Button) findViewById(R.id.playButton5);
        levelButton6 = (Button) findViewById(R.id.playButton6);
        levelButton7 = (Button) findViewById(R.id.playButton7);
        levelButton8 = (Button) findViewById(R.id.playButton8);
        levelButton9 = (Button) findViewById(R.id.playButton9);
        levelButton10 = (Button) findViewById(R.id.playButton10);
        levelButton11 = (Button) findViewById(R.id.playButton11);
        levelButton12 = (Button) findViewById(R.id.playButton12);
        levelButton13 = (Button) findViewById(R.id.playButton13);
        levelButton14 = (Button) findViewById(R.id.playButton14);
        levelButton15 = (Button) findViewById(R.id.playButton15);
        levelButton16 = (Button) findViewById(R.id.playButton16);
        levelButton17 = (Button) findViewById(R.id.playButton17);
        levelButton18 = (Button) findViewById(R.id.playButton18);
        levelButton19 = (Button) findViewById(R.id.playButton19);
        levelButton20 = (Button) findViewById(R.id.playButton20);
        levelButton21 = (Button) findViewById(R.id.playButton21);
        levelButton22 = (Button) findViewById(R.id.playButton22);
        levelButton23 = (Button) findViewById(R.id.playButton23);
        levelButton24 = (Button) findViewById(R.id.playButton24);
        levelButton25 = (Button) findViewById(R.id.playButton25);
        levelButton26 = (Button) findViewById(R.id.playButton26);
        levelButton27 = (Button) findViewById(R.id.playButton27);
        levelButton28 = (Button) findViewById(R.id.playButton28);
        levelButton29 = (Button) findViewById(R.id.playButton29);
        levelButton30 = (Button) findViewById(R.id.playButton30);
        levelButton31 = (Button) findViewById(R.id.playButton31);
        levelButton32 = (Button) findViewById(R.id.playButton32);
        levelButton33 = (Button) findViewById(R.id.playButton33);
        hiddenButton = (Button) findViewById(R.id.playButton34);


        // Every block from here to button 33 follows one rule: if the alphabet has at least N
        // letters, button N is shown, labelled with letter N and wired to onClick. With
        // alphabetSize 26, buttons 1 to 26 are set up. Buttons 27 to 33 keep their layout
        // visibility and text and get no listener, so clicking them does nothing. Button 1 is not
        // made visible here and relies on the layout.
        if (AppConfig.alphabetSize >= 1) {
            levelButton1.setText(Alphabet.getLatinLetter(1));
            (findViewById(R.id.playButton1)).setOnClickListener(this);
        }

        if (AppConfig.alphabetSize >= 2) {
            levelButton2.setVisibility(View.VISIBLE);
            levelButton2.setText(Alphabet.getLatinLetter(2));
            (findViewById(R.id.playButton2)).setOnClickListener(this);
        }

        if (AppConfig.alphabetSize >= 3) {
            levelButton3.setVisibility(View.VISIBLE);
            levelButton3.setText(Alphabet.getLatinLetter(3));
            (findViewById(R.id.playButton3)).setOnClickListener(this);
        }

        if (AppConfig.alphabetSize >= 4) {
            levelButton4.setVisibility(View.VISIBLE);
            levelButton4.setText(Alphabet.getLatinLetter(4));
            (findViewById(R.id.playButton4)).setOnClickListener(this);
        }

        if (AppConfig.alphabetSize >= 5) {
            levelButton5.setVisibility(View.VISIBLE);
            levelButton5.setText(Alphabet.getLatinLetter(5));
            (findViewById(R.id.playButton5)).setOnClickListener(this);
        }

        if (AppConfig.alphabetSize >= 6) {
            levelButton6.setVisibility(View.VISIBLE);
            levelButton6.setText(Alphabet.getLatinLetter(6));
            (findViewById(R.id.playButton6)).setOnClickListener(this);
        }

        if (AppConfig.alphabetSize >= 7) {
            levelButton7.setVisibility(View.VISIBLE);
            levelButton7.setText(Alphabet.getLatinLetter(7));
            (findViewById(R.id.playButton7)).setOnClickListener(this);
        }

        if (AppConfig.alphabetSize >= 8) {
            levelButton8.setVisibility(View.VISIBLE);
            levelButton8.setText(Alphabet.getLatinLetter(8));
            (findViewById(R.id.playButton8)).setOnClickListener(this);
        }

        if (AppConfig.alphabetSize >= 9) {
            levelButton9.setVisibility(View.VISIBLE);
            levelButton9.setText(Alphabet.getLatinLetter(9));
            (findViewById(R.id.playButton9)).setOnClickListener(this);
        }

        if (AppConfig.alphabetSize >= 10) {
            levelButton10.setVisibility(View.VISIBLE);
            levelButton10.setText(Alphabet.getLatinLetter(10));
            (findViewById(R.id.playButton10)).setOnClickListener(this);
        }

        if (AppConfig.alphabetSize >= 11) {
            levelButton11.setVisibility(View.VISIBLE);
            levelButton11.setText(Alphabet.getLatinLetter(11));
            (findViewById(R.id.playButton11)).setOnClickListener(this);
        }


        if (AppConfig.alphabetSize >= 12) {
            levelButton12.setVisibility(View.VISIBLE);
            levelButton12.setText(Alphabet.getLatinLetter(12));
            (findViewById(R.id.playButton12)).setOnClickListener(this);
        }

        if (AppConfig.alphabetSize >= 13) {
            levelButton13.setVisibility(View.VISIBLE);
            levelButton13.setText(Alphabet.getLatinLetter(13));
            (findViewById(R.id.playButton13)).setOnClickListener(this);
        }

        if (AppConfig.alphabetSize >= 14) {
            levelButton14.setVisibility(View.VISIBLE);
            levelButton14.setText(Alphabet.getLatinLetter(14));
            (findViewById(R.id.playButton14)).setOnClickListener(this);
        }

        if (AppConfig.alphabetSize >= 15) {
            levelButton15.setVisibility(View.VISIBLE);
            levelButton15.setText(Alphabet.getLatinLetter(15));
            (findViewById(R.id.playButton15)).setOnClickListener(this);
        }

        if (AppConfig.alphabetSize >= 16) {
            levelButton16.setVisibility(View.VISIBLE);
            levelButton16.setText(Alphabet.getLatinLetter(16));
            (findViewById(R.id.playButton16)).setOnClickListener(this);
        }

        if (AppConfig.alphabetSize >= 17) {
            levelButton17.setVisibility(View.VISIBLE);
            levelButton17.setText(Alphabet.getLatinLetter(17));
            (findViewById(R.id.playButton17)).setOnClickListener(this);
        }

        if (AppConfig.alphabetSize >= 18) {
            levelButton18.setVisibility(View.VISIBLE);
            levelButton18.setText(Alphabet.getLatinLetter(18));
            (findViewById(R.id.playButton18)).setOnClickListener(this);
        }

        if (AppConfig.alphabetSize >= 19) {
            levelButton19.setVisibility(View.VISIBLE);
            levelButton19.setText(Alphabet.getLatinLetter(19));
            (findViewById(R.id.playButton19)).setOnClickListener(this);
        }



        if (AppConfig.alphabetSize >= 20) {
            levelButton20.setVisibility(View.VISIBLE);
            levelButton20.setText(Alphabet.getLatinLetter(20));
            (findViewById(R.id.playButton20)).setOnClickListener(this);
        }

        if (AppConfig.alphabetSize >= 21) {
            levelButton21.setVisibility(View.VISIBLE);
            levelButton21.setText(Alphabet.getLatinLetter(21));
            (findViewById(R.id.playButton21)).setOnClickListener(this);
        }

        if (AppConfig.alphabetSize >= 22) {
            levelButton22.setVisibility(View.VISIBLE);
            levelButton22.setText(Alphabet.getLatinLetter(22));
            (findViewById(R.id.playButton22)).setOnClickListener(this);
        }

        if (AppConfig.alphabetSize >= 23) {
            levelButton23.setVisibility(View.VISIBLE);
            levelButton23.setText(Alphabet.getLatinLetter(23));
            (findViewById(R.id.playButton23)).setOnClickListener(this);
        }

        if (AppConfig.alphabetSize >= 24) {
            levelButton24.setVisibility(View.VISIBLE);
            levelButton24.setText(Alphabet.getLatinLetter(24));
            (findViewById(R.id.playButton24)).setOnClickListener(this);
        }

        if (AppConfig.alphabetSize >= 25) {
            levelButton25.setVisibility(View.VISIBLE);
            levelButton25.setText(Alphabet.getLatinLetter(25));
            (findViewById(R.id.playButton25)).setOnClickListener(this);
        }



        if (AppConfig.alphabetSize >= 26) {
            levelButton26.setVisibility(View.VISIBLE);
            levelButton26.setText(Alphabet.getLatinLetter(26));
            (findViewById(R.id.playButton26)).setOnClickListener(this);
        }

        if (AppConfig.alphabetSize >= 27) {
            levelButton27.setVisibility(View.VISIBLE);
            levelButton27.setText(Alphabet.getLatinLetter(27));
            (findViewById(R.id.playButton27)).setOnClickListener(this);
        }

        if (AppConfig.alphabetSize >= 28) {
            levelButton28.setVisibility(View.VISIBLE);
            levelButton28.setText(Alphabet.getLatinLetter(28));
            (findViewById(R.id.playButton28)).setOnClickListener(this);
        }

        if (AppConfig.alphabetSize >= 29) {
            levelButton29.setVisibility(View.VISIBLE);
            levelButton29.setText(Alphabet.getLatinLetter(29));
            (findViewById(R.id.playButton29)).setOnClickListener(this);
        }

        if (AppConfig.alphabetSize >= 30) {
            levelButton30.setVisibility(View.VISIBLE);
            levelButton30.setText(Alphabet.getLatinLetter(30));
            (findViewById(R.id.playButton30)).setOnClickListener(this);
        }



        if (AppConfig.alphabetSize >= 31) {
            levelButton31.setVisibility(View.VISIBLE);
            levelButton31.setText(Alphabet.getLatinLetter(31));
            (findViewById(R.id.playButton31)).setOnClickListener(this);
        }


        if (AppConfig.alphabetSize >= 32) {
            levelButton32.setVisibility(View.VISIBLE);
            levelButton32.setText(Alphabet.getLatinLetter(32));
            (findViewById(R.id.playButton32)).setOnClickListener(this);
        }


        if (AppConfig.alphabetSize >= 33) {
            levelButton33.setVisibility(View.VISIBLE);
            levelButton33.setText(Alphabet.getLatinLetter(33));
            (findViewById(R.id.playButton33)).setOnClickListener(this);
        }


        // INVISIBLE keeps the button's space in the layout, unlike GONE. Its text goes through the
        // same label matching in onClick as any other button.
        hiddenButton.setVisibility(View.INVISIBLE);
        (findViewById(R.id.playButton34)).setOnClickListener(this);
    }

    @Override
    protected void onUserLeaveHint() {
        finishOnLeave();
        super.onUserLeaveHint();
    }

    public void finishOnLeave() {
        finish();
    }

    /**
     * Only finishes this activity, which returns to whatever activity lies beneath it in the task.
     */
    public void goHome() {
        finish();
    }
    public void showMessage() {
        // The toast is built with the application context held in AdHelper.AdConfig, while the
        // text comes from this activity's resources.
        Toast.makeText(AdHelper.AdConfig.appContext, getResources().getString(R.string.fine_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
