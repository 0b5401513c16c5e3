/*
 * Holds two app-wide string constants: MainURI and the name used for the saved-bitmap location.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse;

public class Constant  {
    public static final String MainURI="uri";
    public static  final  String SAVED_BITMAP_LOCATION = "TextOnPhoto";
}
