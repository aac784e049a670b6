/*
 * Checks rules that need no screen flow. Every Alphabet table answers for positions 1 to
 * AppConfig.alphabetSize and returns null outside that range. MainActivity.updateBalance clamps
 * the balance at zero and rewrites the label, and MainActivity.getLanguageCode maps the course
 * language to a code.
 */
package com.sydadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.sydadex.AdHelper.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.IntFunction;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void alphabetTablesCoverOneToTwentySix() {
        IntFunction<?>[] tables = {Alphabet::getEnglishLetter, Alphabet::getPortugueseLetterName,
                Alphabet::getPortugueseWord, Alphabet::getPhoneticSymbol, Alphabet::getLatinLetter};
        for (IntFunction<?> table : tables) {
            // Each table must answer for every position in the alphabet and return null at 0 and
            // at 27.
            for (int n = 1; n <= AppConfig.alphabetSize; n++) {
                assertNotNull(table.apply(n));
            }
            assertNull(table.apply(0));
            assertNull(table.apply(27));
        }
        assertEquals("a", Alphabet.getLatinLetter(1));
        for (int n = 2; n <= 26; n++) {
            // Letter n is 'a' + n - 1, so n 3 gives "c", and each Portuguese word starts with its
            // letter.
            assertEquals(String.valueOf((char) ('a' + n - 1)), Alphabet.getLatinLetter(n));
            assertEquals(Alphabet.getLatinLetter(n), String.valueOf(Alphabet.getPortugueseWord(n).charAt(0)));
        }
    }

    @Test
    public void balanceNeverGoesBelowZero() {
        // updateBalance writes to this static label, so one must be set before the first call.
        MainActivity.balanceText = new TextView(Screens.app());
        AdConfig.coinBalance = 1;
        // 1 - 1 gives 0, and a second -1 leaves 0 instead of going to -1.
        MainActivity.updateBalance(-1);
        assertEquals(0, (int) AdConfig.coinBalance);
        MainActivity.updateBalance(-1);
        assertEquals(0, (int) AdConfig.coinBalance);
        MainActivity.updateBalance(10);
        assertEquals(10, (int) AdConfig.coinBalance);
        // With the label cleared, a change of 0 must still rewrite it from the current balance.
        MainActivity.balanceText.setText("");
        MainActivity.updateBalance(0);
        assertEquals("Your balance = 10 coin", MainActivity.balanceText.getText().toString());
    }

    @Test
    public void languageCodeOfTheCourse() {
        AdConfig.courseLanguage = "Portuguese";
        assertEquals("pt", MainActivity.getLanguageCode());
        AdConfig.courseLanguage = "Romanian";
        assertEquals("ro", MainActivity.getLanguageCode());
        AdConfig.courseLanguage = "Klingon";
        // An unknown language has no code and yields null.
        assertNull(MainActivity.getLanguageCode());
    }
}
