/*
 * Calls the banner, native and interstitial loaders from a plain Robolectric activity, then checks
 * what each leaves behind once the main looper is idle. The banner adds one child at once and must
 * end with none. The native loader must add nothing and leave the placeholder visible. The
 * interstitial must show no dialog.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * With no ad filled anywhere, each fallback chain runs to its end and leaves the screen as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void bannerChainEndsWithAnEmptyContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);

        BannerAds.FANBannerAd(activity, container);
        // Before the looper runs, the banner view is already in the container; only the later
        // callbacks take it out.
        assertEquals(1, container.getChildCount());
        // Idling delivers the queued load results, letting the chain run to its end.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, container.getChildCount());
    }

    @Test
    public void nativeChainKeepsThePlaceholder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        ImageView placeholder = new ImageView(activity);

        NativeAdClass.FanbNativeAd(activity, container, placeholder);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, container.getChildCount());
        // The placeholder is expected to remain VISIBLE because no native ad replaced it.
        assertEquals(View.VISIBLE, placeholder.getVisibility());
    }

    @Test
    public void interstitialChainShowsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        CommonInterstitial.LoadInterstitial(activity);
        // Load callbacks finish before show is called, so show finds nothing loaded.
        shadowOf(Looper.getMainLooper()).idle();
        CommonInterstitial.ShowInterstitialAd(activity);

        // getLatestDialog stays null when no dialog was shown during this test.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
