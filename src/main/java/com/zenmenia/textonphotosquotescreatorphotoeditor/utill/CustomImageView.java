/*
 * ImageView that also stores an int progress value and a float alpha, each with a chainable setter
 * and a getter.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.utill;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomImageView extends ImageView {
    int progressValue = 0;
    private Context mContext;
    float alpha = 0.0f;

    public CustomImageView(Context context) {
        super(context);
        mContext = context;
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only stores the value for callers to read back; this class neither draws nor checks it.
     */
    public CustomImageView setProgressValue(int pValue) {
        this.progressValue = pValue;
        return this;
    }


    public int getProgressValue() {
        return this.progressValue;
    }

    /**
     * Stores alpha and also applies it. getAlpha1 returns only the last value passed here, not
     * alpha set by other calls.
     */
    public CustomImageView setAlpha1(float alpha) {
        // The field starts at 0.0f while the view itself starts fully opaque, so getAlpha1 reports
        // 0 until this is called.
        this.alpha = alpha;
        setAlpha(alpha);
        return this;
    }

    public float getAlpha1() {
        return this.alpha;
    }


}
