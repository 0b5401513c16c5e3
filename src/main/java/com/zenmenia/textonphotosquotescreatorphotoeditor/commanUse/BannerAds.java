/*
 * Fills one banner container through a waterfall: a Facebook Audience Network banner first, an
 * AdMob banner if that errors, then a StartApp banner if AdMob also fails. Each tier starts only
 * from the failure callback of the tier before it. All tiers add views to the same container, so
 * what it holds depends on how far the chain got, and it is emptied if StartApp fails too.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;

public class BannerAds {
    /**
     * These hold the most recently created views. Every call replaces them, so a loaded AdMob
     * banner adds its own view, not LAdView.
     */
    public static com.facebook.ads.AdView adView;
    public static AdView LAdView;
    public static void FANBannerAd(final Context context, final ViewGroup mBanner_Container) {

        adView = new com.facebook.ads.AdView(context, AllKeyStore.FB_BANNER, AdSize.BANNER_HEIGHT_50);
        // The FAN view goes into the container before it loads. After an error it stays there
        // until the AdMob success path or the StartApp failure path clears the container.
        mBanner_Container.addView(adView);
        adView.loadAd();
        adView.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                AdMobBanner(context, mBanner_Container);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
            }
        });
    }
        /**
         * Second tier, reached only from the FAN error callback; unlike FAN, its view is added
         * only after it loads, never up front.
         */
        private static void AdMobBanner(final Context context, final ViewGroup mBanner_Container) {
            LAdView = new AdView(context);
            final AdView loadedView = LAdView;
            AdRequest adRequest = new AdRequest.Builder().build();
            LAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            LAdView.setAdUnitId(AllKeyStore.AM_BANNER);
            LAdView.loadAd(adRequest);
            LAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Third tier: the StartApp banner is added without clearing the container, so
                    // it sits beside the failed FAN view that is still there.
                    mBanner_Container.addView(new Banner(context, new BannerListener() {
                        @Override
                        public void onReceiveAd(View view) {
                        }

                        @Override
                        public void onFailedToReceiveAd(View view) {
                            // Final failure empties the container, removing the FAN view as well,
                            // so nothing is shown.
                            mBanner_Container.removeAllViews();
                        }

                        @Override
                        public void onClick(View view) {

                        }
                    }));
                }

                @Override
                public void onAdLoaded() {
                    try {
                        // Clearing first drops the failed FAN view so only the AdMob banner
                        // remains. addView throws if the view already has a parent, and the catch
                        // absorbs that.
                        mBanner_Container.removeAllViews();
                        mBanner_Container.addView(loadedView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                }
            });
        }
    }
