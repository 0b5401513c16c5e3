/*
 * Checks the exit screen's two buttons under Robolectric. The no button must start the select
 * screen, and the rate button must start a view intent for the app's store listing.
 * getNextStartedActivity removes each intent as it reads it, so the second check sees only the
 * intent from the rate click.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenmenia.textonphotosquotescreatorphotoeditor.R;
import com.zenmenia.textonphotosquotescreatorphotoeditor.SelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @Test
    public void noGoesHomeAndRateOpensTheStoreListing() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();

        exit.findViewById(R.id.exit_no).performClick();
        assertEquals(SelectActivity.class.getName(),
                shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        exit.findViewById(R.id.exit_rate_now).performClick();
        Intent rate = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The expected address is the listing prefix plus getPackageName(), so the check follows
        // whatever application id the build runs with.
        assertEquals("https://play.google.com/store/apps/details?id=" + exit.getPackageName(), rate.getDataString());
    }
}
