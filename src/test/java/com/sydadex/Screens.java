package com.sydadex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** Drives the app the way a user does, from the splash through the screens it starts. */
final class Screens {
    /**
     * Length of every clip; the 0 given with it is the preparation delay, so clips prepare at
     * once.
     */
    static final int CLIP_MS = 300;

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Uri clip(String name) {
        return Uri.parse("android.resource://com.sydadex/raw/" + name);
    }

    /** Lets ShadowMediaPlayer prepare, play and complete every letter and word clip. */
    static void registerClips() {
        // ShadowMediaPlayer rejects data sources with no registered media info, so both clips of
        // all 26 letters are registered.
        for (int n = 1; n <= 26; n++) {
            for (String name : new String[] {"a" + n, "aa" + n}) {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), clip(name)),
                        new ShadowMediaPlayer.MediaInfo(CLIP_MS, 0));
            }
        }
    }

    static SplashActivity startSplash() {
        // Registered before the splash is built, so clips set during setup are known.
        registerClips();
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Splash, its 7-second timer, the age box ticked, Continue: the lesson screen. */
    static MainActivity startLesson() {
        SplashActivity splash = startSplash();
        // The splash counts seven one-second steps before the box shows.
        idle(7000);
        splash.findViewById(R.id.agreeCheckBox).performClick();
        splash.findViewById(R.id.continueButton).performClick();
        MainActivity lesson = follow(MainActivity.class);
        // Runs work the lesson posted while starting, such as its banner load.
        idle(0);
        return lesson;
    }

    /** Next through to the last letter, and Next once more: the course's letter grid. */
    static Main3Activity finishAlphabet(MainActivity lesson) {
        // Enough coins that 26 new letters never empty the balance and open the dialog.
        AdHelper.AdConfig.coinBalance = 100;
        // 25 clicks reach Z; the 26th opens the grid.
        for (int n = 1; n <= 26; n++) {
            click(lesson, R.id.btn4);
        }
        return follow(Main3Activity.class);
    }

    /** Builds the activity that the app last started, with the intent it started it with. */
    static <T extends Activity> T follow(Class<T> expected) {
        // Taking the intent consumes it, so each started screen can be followed only once.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private Screens() {
    }
}
