/*
 * Single-method callback that delivers one int background color value.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.interfacess;

public interface ColorBgCallback {
    void onColorClick(int colorBg);
}
