/*
 * Callback handing a newly chosen Typeface to the listener.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.ImgFilter;

import android.graphics.Typeface;

public interface TextStyleCallback {
    void onStyleChange(Typeface font);
}
