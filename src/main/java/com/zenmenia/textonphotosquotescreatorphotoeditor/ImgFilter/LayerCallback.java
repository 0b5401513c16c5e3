/*
 * Callback reporting the position of a layer the user clicked.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.ImgFilter;

public interface LayerCallback {
    void onLayerClick(int position);
}
