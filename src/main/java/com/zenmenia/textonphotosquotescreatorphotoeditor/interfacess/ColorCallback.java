/*
 * Callback with separate methods for an int color and an int background color.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.interfacess;

public interface ColorCallback {
    void onColorClick(int color);

    void onColorBgClick(int colorBg);
}
