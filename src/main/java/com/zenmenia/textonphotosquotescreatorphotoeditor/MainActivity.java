/*
 * Builds the editor from its layout, fills the font, text-colour and background-colour lists and
 * the sticker tabs, and routes the bottom buttons through onClick. addOverlay wraps each new text
 * or sticker in a ClipArt whose main view is a TextView or a CustomImageView, adds it to the
 * overlay layer and selects it. mCurrent holds that selection, and the opacity bar and the style
 * callbacks from the adapters act on it. The style, opacity and sticker panels share one slot, so
 * showing one hides the others. The static mEAddText and isEdit carry the typed text and the edit
 * mode between confirmText and each text overlay's double-tap listener.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenmenia.textonphotosquotescreatorphotoeditor.activity.SaveActivity;
import com.zenmenia.textonphotosquotescreatorphotoeditor.adpter.ColorAdapter;
import com.zenmenia.textonphotosquotescreatorphotoeditor.adpter.ColorBGAdapter2;
import com.zenmenia.textonphotosquotescreatorphotoeditor.adpter.SelectFontStyleAdapter;
import com.zenmenia.textonphotosquotescreatorphotoeditor.adpter.TabAdapter;
import com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse.CommanStuff;
import com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse.Constant;
import com.zenmenia.textonphotosquotescreatorphotoeditor.interfacess.ColorCallback;
import com.zenmenia.textonphotosquotescreatorphotoeditor.interfacess.StickerOnClicks;
import com.zenmenia.textonphotosquotescreatorphotoeditor.interfacess.TextStyleCallback;
import com.zenmenia.textonphotosquotescreatorphotoeditor.models.ColorModel;
import com.zenmenia.textonphotosquotescreatorphotoeditor.utill.ClipArt;
import com.zenmenia.textonphotosquotescreatorphotoeditor.utill.CustomImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The editor: shows the photo under the "uri" extra and lays text and sticker overlays (ClipArt)
 * over it, styles the current one, and saves the whole frame for SaveActivity.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, TextStyleCallback,
        ColorCallback, StickerOnClicks {
    /**
     * True while the current text overlay's text is in mEAddText, so the next confirm changes it.
     */
    public static boolean isEdit;
    /**
     * Static, so it refers to the field set by the most recent onCreate; the double-tap listener
     * fills it and confirmText clears it after each confirm.
     */
    public static EditText mEAddText;
    /**
     * Style and opacity panels; showPanel keeps at most one of these and the sticker panel visible
     * at a time.
     */
    public static RelativeLayout mRelative_trans, mRelativeStyle;
    /**
     * Colour list entries: "first" restores the default, "last" opens the picker, which starts at
     * the second entry.
     */
    private static final String[] COLORS = {"first", "#FFFFFF", "#000000", "#F44336", "#E91E63",
            "#9C27B0", "#3F51B5", "#03A9F4", "#4CAF50", "#FFEB3B", "#FF9800", "#795548", "last"};
    /**
     * Titles in the order of TabAdapter.getItem.
     */
    private static final String[] TABS = {"Love", "Funny", "Greeting", "Life", "Motivation",
            "Success", "Travel", "Week days"};
    /**
     * Colour of every new text, and the colour that the restore entry of the colour list (-5 in
     * onColorClick) puts back.
     */
    private static final int DEFAULT_TEXT_COLOR = Color.WHITE;
    /**
     * mRelativeFrame is the area that save draws, photo and overlays together; every child of
     * mRelativeOverlays is cast to ClipArt in onClick, so anything else added there would throw
     * ClassCastException.
     */
    private RelativeLayout mRelativeFrame, mRelativeOverlays;
    private LinearLayout mStickerPanel;
    private SeekBar mSeekOpacity;
    /**
     * Overlay the panels act on; null until the first overlay is added, so each user of it checks
     * for null first.
     */
    private ClipArt mCurrent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mRelativeFrame = findViewById(R.id.relative_frame);
        mRelativeOverlays = findViewById(R.id.relative_overlays);
        mRelativeStyle = findViewById(R.id.relative_style);
        mRelative_trans = findViewById(R.id.relative_trans);
        mStickerPanel = findViewById(R.id.sticker_panel);
        mEAddText = findViewById(R.id.edt_text);
        mSeekOpacity = findViewById(R.id.seek_opacity);
        // isEdit is static and can still be true from an earlier editor, so each new editor starts
        // out of edit mode.
        isEdit = false;

        ImageView photo = findViewById(R.id.img_photo);
        // The photo comes from the Uri extra under Constant.MainURI; the editor only shows it and
        // never changes it.
        photo.setImageURI(getIntent().getParcelableExtra(Constant.MainURI));

        // Tapping empty space on the overlay layer hides the handles of every overlay; save
        // triggers the same click before drawing.
        mRelativeOverlays.setOnClickListener(this);
        findViewById(R.id.btn_text).setOnClickListener(this);
        findViewById(R.id.btn_style).setOnClickListener(this);
        findViewById(R.id.btn_opacity).setOnClickListener(this);
        findViewById(R.id.btn_stickers).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        mSeekOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Moving the bar before any overlay exists changes nothing.
                if (mCurrent == null) {
                    return;
                }
                // Progress 0 to 100 becomes alpha 0 to 1, e.g. 40 gives 0.4. A sticker also keeps
                // the raw progress so select can put the bar back exactly, while a text keeps only
                // its View alpha.
                View view = mCurrent.getMainView();
                if (view instanceof CustomImageView) {
                    ((CustomImageView) view).setAlpha1(progress / 100f).setProgressValue(progress);
                } else {
                    view.setAlpha(progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The lists call back into this activity through the TextStyleCallback and ColorCallback
        // interfaces.
        initStyleLists();
        initStickers();
    }

    private void initStyleLists() {
        ArrayList<String> fonts = new ArrayList<>();
        try {
            // Asset paths are relative to the assets root, hence the "fonts/" prefix; if listing
            // fails the font list stays empty.
            for (String name : getAssets().list("fonts")) {
                fonts.add("fonts/" + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        setHorizontalAdapter(R.id.rv_fonts, new SelectFontStyleAdapter(this, fonts, this));
        // Each colour list gets its own colorModels list, so marking a swatch in one list does not
        // mark it in the other.
        setHorizontalAdapter(R.id.rv_colors, new ColorAdapter(this, COLORS, this, colorModels()));
        setHorizontalAdapter(R.id.rv_bg_colors, new ColorBGAdapter2(this, COLORS, this, colorModels()));
    }

    private void setHorizontalAdapter(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    private static List<ColorModel> colorModels() {
        List<ColorModel> list = new ArrayList<>();
        for (int i = 0; i < COLORS.length; i++) {
            // Only the first entry, "first", starts marked.
            list.add(new ColorModel(COLORS[i], i == 0));
        }
        return list;
    }

    private void initStickers() {
        TabLayout tabLayout = findViewById(R.id.tabs);
        ViewPager viewPager = findViewById(R.id.pager);
        for (String title : TABS) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // One page per title; the two listeners below keep the tab bar and the pager in step in
        // both directions.
        viewPager.setAdapter(new TabAdapter(this, getSupportFragmentManager(), TABS.length));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_overlays:
                // Deselects every overlay; the overlay the user taps next becomes mCurrent through
                // its own click listener.
                for (int i = 0; i < mRelativeOverlays.getChildCount(); i++) {
                    ((ClipArt) mRelativeOverlays.getChildAt(i)).disableAll();
                }
                break;
            case R.id.btn_text:
                confirmText();
                break;
            case R.id.btn_style:
                // The style panel only opens when the current overlay is a text; with a sticker or
                // nothing selected the button does nothing.
                if (currentText() != null) {
                    togglePanel(mRelativeStyle);
                }
                break;
            case R.id.btn_opacity:
                togglePanel(mRelative_trans);
                break;
            case R.id.btn_stickers:
                togglePanel(mStickerPanel);
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    /**
     * A second press on the same button hides its panel; pressing another button swaps panels
     * through showPanel.
     */
    private void togglePanel(View panel) {
        if (panel.getVisibility() == View.VISIBLE) {
            panel.setVisibility(View.GONE);
        } else {
            showPanel(panel);
        }
    }

    /**
     * Shows panel in place of the other two.
     */
    private void showPanel(View panel) {
        mRelativeStyle.setVisibility(View.GONE);
        mRelative_trans.setVisibility(View.GONE);
        mStickerPanel.setVisibility(View.GONE);
        panel.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the typed text as a new overlay, or, after a double tap, changes the current one.
     */
    private void confirmText() {
        String text = mEAddText.getText().toString();
        // An empty box adds nothing and leaves isEdit as it was.
        if (text.isEmpty()) {
            return;
        }
        // Edits only when the flag is set and the current overlay is a text; with a sticker
        // selected, a new text overlay is added instead.
        if (isEdit && currentText() != null) {
            currentText().setText(text);
        } else {
            TextView textView = new TextView(this);
            textView.setText(text);
            textView.setTextColor(DEFAULT_TEXT_COLOR);
            // 28 scaled pixels, TextView's default unit for setTextSize.
            textView.setTextSize(28);
            textView.setGravity(Gravity.CENTER);
            // A double tap copies that overlay's text into the box and turns edit mode on. The
            // next confirm then changes mCurrent, which relies on the tap also having selected
            // that overlay through its click listener.
            addOverlay(textView).setOnDoubleTapListener(new ClipArt.OnDoubleTapListener() {
                @Override
                public void onDoubleTap(View view) {
                    mEAddText.setText(((TextView) view).getText());
                    isEdit = true;
                }
            });
            // A new text opens the style panel so it can be styled straight away.
            showPanel(mRelativeStyle);
        }
        // Edit mode lasts for one confirm only, whichever branch ran.
        isEdit = false;
        mEAddText.setText("");
    }

    @Override
    public void onClickSticker(int position, Bitmap bm) {
        CustomImageView imageView = new CustomImageView(this);
        // The bitmap is the sticker row's drawing cache, which that row may reuse: keep a copy.
        imageView.setImageBitmap(bm.copy(Bitmap.Config.ARGB_8888, false));
        // A sticker starts fully opaque with progress 100, so selecting it moves the bar to 100.
        imageView.setAlpha1(1f).setProgressValue(100);
        addOverlay(imageView);
    }

    private ClipArt addOverlay(final View mainView) {
        // 12 dp in pixels, e.g. 24 px at density 2.
        int margin = (int) (12 * getResources().getDisplayMetrics().density);
        // The main view fills the overlay layer apart from the margin on each side.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(margin, margin, margin, margin);
        mainView.setLayoutParams(params);
        // The anonymous subclass makes getMainView return the view wrapped here, which select,
        // currentText and the opacity bar all read.
        final ClipArt clipArt = new ClipArt(this) {
            @Override
            public View getMainView() {
                return mainView;
            }
        };
        // Tapping an overlay makes it the current one.
        clipArt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select(clipArt);
            }
        });
        mRelativeOverlays.addView(clipArt);
        clipArt.setLocation();
        // The newest overlay is always the current one, so later styling and opacity changes land
        // on it.
        select(clipArt);
        return clipArt;
    }

    /**
     * Makes clipArt the overlay that the panels act on, and shows its own opacity on the bar.
     */
    private void select(ClipArt clipArt) {
        mCurrent = clipArt;
        View view = clipArt.getMainView();
        if (view instanceof CustomImageView) {
            // Stickers bring back their stored progress; the style panel closes because fonts and
            // colours apply only to text.
            mSeekOpacity.setProgress(((CustomImageView) view).getProgressValue());
            mRelativeStyle.setVisibility(View.GONE);
        } else {
            // Text opacity is read back from the View, e.g. alpha 0.7 rounds to 70.
            mSeekOpacity.setProgress(Math.round(view.getAlpha() * 100));
        }
    }

    private TextView currentText() {
        // Null unless the current overlay wraps a TextView, which keeps every style callback off
        // stickers.
        if (mCurrent != null && mCurrent.getMainView() instanceof TextView) {
            return (TextView) mCurrent.getMainView();
        }
        return null;
    }

    @Override
    public void onStyleChange(Typeface textStyle) {
        if (currentText() != null) {
            currentText().setTypeface(textStyle);
        }
    }

    @Override
    public void onColorClick(int color) {
        if (currentText() != null) {
            // -5 is not used as a colour; it puts back the default white.
            currentText().setTextColor(color == -5 ? DEFAULT_TEXT_COLOR : color);
        }
    }

    @Override
    public void onColorBgClick(int colorBg) {
        if (currentText() != null) {
            // -5 clears the background to transparent instead of being used as a colour.
            currentText().setBackgroundColor(colorBg == -5 ? Color.TRANSPARENT : colorBg);
        }
    }

    /**
     * Draws the photo and its overlays, without handles, into a PNG in the app's TextOnPhoto
     * folder and opens SaveActivity with the file's path as the intent's data.
     */
    private void save() {
        // Deselects every overlay first, so its handles are not drawn into the image.
        mRelativeOverlays.performClick();
        // The image takes the frame's size on screen at this moment, not the photo's own pixel
        // size.
        Bitmap bitmap = Bitmap.createBitmap(mRelativeFrame.getWidth(), mRelativeFrame.getHeight(),
                Bitmap.Config.ARGB_8888);
        mRelativeFrame.draw(new Canvas(bitmap));
        // Constant.SAVED_BITMAP_LOCATION names a folder inside the app's private files directory;
        // mkdirs does nothing when it already exists.
        File folder = new File(getFilesDir(), Constant.SAVED_BITMAP_LOCATION);
        folder.mkdirs();
        // The current time in milliseconds gives each save its own file name.
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // When writing fails, the error text is shown and SaveActivity is not opened.
            CommanStuff.snakbarMsg(mRelativeFrame, e.toString(), this);
            return;
        }
        Intent intent = new Intent(this, SaveActivity.class);
        // The data is a bare file path with no scheme, which SaveActivity then loads.
        intent.setData(Uri.parse(file.getAbsolutePath()));
        startActivity(intent);
    }
}
