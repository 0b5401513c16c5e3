/*
 * Drives MainActivity under Robolectric through Editor.open, which shows a 40 x 30 red photo, and
 * checks adding and changing texts, styling, opacity kept per overlay, adding and deleting
 * stickers, and saving. Overlays are read back as children of the overlay layer, oldest first.
 * isEdit, mEAddText and the panels are static fields of MainActivity, so each test reads them only
 * after opening its own editor, which sets isEdit to false.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmenia.textonphotosquotescreatorphotoeditor.activity.SaveActivity;
import com.zenmenia.textonphotosquotescreatorphotoeditor.utill.ClipArt;
import com.zenmenia.textonphotosquotescreatorphotoeditor.utill.CustomImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Index 0 is the oldest overlay, since addOverlay appends to the layer.
     */
    private static ClipArt overlay(MainActivity editor, int index) {
        return (ClipArt) ((RelativeLayout) editor.findViewById(R.id.relative_overlays)).getChildAt(index);
    }

    private static int overlayCount(MainActivity editor) {
        return ((RelativeLayout) editor.findViewById(R.id.relative_overlays)).getChildCount();
    }

    /** A tap in the middle of view, away from the handles. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Clicks the row's txt_name child when it has one, otherwise the row itself; the row must
     * already be laid out, or findViewHolderForAdapterPosition returns null.
     */
    private static void clickRow(MainActivity editor, int listId, int position) {
        RecyclerView list = editor.findViewById(listId);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View text = row.findViewById(R.id.txt_name);
        (text != null ? text : row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensThePhotoAddsTextsAndChangesOneAfterADoubleTap() throws Exception {
        MainActivity editor = Editor.open();
        BitmapDrawable photo = (BitmapDrawable) ((ImageView) editor.findViewById(R.id.img_photo)).getDrawable();
        assertEquals(40, photo.getBitmap().getWidth());

        Editor.confirmText(editor, "Hello");
        Editor.confirmText(editor, "World");
        // Each confirm with edit mode off adds its own overlay.
        assertEquals(2, overlayCount(editor));
        assertEquals("Hello", ((TextView) overlay(editor, 0).getMainView()).getText().toString());
        assertEquals("World", ((TextView) overlay(editor, 1).getMainView()).getText().toString());

        ClipArt first = overlay(editor, 0);
        // Two taps in a row select the first overlay and put its text into the box in edit mode.
        tap(first);
        tap(first);
        assertTrue(MainActivity.isEdit);
        assertEquals("Hello", MainActivity.mEAddText.getText().toString());
        // In edit mode the confirm changes the selected overlay instead of adding a third.
        Editor.confirmText(editor, "Hi");
        assertEquals(2, overlayCount(editor));
        assertEquals("Hi", ((TextView) first.getMainView()).getText().toString());
        assertFalse(MainActivity.isEdit);
    }

    @Test
    public void fontColourAndBackgroundLandOnTheCurrentTextAndFirstRestores() throws Exception {
        MainActivity editor = Editor.open();
        Editor.confirmText(editor, "Styled");
        TextView text = (TextView) overlay(editor, 0).getMainView();
        // A new text opens the style panel by itself.
        assertEquals(View.VISIBLE, MainActivity.mRelativeStyle.getVisibility());

        Typeface before = text.getTypeface();
        // Row 1 is a font other than the default, so the Typeface object changes.
        clickRow(editor, R.id.rv_fonts, 1);
        assertNotNull(text.getTypeface());
        assertNotSame(before, text.getTypeface());
        // Colour rows follow COLORS, so row 3 is "#F44336" and row 2 below is "#000000".
        clickRow(editor, R.id.rv_colors, 3);
        assertEquals(Color.parseColor("#F44336"), text.getCurrentTextColor());
        clickRow(editor, R.id.rv_bg_colors, 2);
        assertEquals(Color.BLACK, ((ColorDrawable) text.getBackground()).getColor());

        // Row 0 is the "first" entry, which puts back white text and a transparent background.
        clickRow(editor, R.id.rv_colors, 0);
        clickRow(editor, R.id.rv_bg_colors, 0);
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) text.getBackground()).getColor());
    }

    @Test
    public void opacityBarSetsTheCurrentStickerAndShowsEachStickersOwnValue() throws Exception {
        MainActivity editor = Editor.open();
        Bitmap sticker = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // Two stickers from the same bitmap; the second is current once both are added.
        editor.onClickSticker(0, sticker);
        editor.onClickSticker(1, sticker);
        editor.findViewById(R.id.btn_opacity).performClick();
        SeekBar bar = editor.findViewById(R.id.seek_opacity);
        assertEquals(View.VISIBLE, MainActivity.mRelative_trans.getVisibility());

        // Progress 40 sets the current, second sticker to alpha 0.4.
        bar.setProgress(40);
        CustomImageView second = (CustomImageView) overlay(editor, 1).getMainView();
        assertEquals(0.4f, second.getAlpha(), 0.001f);

        // Selecting the first sticker moves the bar to its own 100, and the next change lands only
        // on the first.
        overlay(editor, 0).performClick();
        assertEquals(100, bar.getProgress());
        bar.setProgress(70);
        assertEquals(0.7f, overlay(editor, 0).getMainView().getAlpha(), 0.001f);
        // Going back to the second shows the 40 it kept, and its stored alpha is still 0.4.
        overlay(editor, 1).performClick();
        assertEquals(40, bar.getProgress());
        assertEquals(0.4f, second.getAlpha1(), 0.001f);
    }

    @Test
    public void stickerTappedInATabIsAddedAndDeletingTheLastOverlayResetsTheEditor() throws Exception {
        MainActivity editor = Editor.open();
        // The sticker panel opens on the first tab, whose page list has the id recycler.
        editor.findViewById(R.id.btn_stickers).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView love = editor.findViewById(R.id.recycler);
        ImageView icon = love.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon);
        // Waits at most 100 rounds of 20 ms for the icon to get its image.
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            Thread.sleep(20); // Glide decodes the sticker on its own threads
            shadowOf(Looper.getMainLooper()).idle();
        }
        icon.performClick();

        assertEquals(1, overlayCount(editor));
        CustomImageView sticker = (CustomImageView) overlay(editor, 0).getMainView();
        Bitmap shown = ((BitmapDrawable) sticker.getDrawable()).getBitmap();
        // The centre pixel of the added copy must match that colour from the first sticker of the
        // tab.
        assertEquals(0xFFE53935, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        // Sets up text in the box, edit mode and an open opacity panel, so the delete below can be
        // seen to clear them all.
        MainActivity.mEAddText.setText("draft");
        MainActivity.isEdit = true;
        editor.findViewById(R.id.btn_opacity).performClick();
        overlay(editor, 0).findViewById(R.id.del).performClick();
        // Deleting the only overlay leaves an empty layer, an empty box, edit mode off and both
        // panels hidden.
        assertEquals(0, overlayCount(editor));
        assertEquals("", MainActivity.mEAddText.getText().toString());
        assertFalse(MainActivity.isEdit);
        assertEquals(View.GONE, MainActivity.mRelative_trans.getVisibility());
        assertEquals(View.GONE, MainActivity.mRelativeStyle.getVisibility());
    }

    @Test
    public void saveWritesThePhotoWithTheTextAndOpensTheSaveScreen() throws Exception {
        MainActivity editor = Editor.open();
        Editor.confirmText(editor, "Saved");
        ClipArt text = overlay(editor, 0);

        editor.findViewById(R.id.btn_save).performClick();

        // The delete handle is hidden, because save deselects overlays before drawing.
        assertEquals(View.INVISIBLE, text.btndel.getVisibility());
        Intent save = shadowOf(editor).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), save.getComponent().getClassName());
        // The intent data holds a bare file path, so it is read back as a File.
        File file = new File(save.getData().toString());
        assertEquals(new File(editor.getFilesDir(), "TextOnPhoto"), file.getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        View frame = editor.findViewById(R.id.relative_frame);
        assertEquals(frame.getWidth(), saved.getWidth());
        // The text lands at a random place, so it may cover any one pixel of the photo.
        assertTrue(has(saved, Color.RED, 0, 0, saved.getWidth(), saved.getHeight()));
        // White text pixels must appear within the text overlay's bounds on the frame.
        assertTrue(has(saved, Color.WHITE, text.getLeft(), text.getTop(), text.getRight(), text.getBottom()));

        // The save screen, opened with the same intent, loads the file at its full width.
        SaveActivity screen = Robolectric.buildActivity(SaveActivity.class, save).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.imageView)).getDrawable()).getBitmap();
        assertEquals(saved.getWidth(), shown.getWidth());
    }

    /**
     * Scans the given rectangle clipped to the bitmap, right and bottom exclusive; an empty or
     * off-image rectangle returns false.
     */
    private static boolean has(Bitmap bitmap, int color, int left, int top, int right, int bottom) {
        for (int y = Math.max(top, 0); y < Math.min(bottom, bitmap.getHeight()); y++) {
            for (int x = Math.max(left, 0); x < Math.min(right, bitmap.getWidth()); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }
}
