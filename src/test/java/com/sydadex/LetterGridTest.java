/*
 * Checks that both letter-grid screens, Main3Activity (reached from the lesson's end) and
 * Main2Activity (built from AdConfig.nextIntent), lay out and behave alike. Each grid shows 26
 * lettered buttons below a 250 dp Facebook banner, plays each letter through the shared
 * MediaHolder.player, toasts on the last letter and finishes on back. Buttons are found by
 * resource name, prefix plus number, so the two layouts' differing prefixes and HOME numbers are
 * passed in as arguments.
 */
package com.sydadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sydadex.AdHelper.AdConfig;
import com.sydadex.SplashActivity.MediaHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class LetterGridTest {

    private static Button button(Activity grid, String prefix, int n) {
        // The id is looked up by name: prefix "playButton" and n 3 resolve to the id named
        // playButton3.
        return grid.findViewById(grid.getResources().getIdentifier(prefix + n, "id", "com.sydadex"));
    }

    /**
     * 26 letter buttons on the screen below the Facebook banner of its ad size's height, a hidden
     * HOME, each letter's sound, the last letter's toast.
     */
    private static void checkGrid(Activity grid, String prefix, int home, int banner, int lastToast) {
        // Letters 1 to 26 must be visible and labelled with Alphabet.getLatinLetter(n), so button
        // 1 reads "a".
        for (int n = 1; n <= 26; n++) {
            assertEquals(View.VISIBLE, button(grid, prefix, n).getVisibility());
            assertEquals(Alphabet.getLatinLetter(n), button(grid, prefix, n).getText().toString());
        }
        // Button 27 exists in the layout but stays GONE, since the grid only uses 26 letters.
        assertEquals(View.GONE, button(grid, prefix, 27).getVisibility());
        assertEquals(View.INVISIBLE, button(grid, prefix, home).getVisibility());
        assertEquals("HOME", button(grid, prefix, home).getText().toString());
        LinearLayout bannerLayout = grid.findViewById(banner);
        assertTrue(bannerLayout.getChildAt(0) instanceof com.facebook.ads.AdView);
        float density = grid.getResources().getDisplayMetrics().density;
        // The Facebook AdView sets its height to its AdSize height times the density, and the slot
        // wraps it: at density 2.0 that is 500 px.
        assertEquals((int) (250 * density), bannerLayout.getHeight());
        Rect shown = new Rect();
        // getGlobalVisibleRect returns true only if part of button 1 is on screen, and its top
        // must not sit above the banner's bottom.
        assertTrue(button(grid, prefix, 1).getGlobalVisibleRect(shown));
        assertTrue(shown.top >= bannerLayout.getBottom());

        button(grid, prefix, 1).performClick();
        // Clicking letter n stores clip aa<n> in MainActivity.audioUri and starts the shared
        // player.
        assertEquals(Screens.clip("aa1").toString(), MainActivity.audioUri);
        assertTrue(MediaHolder.player.isPlaying());
        button(grid, prefix, 3).performClick();
        assertEquals(Screens.clip("aa3").toString(), MainActivity.audioUri);
        // Only the last letter shows a toast, so none exists after letters 1 and 3.
        assertNull(ShadowToast.getLatestToast());
        button(grid, prefix, 26).performClick();
        assertEquals(Screens.clip("aa26").toString(), MainActivity.audioUri);
        // The toast text comes from the resource passed in, because the two grids use different
        // strings.
        assertEquals(grid.getString(lastToast), ShadowToast.getTextOfLatestToast());

        grid.onBackPressed();
        assertTrue(grid.isFinishing());
    }

    @Test
    public void courseGridPlaysEachLetter() {
        MainActivity lesson = Screens.startLesson();
        Main3Activity grid = Screens.finishAlphabet(lesson);
        // The idle runs the grid's posted ad load; the reset drops toasts left by the lesson so
        // that checkGrid sees only the grid's own.
        Screens.idle(0);
        ShadowToast.reset();
        // The system may destroy the lesson below the grid, and that releases the shared player.
        lesson.onDestroy();
        checkGrid(grid, "playButton", 34, R.id.banner5, R.string.fine_message);
    }

    @Test
    public void polishCourseGridPlaysEachLetter() {
        Screens.startLesson();
        // startLesson leaves AdConfig.nextIntent set, so the second course's grid is built from it
        // directly instead of being reached by navigation.
        Main2Activity grid = Robolectric.buildActivity(Main2Activity.class, AdConfig.nextIntent).setup().get();
        Screens.idle(0);
        ShadowToast.reset();
        // A clip that fails to load is not started: start on an unprepared player is an error
        // (a device throws), and the unhandled error would play the lesson's clip instead.
        ShadowMediaPlayer.addException(DataSource.toDataSource(Screens.app(), Screens.clip("aa2")), new IOException());
        // EMULATE makes ShadowMediaPlayer answer calls made in a wrong state the way a device
        // does, instead of ignoring them.
        shadowOf(MediaHolder.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        button(grid, "button", 2).performClick();
        Screens.idle(0);
        // The failed clip is still recorded as the current one even though nothing plays.
        assertEquals(Screens.clip("aa2").toString(), MainActivity.audioUri);
        assertFalse(MediaHolder.player.isPlaying());
        // checkGrid then expects letter 1 to play, so the failed load must not leave the shared
        // player unusable for the next clip.
        checkGrid(grid, "button", 45, R.id.adBanner, R.string.lastLetterTxt);
    }
}
