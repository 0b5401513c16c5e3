/*
 * Holds two int values and two String values, all set together by the constructor and replaceable
 * through setters. The fields have package access, so code in this package can read them without
 * the getters.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.models;

public class UpdateApp {

    int version_code;
    int update_type;
    String update_title;
    String update_text;

    /**
     * The ints are stored unchecked, so any range rules for version_code or update_type belong to
     * the caller.
     */
    public UpdateApp(int version_code, int update_type, String update_title, String update_text) {
        this.version_code = version_code;
        this.update_type = update_type;
        this.update_title = update_title;
        this.update_text = update_text;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public int getUpdate_type() {
        return update_type;
    }

    public void setUpdate_type(int update_type) {
        this.update_type = update_type;
    }

    public String getUpdate_title() {
        return update_title;
    }

    public void setUpdate_title(String update_title) {
        this.update_title = update_title;
    }

    public String getUpdate_text() {
        return update_text;
    }

    public void setUpdate_text(String update_text) {
        this.update_text = update_text;
    }
}
