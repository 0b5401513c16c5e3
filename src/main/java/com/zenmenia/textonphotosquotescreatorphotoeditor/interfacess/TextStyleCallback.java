/*
 * Single-method callback that hands a chosen Typeface to its listener.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.interfacess;

import android.graphics.Typeface;

public interface TextStyleCallback {
    void onStyleChange(Typeface textStyle);
}
