/*
 * Tests the editor's colour lists. In the first test, a selected row shows a visible mark,
 * clicking another row moves the mark, and the last row opens a colour picker dialog whose confirm
 * sets the overlay's text colour. The second test clicks a holder that is not attached to either
 * list, then checks that a normal click on row 2 still moves the mark there.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.adpter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prac.sdb.colorselector.CustomColorPickerDialog;
import com.zenmenia.textonphotosquotescreatorphotoeditor.Editor;
import com.zenmenia.textonphotosquotescreatorphotoeditor.MainActivity;
import com.zenmenia.textonphotosquotescreatorphotoeditor.R;
import com.zenmenia.textonphotosquotescreatorphotoeditor.utill.ClipArt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorAdapterTest {

    /**
     * Returns the mark view in the row at position; the row must be laid out, otherwise
     * findViewHolderForAdapterPosition returns null and this throws.
     */
    private static View mark(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img);
    }

    @Test
    public void aClickMovesTheMarkAndLastOpensThePickerAtTheSecondEntry() throws Exception {
        MainActivity editor = Editor.open();
        Editor.confirmText(editor, "Pick");
        RecyclerView colors = editor.findViewById(R.id.rv_colors);
        // Row 0 starts as the selected row.
        assertEquals(View.VISIBLE, mark(colors, 0).getVisibility());

        colors.findViewHolderForAdapterPosition(4).itemView.performClick();
        // Idle so that updates posted by the click run before the marks are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, mark(colors, 0).getVisibility());
        assertEquals(View.VISIBLE, mark(colors, 4).getVisibility());

        int last = colors.getAdapter().getItemCount() - 1;
        // Scrolls first because only rows that are laid out have holders, and the last row may
        // start off screen.
        colors.scrollToPosition(last);
        shadowOf(Looper.getMainLooper()).idle();
        colors.findViewHolderForAdapterPosition(last).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is found as a framework fragment tagged dialog in the activity's fragment
        // manager.
        CustomColorPickerDialog picker =
                (CustomColorPickerDialog) editor.getFragmentManager().findFragmentByTag("dialog");
        ((AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RelativeLayout overlays = editor.findViewById(R.id.relative_overlays);
        // The first overlay child is cast to ClipArt and its main view to TextView to read the
        // colour it now uses.
        TextView text = (TextView) ((ClipArt) overlays.getChildAt(0)).getMainView();
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        // After the picker is confirmed, the mark stays on the last row.
        assertEquals(View.VISIBLE, mark(colors, last).getVisibility());
    }

    @Test
    public void aClickOnARowThatLeftTheListLeavesTheNextClickWorking() throws Exception {
        MainActivity editor = Editor.open();
        Editor.confirmText(editor, "Pick");
        // Runs the same check on the text colour list and the background colour list.
        for (int id : new int[]{R.id.rv_colors, R.id.rv_bg_colors}) {
            RecyclerView colors = editor.findViewById(id);
            // A holder that no longer has a place in the list, as one removed during the click.
            colors.getAdapter().onCreateViewHolder(colors, 0).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // After the detached click, a click on row 2 must still move the mark there.
            colors.findViewHolderForAdapterPosition(2).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, mark(colors, 2).getVisibility());
        }
    }
}
