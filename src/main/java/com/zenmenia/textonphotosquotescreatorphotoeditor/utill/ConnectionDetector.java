package com.zenmenia.textonphotosquotescreatorphotoeditor.utill;

import android.app.Activity;

import com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse.AllKeyStore;

/**
 * Connection check used by the screens before they open anything online.
 */
public class ConnectionDetector {

    public boolean check_internet(Activity context) {
        return AllKeyStore.isInternetOn(context);
    }
}
