/*
 * Callback through which a picked colour value is passed to the listener.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.ImgFilter;

public interface ColorCallback {
    void onColorClick(int color);
}
