/*
 * Shows the startup screen, fills the shared AdHelper.AdConfig settings, and decides when the user
 * may move on to MainActivity. With ads on, it starts the Google ads SDK on a background thread
 * and asks for an app-open ad through the inner AdLoader. It then runs a seven-second timer whose
 * ticks drive the static updateLoadingText animation, and when the timer ends, moving on requires
 * the age checkbox to be ticked. With ads off, a two-second timer opens MainActivity without the
 * checkbox. The static label fields are shared with the static animation method, so onCreate must
 * assign them before any tick.
 */
package com.sydadex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.sydadex.AdHelper.AdConfig;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * Registers for its own activity lifecycle events only to record the started activity, and
 * observes the process lifecycle while ads are on.
 */
public class SplashActivity extends AppCompatActivity implements Application.ActivityLifecycleCallbacks,
        LifecycleObserver {

    static InterstitialAd interstitialAd;
    /**
     * These static views are set in onCreate and read by updateLoadingText, which has no instance.
     * Calling that method before onCreate assigns them throws NullPointerException.
     */
    static TextView counterLabel;
    static TextView loadingLabel;
    static TextView footerLabel;
    static TextView versionLabel;
    static Integer tickCount;
    static Integer stepCount;
    TextView titleLabel;
    CheckBox agreeCheckBox;
    Button continueButton;
    private AppOpenAd appOpenAd = null;
    private ProgressBar progressBar;
    private AdLoader adLoader;
    private Activity currentActivity;
    private AppOpenAd.AppOpenAdLoadCallback adCallback;
    private FullScreenContentCallback fullScreenCallback;
    /**
     * Cycles a four-frame dot animation by tickCount modulo 4 and adds a step on frames where the
     * remainder is 1, so ticks 1, 5, 9 and so on each add a step. The seven-second timer at 250 ms
     * ticks about 28 times, which gives steps at ticks 1, 5, 9, 13, 17, 21 and 25, seven in all,
     * matching the "/ 7" label. For example, tick 6 shows ( 2 / 7 ) with two dots.
     */
    public static void updateLoadingText(int tickCount) {
        if (tickCount % 4 == 1) {
            stepCount = stepCount + 1;
            counterLabel.setText("( "+stepCount+" / 7 )");
        }
        if (tickCount % 4 == 0) {
            loadingLabel.setText("Loading files");
        }
        if (tickCount % 4 == 1) {
            loadingLabel.setText("Loading files .");
        }
        if (tickCount % 4 == 2) {
            loadingLabel.setText("Loading files . .");
        }
        if (tickCount % 4 == 3) {
            loadingLabel.setText("Loading files . . .");
        }
    }

  @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView or Android throws, so this call
        // comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        // The application context is stored rather than the activity, so shared code can keep
        // using it after this screen finishes.
        AdHelper.AdConfig.appContext=getApplicationContext();
        AdHelper.AdConfig.appContext=AdHelper.AdConfig.appContext.getApplicationContext();
        titleLabel=findViewById(R.id.titleLabel);
        versionLabel=findViewById(R.id.versionLabel);
        titleLabel.setText(getResources().getString(R.string.app_name) + " : ("+AdHelper.getVersionName(AdConfig.appContext)+")");
        versionLabel.setText(getResources().getString(R.string.version) + " : (1)");
        counterLabel=findViewById(R.id.counterLabel);
        loadingLabel=findViewById(R.id.loadingLabel);
        footerLabel=findViewById(R.id.footerLabel);
        continueButton=findViewById(R.id.continueButton);
        agreeCheckBox=findViewById(R.id.agreeCheckBox);
        progressBar=findViewById(R.id.progressBar);
        continueButton.setVisibility(View.INVISIBLE);
        agreeCheckBox.setVisibility(View.INVISIBLE);

        //Ad Settings-------------------------------------------
        AdHelper.AdConfig.showAds=true;
        AdHelper.AdConfig.testMode=false;
        AdHelper.AdConfig.coinBalance=25;
        AdHelper.AdConfig.adsDisabled=false;
        AdHelper.AdConfig.splashActivity=this;
        AdHelper.AdConfig.lessonIntent=new Intent(AdHelper.AdConfig.appContext, MainActivity.class);
        AdHelper.AdConfig.nextIntent=new Intent(AdHelper.AdConfig.appContext, Main2Activity.class);
        AdHelper.AdConfig.fallbackIntent=new Intent(AdHelper.AdConfig.appContext, Main3Activity.class);
        tickCount = 0;
        stepCount = 0;
        AdHelper.AdConfig.letterNumber = 1;

        MediaHolder.player=new MediaPlayer();
        if (AdConfig.showAds) {
            // Activity.registerActivityLifecycleCallbacks exists only from API 29, so older
            // devices skip it and currentActivity stays null there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.registerActivityLifecycleCallbacks(this);
            }
            // Ads SDK start-up runs on its own thread so the splash layout and timers are not held
            // up while it completes.
            Thread downloadThread=new Thread(this::initializeAds);
            downloadThread.start();
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            adLoader = new SplashActivity.AdLoader();
            adLoader.requestAd(AdHelper.AdConfig.appContext);
            AdHelper.AdConfig.interstitialTimer =new CountDownTimer(32*5, (32*5)/2) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    if (!AdConfig.appOpenShown) {

                    }
                }
            };
            AudienceNetworkAds.initialize(AdHelper.AdConfig.appContext);
            // Portrait is requested first, and the ad flags below are reset only if the current
            // configuration already reports portrait.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                AdHelper.AdConfig.fbInterstitialLoaded = false;
                AdHelper.AdConfig.appOpenShown =false;
                AdHelper.AdConfig.googleAdsEnabled =false;
            }

            // Runs for seven seconds with a tick every 250 ms, animating the loading text, then
            // decides what the user sees next.
            CountDownTimer adTimer = new CountDownTimer(7000L, 250L) {
                public void onTick(long millisUntilFinished) {

                    tickCount++;
                    if(tickCount<32) {

                        //If the tick count is less than 32, run the update with that number
                       updateLoadingText(tickCount);

                    }
                }
                public void onFinish() {

                    continueButton.setEnabled(true);
                    // The button is only revealed if the box is already ticked. Otherwise the
                    // warning shows with the box, so the user can tick it to continue.
                    if(agreeCheckBox.isChecked()){
                        continueButton.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);
                        counterLabel.setVisibility(View.INVISIBLE);
                        loadingLabel.setVisibility(View.INVISIBLE);
                        agreeCheckBox.setVisibility(View.VISIBLE);
                    }
                    else{
                        agreeCheckBox.setVisibility(View.VISIBLE);
                        showAgeWarning();
                        return;
                    }
                }
            };
            adTimer.start();

        } else {
            // Without ads the wait is two seconds with one-second ticks, so the counter shows ( 1
            // / 2 ) and about a second later ( 2 / 2 ) before the main screen opens.
            CountDownTimer adTimer = new CountDownTimer(2000L, 1000L) {
                public void onTick(long millisUntilFinished) {

                    tickCount++;
                    if(tickCount<10) {
                        //If the tick count is less than 10, show the progress with that number
                        MediaHolder.statusText="( "+tickCount+" / 2 )";
                        counterLabel.setText( MediaHolder.statusText );
                    }
                }
                public void onFinish() {

                    openMainScreen();
                }
            };
            adTimer.start();
        }

        //Continue button click event----------------------------------------------------
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (agreeCheckBox.isChecked()) {
                    openMainScreen();
                }
                else{
                    showAgeWarning();
                    return;
                }

            }
        });
        //End continue button click event------------------------------------------------

        //Agree checkbox click event----------------------------------------------------
        agreeCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles before its click listener runs, so this reads the new state.
                // Unticking hides the button and shows the warning again.
                boolean checked = ((CompoundButton) v).isChecked();
                if (checked) {continueButton.setVisibility(View.VISIBLE);}
                else{
                    continueButton.setVisibility(View.INVISIBLE);
                    showAgeWarning();}
            }
        });
        //End agree checkbox click event----------------------------------------------------

    }

    /**
     * Releases the Facebook interstitial when ads are on. It is called from onStop, onDestroy and
     * onBackPressed, and does nothing while the field is null.
     */
    protected void destroyAd() {
        if (AdConfig.showAds) {
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
        }
    }

    public void exitApp(){
        this.finish();
        System.exit(0);
    }

    /**
     * Finishing after starting MainActivity removes the splash screen from the back stack, so
     * pressing back on the main screen does not return here.
     */
    public void openMainScreen(){
        this.startActivity(new Intent(AdConfig.appContext, MainActivity.class));
        this.finish();
    }
    /**
     * Shown on every refusal: when the ads timer ends with the box unticked, when continue is
     * pressed while unticked, and when the box is unticked.
     */
    public void showAgeWarning(){
        Toast.makeText(AdConfig.appContext,
                "This application is only for students over the age of 18" +
                " ," +
                "As written in the description of the App,Please uninstall the application " +
                "if you are under 18 or check the box if you are above 18",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        destroyAd();
        exitApp();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        destroyAd();
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        super.onDestroy();
    }

    @Override protected void onStop() {
        // The ad is released as soon as the screen stops, which also happens after openMainScreen
        // finishes this activity.
        destroyAd();
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * An abstract holder of static values that outlive this activity: the player created in
     * onCreate and the counter text from the no-ads path.
     */
    public abstract static class MediaHolder {
        public static MediaPlayer player;
        public static String statusText;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // This is the only place currentActivity is set. The callbacks are registered on this
        // activity itself, so only its own start reaches here.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    /**
     * Runs on downloadThread. The completion listener is logInitStatus, which does nothing with
     * the status.
     */
    private void initializeAds() {
        MobileAds.initialize(this, SplashActivity::logInitStatus);
    }
    private static void logInitStatus(InitializationStatus status) {
    }

    /**
     * Builds the ad callbacks and starts an app-open ad load, using requested to avoid starting
     * duplicate loads.
     */
    private class AdLoader {
        private long lastRequestTime = 0;
        private boolean requested = false;
        private boolean loading = false;

        /**
         * Both callbacks are rebuilt on each call, so they take the current testMode and
         * splashActivity values.
         */
        private void requestAd(Context context) {
            fullScreenCallback = AdHelper.createAppOpenCallback(AdHelper.AdConfig.testMode,
                    AdHelper.AdConfig.appOpenTimer, AdHelper.AdConfig.appOpenTimer);
            adCallback =AdHelper.appOpenLoadCallback(AdHelper.AdConfig.testMode, fullScreenCallback, AdHelper.AdConfig.splashActivity);

            // A load starts only when no earlier request is still marked and this screen holds no
            // app-open ad.
            if (!requested && !isAdHostReady()) {
                requested = true;
                AdRequest request = new AdRequest.Builder().build();

                if (AdConfig.testMode) {
                    AppOpenAd.load(context,
                            "ca-app-pub-3940256099942544/9257395921"
                            , request, 1,
                            adCallback);
                }
                else {
                    AppOpenAd.load(context,AppConfig.adUnitAppOpen
                            , request, 1,
                            adCallback);
                }

                // If AdHelper has not marked an app-open load as in progress, requested is cleared
                // so the next call may load again. While appOpenLoading is true, the flag stays
                // set and later calls skip the load.
                if (!AdHelper.AdConfig.appOpenLoading) {
                    // Reset flag
                    requested = false;
                }
            }
        }

        private boolean isAdHostReady() {
            return (appOpenAd != null);
        }
    }
}
