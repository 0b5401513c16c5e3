package com.zenmenia.textonphotosquotescreatorphotoeditor.models;

/**
 * One sticker of a sticker page, by its drawable id.
 */
public class Stickers {
    private int img;

    public Stickers(int img) {
        this.img = img;
    }

    public int getImg() {
        return img;
    }
}
