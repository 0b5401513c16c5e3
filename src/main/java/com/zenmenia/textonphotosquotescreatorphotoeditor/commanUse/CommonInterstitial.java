/*
 * Preloads one full-screen interstitial through a fallback chain and shows whichever network is
 * ready. LoadInterstitial starts a Facebook Audience Network ad, its error loads AdMob, and
 * AdMob's failure loads StartApp. The show methods check FAN, AdMob and StartApp in that order,
 * and a FAN ad appears only after a three-second progress dialog. Closing a FAN or AdMob ad loads
 * a fresh one of the same network. All state is static and shared by every caller, so
 * LoadInterstitial must run before any show call.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class CommonInterstitial {

    /**
     * Replaced on each init call; the delayed runnable dismisses whichever dialog is current when
     * it fires.
     */
    static ProgressDialog pd;
    /**
     * Static, so one count is shared by every screen that calls ShowInterstitialAd1; it starts at
     * 0.
     */
    static int count ;

    private static Context mContext;

    private static InterstitialAd AMInterstitial;
    private static com.facebook.ads.InterstitialAd ANInterstitialAd;
    private static StartAppAd startAppAd;


    /**
     * Neither the back key nor an outside tap can cancel the dialog, so it stays up for the whole
     * three-second delay until the runnable dismisses it. The context must be able to host a
     * dialog, such as an Activity.
     */
    private static void init(Context mContext) {
        pd = new ProgressDialog(mContext);
        pd.setMessage("Loading Ads....");
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        pd.show();

    }

    // Shows an interstitial only on every fifth call
    public static void ShowInterstitialAd1(Context mContext) {
        // Worked example: calls 1 to 4 only raise count, and call 5 tries to show an ad and resets
        // count to 0, so call 10 tries again. The reset runs even when no ad was ready, so a
        // missed turn waits another five calls.
        count++;
        if (count == 5) {
            CommonInterstitial.mContext = mContext;
            try {
                // AMInterstitial and startAppAd are created only after the tier before them fails.
                // While FAN is still loading, this chain therefore reaches a null AdMob field, the
                // outer catch takes the NullPointerException, and nothing is shown.
                if (ANInterstitialAd.isAdLoaded()) {
                    try {
                        CommonInterstitial.init(mContext);

                        // new Handler() binds to the calling thread's Looper, so the show methods
                        // must be called on a thread that has one, normally the main thread. After
                        // 3000 ms the dialog is dismissed and the FAN ad shown.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    pd.dismiss();
                                    ANInterstitialAd.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 3000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (AMInterstitial.isLoaded()) {
                    AMInterstitial.show();
                } else if (startAppAd.isReady()) {
                    showStartAppInterstitialAd(mContext);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            count = 0;
        }
    }

    /**
     * Makes the same choice as ShowInterstitialAd1 but on every call, with no counter; a ready FAN
     * ad always wins, even when the other networks are also loaded.
     */
    public static void ShowInterstitialAd(Context mContext) {
        CommonInterstitial.mContext = mContext;
        try {
            if (ANInterstitialAd.isAdLoaded()) {
                try {
                    CommonInterstitial.init(mContext);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                pd.dismiss();
                                ANInterstitialAd.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 3000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (AMInterstitial.isLoaded()) {
                AMInterstitial.show();
            } else if (startAppAd.isReady()) {
                showStartAppInterstitialAd(mContext);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts only the FAN tier; the other two load only through failure callbacks, so after a FAN
     * success their fields stay null.
     */
    public static void LoadInterstitial(Context context) {
        loadFBInterstitialAd(context);
    }

    private static void loadFBInterstitialAd(final Context context) {
        ANInterstitialAd = new com.facebook.ads.InterstitialAd(context, AllKeyStore.FB_INTERSTITIAL);
        ANInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // A new object replaces the field and starts loading, so the next show call has a
                // FAN ad again.
                loadFBInterstitialAd(context);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // After an error ANInterstitialAd stays in place with isAdLoaded false, so show
                // calls fall through to the AMInterstitial created here.
                loadAdMobInterstitialAd(context);
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        ANInterstitialAd.loadAd();

    }

    private static void loadAdMobInterstitialAd(final Context context) {
        AMInterstitial = new InterstitialAd(context);
        AMInterstitial.setAdUnitId(AllKeyStore.AM_INTERSTITIAL);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AllKeyStore.AmTestKey)
                .build();
        try {
            AMInterstitial.loadAd(adRequest);
            AMInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Loads a fresh AdMob ad after each close so that tier stays ready.
                    loadAdMobInterstitialAd(context);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // Last tier; the StartApp listener ignores failure, so no further network is
                    // tried.
                    loadStartAppInterstitialAd(context);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void loadStartAppInterstitialAd(Context context) {
        startAppAd = new StartAppAd(context);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {

            }
        });
    }

    /**
     * Reached only after isReady returned true, so startAppAd has already been created.
     */
    private static void showStartAppInterstitialAd(Context context) {

        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

            }
        });
    }

    /**
     * Writes ADS_COUNT plus one to the ADS_CLICK preferences: a stored 0 or a missing key takes
     * the else branch and writes 1, and a stored 3 writes 4. apply saves in the background without
     * blocking the caller. Unlike the rest of the class, this is an instance method.
     */
    public  void clickwriteAds(Context context) {
        int ads_count = context.getSharedPreferences("ADS_CLICK", Context.MODE_PRIVATE).getInt("ADS_COUNT", 0);
        Log.d("PMMM::", "---------------------clickwriteAds:- " + ads_count);
        if (ads_count != 0) {
            Log.d("PMM:", "---------------------clickwriteAds count:- " + ads_count);
            SharedPreferences.Editor editor = context.getSharedPreferences("ADS_CLICK", Context.MODE_PRIVATE).edit();
            editor.putInt("ADS_COUNT", ads_count + 1);
            editor.apply();
        } else {
            SharedPreferences.Editor editor = context.getSharedPreferences("ADS_CLICK", Context.MODE_PRIVATE).edit();
            editor.putInt("ADS_COUNT", 1);
            editor.apply();
        }
    }
}
