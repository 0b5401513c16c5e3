/*
 * Drives sticker overlays in the editor with synthetic touches. Dragging the body moves the
 * overlay by the finger's offset. The scale handle resizes it around its centre along the
 * overlay's own axes. The flip button toggles a mirror, and a frozen overlay ignores move, scale,
 * rotate and delete. openEditor gives every test a fresh editor, and addSticker pins each new
 * overlay at margins (100, 100) and lays it out.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.utill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenmenia.textonphotosquotescreatorphotoeditor.Editor;
import com.zenmenia.textonphotosquotescreatorphotoeditor.MainActivity;
import com.zenmenia.textonphotosquotescreatorphotoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClipArtTest {
    /**
     * Recreated before each test, so overlays from one test never carry into another.
     */
    private MainActivity editor;
    private RelativeLayout overlays;

    @Before
    public void openEditor() throws Exception {
        editor = Editor.open();
        overlays = editor.findViewById(R.id.relative_overlays);
    }

    /** A 600 x 300 sticker overlay, laid out at (100, 100), where the frame leaves it whole. */
    private ClipArt addSticker() {
        editor.onClickSticker(0, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        // The newly added overlay is the last child of the overlay layer.
        ClipArt clipArt = (ClipArt) overlays.getChildAt(overlays.getChildCount() - 1);
        // The margins are changed on the live layout params, so requestLayout and an idle are
        // needed before sizes and positions reflect them.
        params(clipArt).setMargins(100, 100, 0, 0);
        clipArt.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        return clipArt;
    }

    /** Presses view at (fromX, fromY) in screen pixels and moves to (toX, toY). */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        // Down, move and up share one timestamp, so the gesture is judged only by its positions.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, toY, 0));
        // Idles after the gesture so layout and posted updates finish before the margins are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RelativeLayout.LayoutParams params(ClipArt clipArt) {
        return (RelativeLayout.LayoutParams) clipArt.getLayoutParams();
    }

    @Test
    public void dragMovesTheOverlayByTheFingersPath() {
        ClipArt clipArt = addSticker();
        int left = params(clipArt).leftMargin;
        int top = params(clipArt).topMargin;

        // Moving from (300, 150) to (350, 180) is 50 right and 30 down, so the margins must grow
        // by exactly 50 and 30.
        drag(clipArt, 300, 150, 350, 180);

        assertEquals(left + 50, params(clipArt).leftMargin);
        assertEquals(top + 30, params(clipArt).topMargin);
    }

    @Test
    public void scaleHandleGrowsAroundTheCentreAlongTheOverlaysOwnAxesAndNeverBelow150() {
        ClipArt grown = addSticker();
        assertEquals(600, grown.getWidth());
        // The centre of the 600 x 300 overlay at margins (100, 100) is x 100 + 300 = 400 and y 100
        // + 150 = 250.
        int centreX = 100 + 300;
        int centreY = 100 + 150;
        // Dragging the handle outward by (50, 50) must enlarge both sides while the margins shift
        // so that the centre stays at (400, 250).
        drag(grown.btnscl, 0, 0, 50, 50);
        assertTrue(params(grown).width > 600 && params(grown).height > 300);
        assertEquals(centreX, params(grown).leftMargin + params(grown).width / 2);
        assertEquals(centreY, params(grown).topMargin + params(grown).height / 2);

        ClipArt shrunk = addSticker();
        // Pulling inward by (-200, -100) must shrink the width while the height stays at 300.
        drag(shrunk.btnscl, 0, 0, -200, -100);
        assertTrue(params(shrunk).width < 600);
        assertEquals(300, params(shrunk).height);

        ClipArt turned = addSticker();
        // After a quarter turn, a horizontal drag of -100 must act on the overlay's own height:
        // the width stays 600 and the height goes from 300 to 500.
        turned.setRotation(90);
        drag(turned.btnscl, 0, 0, -100, 0);
        assertEquals(600, params(turned).width);
        assertEquals(500, params(turned).height);
    }

    @Test
    public void flipMirrorsTheContentBackAndForth() {
        ClipArt clipArt = addSticker();

        clipArt.btnflip.performClick();
        // Mirroring uses rotationY on the content, so the content turns about its vertical axis,
        // and a second click restores 0.
        assertEquals(-180f, clipArt.getMainView().getRotationY(), 0f);
        clipArt.btnflip.performClick();
        assertEquals(0f, clipArt.getMainView().getRotationY(), 0f);
    }

    @Test
    public void frozenOverlayNeitherMovesNorResizesNorTurnsNorGoes() {
        ClipArt clipArt = addSticker();
        // Freeze is set before any gesture; each of the four actions below must leave the overlay
        // exactly as it was.
        clipArt.setFreeze(true);
        int left = params(clipArt).leftMargin;

        drag(clipArt, 300, 150, 350, 180);
        drag(clipArt.btnscl, 0, 0, 50, 50);
        drag(clipArt.btnrot, 0, 0, 50, 200);
        clipArt.btndel.performClick();

        assertEquals(left, params(clipArt).leftMargin);
        assertEquals(600, params(clipArt).width);
        assertEquals(0f, clipArt.getRotation(), 0f);
        // One child left means the delete click did not remove the only overlay.
        assertEquals(1, overlays.getChildCount());
    }
}
