package com.zenmenia.textonphotosquotescreatorphotoeditor.models;

/**
 * One swatch of a colour list: a colour string, or "first" or "last", and whether it is marked.
 */
public class ColorModel {
    private String color;
    public boolean flag;

    public ColorModel(String color, boolean flag) {
        this.color = color;
        this.flag = flag;
    }

    public String getColor() {
        return color;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
