package com.zenmenia.textonphotosquotescreatorphotoeditor.utill;

/**
 * Web addresses the app opens.
 */
public class UtillUrl {
    public static final String privacy_policy = "https://YOUR_PRIVACY_POLICY_URL";
}
