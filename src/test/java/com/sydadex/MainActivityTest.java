/*
 * Drives the lesson screen, MainActivity, the way a user does: stepping through letters, paying a
 * coin for each new one, hearing the word and then the letter, taking the rewarded-ad offer at
 * zero coins, reaching the course grid, and using the options menu. Every test starts from
 * Screens.startLesson, which goes through the splash timer and the agreement box. Assertions read
 * shared statics: MainActivity.audioUri, MediaHolder.player and AdConfig.coinBalance. Expected
 * letter fields come from the Alphabet tables, so only the English label and the word are spelled
 * out.
 */
package com.sydadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sydadex.AdHelper.AdConfig;
import com.sydadex.SplashActivity.MediaHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The cast assumes the id names a TextView.
     */
    private static String text(MainActivity lesson, int id) {
        return ((TextView) lesson.findViewById(id)).getText().toString();
    }

    /**
     * The picture must be created from the drawable named "a" plus n: letter 2 expects drawable
     * a2.
     */
    private static void assertLetter(MainActivity lesson, int n, String english, String word) {
        assertEquals(english, text(lesson, R.id.txt1));
        assertEquals(Alphabet.getPortugueseLetterName(n), text(lesson, R.id.txt2));
        assertEquals(Alphabet.getPortugueseWord(n), text(lesson, R.id.txt3));
        assertEquals(word, text(lesson, R.id.txt4));
        assertEquals(Alphabet.getPhoneticSymbol(n), text(lesson, R.id.txt5));
        ImageView picture = lesson.findViewById(R.id.levelImg);
        int expected = lesson.getResources().getIdentifier("a" + n, "drawable", "com.sydadex");
        assertEquals(expected, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void walksTheLettersAndChargesACoinForEachNewOne() {
        MainActivity lesson = Screens.startLesson();
        assertEquals("The Portuguese alphabet", lesson.getTitle().toString());
        assertEquals("Letter : ", text(lesson, R.id.lbl1));
        // Letter 1's texts begin with U+FEFF, and the expected strings carry it too.
        assertEquals("\uFEFFá", text(lesson, R.id.txt2));
        assertEquals("airplane", text(lesson, R.id.txt4));
        assertLetter(lesson, 1, "\uFEFFA a", "airplane");
        // A new lesson starts with 25 coins.
        assertEquals("Your balance = 25 coin", text(lesson, R.id.balance));

        // btn4 is Next: it moves to letter 2 and charges a coin, so 25 becomes 24.
        Screens.click(lesson, R.id.btn4);
        assertLetter(lesson, 2, "B b", "ball");
        assertEquals("Your balance = 24 coin", text(lesson, R.id.balance));
        Screens.click(lesson, R.id.btn4);
        assertLetter(lesson, 3, "C c", "house");

        // btn1 steps back one letter and does nothing on letter 1; btn2 jumps straight to letter
        // 1.
        Screens.click(lesson, R.id.btn1);
        assertLetter(lesson, 2, "B b", "ball");
        Screens.click(lesson, R.id.btn2);
        assertLetter(lesson, 1, "\uFEFFA a", "airplane");
        Screens.click(lesson, R.id.btn1);
        assertLetter(lesson, 1, "\uFEFFA a", "airplane");
        // Only the two forward moves were charged, and going back cost nothing: 25 - 2 = 23.
        assertEquals("Your balance = 23 coin", text(lesson, R.id.balance));
    }

    @Test
    public void playsTheWordThenTheLetterOnce() {
        MainActivity lesson = Screens.startLesson();
        // The shadow is taken from the shared player so that its playback state can be read.
        ShadowMediaPlayer player = shadowOf(MediaHolder.player);

        // Next plays the word clip aa2 first. Each clip lasts CLIP_MS, 300 ms, as
        // Screens.registerClips sets.
        Screens.click(lesson, R.id.btn4);
        assertEquals(Screens.clip("aa2").toString(), MainActivity.audioUri);
        assertTrue(MediaHolder.player.isPlaying());
        Screens.idle(Screens.CLIP_MS);
        // After 300 ms the word ends and the letter clip a2 starts.
        assertEquals(Screens.clip("a2").toString(), MainActivity.audioUri);
        assertTrue(MediaHolder.player.isPlaying());
        Screens.idle(Screens.CLIP_MS);
        assertEquals(Screens.clip("a2").toString(), MainActivity.audioUri);
        // After another 300 ms the letter clip completes and playback stops instead of looping.
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, player.getState());

        // btn3 replays the current letter's pair, word first.
        Screens.click(lesson, R.id.btn3);
        assertEquals(Screens.clip("aa2").toString(), MainActivity.audioUri);
        assertTrue(MediaHolder.player.isPlaying());
        Screens.idle(Screens.CLIP_MS);
        assertEquals(Screens.clip("a2").toString(), MainActivity.audioUri);
    }

    @Test
    public void theLastCoinOpensTheRewardedAdDialog() {
        MainActivity lesson = Screens.startLesson();
        // One coin left, so the next Next spends the last one.
        AdConfig.coinBalance = 1;

        Screens.click(lesson, R.id.btn4);
        assertEquals("Your balance = 0 coin", text(lesson, R.id.balance));
        // Spending the last coin leaves the lesson on letter 1 and opens the dialog instead.
        assertEquals("\uFEFFA a", text(lesson, R.id.txt1));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Your balance is gone !!!",
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .contains("to watch a short ad: [ VIEW AD TO RECEIVE 10 COINS ] Watching it"));
        // Accepting the offer and letting the posted callbacks run adds 10 coins to the empty
        // balance: 0 + 10.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(0);
        assertEquals("Your balance = 10 coin", text(lesson, R.id.balance));

        // In the second round the negative button closes the dialog and the balance stays at 0.
        AdConfig.coinBalance = 1;
        Screens.click(lesson, R.id.btn4);
        Dialog second = ShadowDialog.getLatestDialog();
        ((AlertDialog) second).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle(0);
        assertFalse(second.isShowing());
        assertEquals("Your balance = 0 coin", text(lesson, R.id.balance));
    }

    @Test
    public void nextOnTheLastLetterOpensTheCourseGrid() {
        MainActivity lesson = Screens.startLesson();
        // finishAlphabet sets 100 coins and presses Next 26 times: 25 presses reach Z and the 26th
        // opens the grid, while the lesson still shows Z.
        Screens.finishAlphabet(lesson);
        assertEquals("Z z", text(lesson, R.id.txt1));
    }

    /**
     * Each started intent is taken off Robolectric's queue, so every call sees only the intent its
     * own click started, or null if none started.
     */
    private static Intent clickMenu(MainActivity lesson, int id) {
        shadowOf(lesson).clickMenuItem(id);
        return shadowOf(Screens.app()).getNextStartedActivity();
    }

    @Test
    public void menuOpensStorePagesSharesAndExits() {
        MainActivity lesson = Screens.startLesson();
        String store = "http://play.google.com/store/apps/details?id=";
        // Site opens this app's store listing; Rate, Privacy and Support open three other
        // listings.
        assertEquals(Uri.parse(store + "com.sydadex"), clickMenu(lesson, R.id.action_site).getData());
        Intent rate = clickMenu(lesson, R.id.action_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(store + "portuguese.courses.offline"), rate.getData());
        assertEquals(Uri.parse(store + "learning.portuguese.language"),
                clickMenu(lesson, R.id.action_privacy).getData());
        assertEquals(Uri.parse(store + "learn.portuguese.phrasebook.free"),
                clickMenu(lesson, R.id.action_support).getData());

        // With no browser, the store app's market:// link opens instead.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sydadex"));
        shadowOf(Screens.app().getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
        shadowOf(Screens.app()).checkActivities(true);
        assertEquals(market.getData(), clickMenu(lesson, R.id.action_site).getData());
        // Checking is turned back off so that the share and exit starts below are not affected.
        shadowOf(Screens.app()).checkActivities(false);

        Intent share = clickMenu(lesson, R.id.action_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share subject wraps the package name in parentheses after the app title.
        assertEquals("Learn the Portuguese alphabet(com.sydadex)", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=com.sydadex",
                share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(lesson).clickMenuItem(R.id.action_end);
        // Exit releases the shared player, leaving it null, and finishes the lesson.
        assertNull(MediaHolder.player);
        assertTrue(lesson.isFinishing());

        // Opened again after the exit released the shared player, the lesson still plays.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fresh lesson is built without a starting intent; btn3 plays only if the lesson
        // recreates the released player.
        Screens.click(again, R.id.btn3);
        assertTrue(MediaHolder.player.isPlaying());
    }

    @Test
    public void someLanguagesHideTheStoreItems() {
        MainActivity lesson = Screens.startLesson();
        // onCreateOptionsMenu reads AdConfig.courseLanguage. A fresh menu is built for each
        // language so that no visibility carries over from the last pass.
        for (String language : new String[] {"Chinese", "Czech"}) {
            AdConfig.courseLanguage = language;
            Menu menu = new PopupMenu(lesson, null).getMenu();
            lesson.onCreateOptionsMenu(menu);
            assertFalse(menu.findItem(R.id.action_rate).isVisible());
            assertFalse(menu.findItem(R.id.action_privacy).isVisible());
            assertFalse(menu.findItem(R.id.action_support).isVisible());
            assertTrue(menu.findItem(R.id.action_share).isVisible());
        }
        // Back on Portuguese, the store items show again.
        AdConfig.courseLanguage = "Portuguese";
        Menu menu = new PopupMenu(lesson, null).getMenu();
        lesson.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.action_rate).isVisible());
    }
}
