package com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Small helpers shared by the screens.
 */
public class CommanStuff {

    /**
     * Shows msg in a short Snackbar on view.
     */
    public static void snakbarMsg(View view, String msg, Context context) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }
}
