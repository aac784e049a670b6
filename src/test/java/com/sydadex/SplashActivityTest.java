package com.sydadex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void countsToSevenThenShowsTheAgreementBox() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View box = splash.findViewById(R.id.agreeCheckBox);
        assertEquals(View.INVISIBLE, box.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));

        assertEquals("( 7 / 7 )", ((TextView) splash.findViewById(R.id.counterLabel)).getText().toString());
        assertEquals(View.VISIBLE, box.getVisibility());
    }
}
