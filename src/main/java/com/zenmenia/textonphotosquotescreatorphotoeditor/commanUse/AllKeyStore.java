/*
 * Central store of the ad-network IDs read by BannerAds, CommonInterstitial and NativeAdClass,
 * plus static helpers the screens call directly: StartApp setup, a connectivity check, and
 * launchers for Play Store pages, the privacy policy and a share sheet. It keeps no state, and
 * each helper acts only on the Activity or Context it is given.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.zenmenia.textonphotosquotescreatorphotoeditor.utill.UtillUrl;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class AllKeyStore {
    public final static String TestDeviceFB = "";
    public final static String AmTestKey = "";
    public final static String AM_AppID = "YOUR_ADMOB_APP_ID";
    public final static String AM_BANNER = "YOUR_ADMOB_BANNER_ID";
    public final static String AM_INTERSTITIAL = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static final String FB_APP_ID = "YOUR_FB_APP_ID";
    public static final String FB_BANNER = "YOUR_FB_BANNER_ID";
    public static final String FB_INTERSTITIAL = "YOUR_FB_INTERSTITIAL_ID";
    public static final String FB_NATIVE = "YOUR_FB_NATIVE_ID";
    public static final String START_APP = "YOUR_STARTAPP_APP_ID";

    /**
     * Passes START_APP with false as the third argument, then turns off StartApp's splash and
     * automatic interstitials, so StartApp ads appear only where CommonInterstitial, BannerAds or
     * NativeAdClass request them. Run it before those StartApp requests, because the SDK must be
     * initialized first.
     */
    public static void StartAppSDKInit(Context context) {
        StartAppSDK.init(context, AllKeyStore.START_APP, false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
    }

    /**
     * Returns true when mobile or Wi-Fi is connected or connecting. Every other state returns
     * false.
     */
    public static boolean isInternetOn(Activity context) {
        boolean status = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A device without a radio, such as a Wi-Fi-only tablet, has no info for that type.
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Example: on a Wi-Fi-only device with Wi-Fi CONNECTED, mobileInfo is null and mobile
        // becomes DISCONNECTED, but the wifi check below still makes the method return true.
        NetworkInfo.State mobile = mobileInfo == null ? NetworkInfo.State.DISCONNECTED : mobileInfo.getState();
        NetworkInfo.State wifi = wifiInfo == null ? NetworkInfo.State.DISCONNECTED : wifiInfo.getState();
        if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING || wifi == NetworkInfo.State.CONNECTING || wifi == NetworkInfo.State.CONNECTED) {
            status = true;
        } else if (mobile == NetworkInfo.State.DISCONNECTED || wifi == NetworkInfo.State.DISCONNECTED)
            return false;
        return status;
    }



    /**
     * MoreApp, privacy and RateApp start ACTION_VIEW for a URL without a try block, so if no app
     * on the device can open it, ActivityNotFoundException reaches the caller.
     */
    public static void MoreApp(Activity context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
    }
    public static void privacy(Activity context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UtillUrl.privacy_policy)));
    }

    public static void RateApp(Activity context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zenmenia.textonphotosquotescreatorphotoeditor")));
    }


    public static void ShareApp(Context context) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, " ' Text On Photos' ");
            // The Play Store link is built from the package id typed out here, and the same id
            // appears in RateApp, so both must change together if the package name changes.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + "com.zenmenia.textonphotosquotescreatorphotoeditor" + "\n\n");
            // createChooser makes the system show its app picker each time instead of a remembered
            // default, and any exception from starting it is caught below and not passed on.
            context.startActivity(Intent.createChooser(shareIntent, "Share using..."));
        } catch (Exception e) {

            e.toString();
        }
    }

}
