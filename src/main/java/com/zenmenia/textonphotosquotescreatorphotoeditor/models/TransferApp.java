/*
 * Plain holder of four String values, all set by the one constructor and replaceable through
 * setters. enable is kept as raw text, not a boolean, so callers decide how to interpret it.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.models;

public class TransferApp {

    private String enable;
    private String transfer_title;
    private String transfer_text;
    private String link;

    /**
     * Parameter order matches the field order, and the values are stored as given, including null.
     */
    public TransferApp(String enable, String transfer_title, String transfer_text, String link) {
        this.enable = enable;
        this.transfer_title = transfer_title;
        this.transfer_text = transfer_text;
        this.link = link;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getTransfer_title() {
        return transfer_title;
    }

    public void setTransfer_title(String transfer_title) {
        this.transfer_title = transfer_title;
    }

    public String getTransfer_text() {
        return transfer_text;
    }

    public void setTransfer_text(String transfer_text) {
        this.transfer_text = transfer_text;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
