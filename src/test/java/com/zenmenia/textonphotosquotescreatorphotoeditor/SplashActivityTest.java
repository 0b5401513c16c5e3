/*
 * Drives the splash screen under Robolectric. It builds the screen, checks the version label, and
 * checks that both stored counters went up by one. It then advances the main looper two seconds
 * and expects the screen to start the select screen and finish. A second test writes a string
 * through the static helpers and checks that the stored launch count is left alone. Both tests
 * read counters before acting and compare against those readings rather than fixed values.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse.SharedPrefrencesClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void showsVersionCountsLaunchesAndMovesOnAfterTwoSeconds() {
        // The preferences are a process-wide singleton, which may predate this test's application.
        SharedPrefrencesClass preferences = SharedPrefrencesClass.getInstance(RuntimeEnvironment.getApplication());
        int launches = preferences.getOpenApplication("counter");
        int shares = preferences.getOpenApplicationShare("counter2");

        // setup() runs create, start and resume, so by the time it returns the label must be
        // filled and both counters already raised.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals("Version  1.0", ((TextView) splash.findViewById(R.id.txt_versionCode)).getText().toString());
        // Relative checks: if launches was 3 before the build, the stored value must now be 4,
        // whatever earlier tests in the process left behind.
        assertEquals(launches + 1, (int) preferences.getOpenApplication("counter"));
        assertEquals(shares + 1, (int) preferences.getOpenApplicationShare("counter2"));
        // Runs the main-looper tasks that fall due within the next 2000 ms of paused time, which
        // is when the splash is expected to move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SelectActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theStaticStringCallsLeaveTheLaunchCountWhereItIs() {
        SharedPrefrencesClass preferences = SharedPrefrencesClass.getInstance(RuntimeEnvironment.getApplication());
        // Seeds a known count of 5, so any reset or increment caused by the string write below
        // would show up as a different number.
        preferences.saveOpenapp("counter", 5);

        SharedPrefrencesClass.setString(RuntimeEnvironment.getApplication(), "name", "value");

        assertEquals("value", SharedPrefrencesClass.getString(RuntimeEnvironment.getApplication(), "name", null));
        assertEquals(5, (int) preferences.getOpenApplication("counter"));
    }
}
