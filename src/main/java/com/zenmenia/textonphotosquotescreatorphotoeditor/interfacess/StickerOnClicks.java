/*
 * Callback that receives a sticker's list position and its Bitmap; WeekDaysFragment's host
 * activity serves as it.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.interfacess;

import android.graphics.Bitmap;

public interface StickerOnClicks {

    void onClickSticker(int position, Bitmap bm);
}
