/*
 * Callback passing the photo filter behind a tapped thumbnail.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.ImgFilter;

import com.zomato.photofilters.imageprocessors.Filter;

public interface ThumbnailCallback {
    void onThumbnailClick(Filter filter);
}
