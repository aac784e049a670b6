/*
 * Checks the splash screen: its title and version labels, a seven-step loading counter driven by
 * 250 ms ticks, and the age agreement box that appears at step 7. Ticking the box shows Continue,
 * unticking hides it with a toast, and Continue starts the lesson and finishes the splash.
 */
package com.sydadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static String text(SplashActivity splash, int id) {
        return ((TextView) splash.findViewById(id)).getText().toString();
    }

    @Test
    public void countsToSevenThenShowsTheAgreementBox() {
        SplashActivity splash = Screens.startSplash();
        assertEquals("Portuguese Alphabet : (1.0)", text(splash, R.id.titleLabel));
        assertEquals("Version : (1)", text(splash, R.id.versionLabel));
        View box = splash.findViewById(R.id.agreeCheckBox);
        assertEquals(View.INVISIBLE, box.getVisibility());

        // A tick every 250 ms: the step moves on every fourth tick, the dots cycle in between.
        Screens.idle(0);
        // The first tick, at 0 ms, shows step 1 and one dot.
        assertEquals("( 1 / 7 )", text(splash, R.id.counterLabel));
        assertEquals("Loading files .", text(splash, R.id.loadingLabel));
        // Ticks at 250 and 500 ms bring the dots up to three.
        Screens.idle(500);
        assertEquals("Loading files . . .", text(splash, R.id.loadingLabel));
        // The tick at 750 ms clears the dots.
        Screens.idle(250);
        assertEquals("Loading files", text(splash, R.id.loadingLabel));
        Screens.idle(250);
        // The fourth tick after the first, at 1000 ms, moves the counter to step 2 while the box
        // stays hidden.
        assertEquals("( 2 / 7 )", text(splash, R.id.counterLabel));
        assertEquals(View.INVISIBLE, box.getVisibility());

        // At 7000 ms the counter reads 7 / 7, the box appears with an age toast, and Continue
        // stays hidden until the box is ticked.
        Screens.idle(6000);
        assertEquals("( 7 / 7 )", text(splash, R.id.counterLabel));
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.continueButton).getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("check the box if you are above 18"));
    }

    @Test
    public void theAgreementBoxGatesContinue() {
        SplashActivity splash = Screens.startSplash();
        Screens.idle(7000);
        View box = splash.findViewById(R.id.agreeCheckBox);
        View next = splash.findViewById(R.id.continueButton);

        // The first tick shows Continue. The reset makes sure the next toast checked comes from
        // unticking.
        box.performClick();
        assertEquals(View.VISIBLE, next.getVisibility());
        ShadowToast.reset();
        box.performClick();
        assertEquals(View.INVISIBLE, next.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("only for students over the age of 18"));

        // Ticked again, Continue starts MainActivity, or follow throws, and the splash finishes.
        box.performClick();
        next.performClick();
        Screens.follow(MainActivity.class);
        assertTrue(splash.isFinishing());
    }
}
