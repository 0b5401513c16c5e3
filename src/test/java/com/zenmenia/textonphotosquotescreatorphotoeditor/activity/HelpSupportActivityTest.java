/*
 * Tests the help screen: the version label's text and font, a row that opens a page when online, a
 * row that shows only a snackbar when offline, and the up arrow finishing the activity. Every test
 * goes through open, which sets the connectivity case before the activity is created, so the
 * screen sees that case from onCreate on.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.zenmenia.textonphotosquotescreatorphotoeditor.R;
import com.zenmenia.textonphotosquotescreatorphotoeditor.Screens;
import com.zenmenia.textonphotosquotescreatorphotoeditor.utill.UtillUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class HelpSupportActivityTest {

    /**
     * The flag is set before building because setup() runs the whole create-to-resume sequence at
     * once.
     */
    private HelpSupportActivity open(boolean online) {
        Screens.setOnline(online);
        return Robolectric.buildActivity(HelpSupportActivity.class).setup().get();
    }

    @Test
    public void showsTheVersionInRobotoLight() {
        HelpSupportActivity help = open(true);

        TextView version = help.findViewById(R.id.version_code);
        assertEquals("1.0", version.getText().toString());
        // assertSame, not assertEquals: the label must carry the very Typeface object loaded for
        // the roboto_light resource.
        assertSame(ResourcesCompat.getFont(help, R.font.roboto_light), version.getTypeface());
    }

    @Test
    public void onlinePrivacyPolicyOpensItsPage() {
        HelpSupportActivity help = open(true);

        help.findViewById(R.id.R_privacypolicy).performClick();

        // The privacy row's intent must carry exactly the constant address, compared as the
        // intent's data string.
        assertEquals(UtillUrl.privacy_policy, shadowOf(help).getNextStartedActivity().getDataString());
    }

    @Test
    public void offlineRowShowsTheOfflineMessage() {
        HelpSupportActivity help = open(false);

        help.findViewById(R.id.R_RateApp).performClick();

        // Offline, the click must queue no intent at all; null means nothing was started.
        assertNull(shadowOf(help).getNextStartedActivity());
        // The offline message string from resources is the one the snackbar is expected to show in
        // place of opening anything.
        assertEquals(help.getString(R.string.offline_message), Screens.snackbar(help));
    }

    @Test
    public void upArrowGoesBack() {
        HelpSupportActivity help = open(true);

        // A RoboMenuItem with android.R.id.home is handed straight to the handler, as the
        // toolbar's up arrow would.
        help.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));

        assertTrue(help.isFinishing());
    }
}
