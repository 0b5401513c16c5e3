/*
 * Fills a native ad slot through a waterfall and hides the given image view once any ad is placed.
 * FanbNativeAd loads a Facebook Audience Network native ad and renders it with the library's
 * template. If that errors, displayRectangle loads an AdMob medium-rectangle banner, and if that
 * fails, StartAppNative inflates a StartApp native ad into sp_native_ad_layout. Each tier starts
 * only from the previous tier's failure callback. If the last tier returns no ad, the container
 * and image view are left as they were.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zenmenia.textonphotosquotescreatorphotoeditor.R;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class NativeAdClass {
    /**
     * Each call replaces this field, so onAdLoaded renders the ad it is handed and not this field.
     */
    public static NativeAd fNativeAd;

    /**
     * The caller's container and image view are passed down through every tier, so all three write
     * to the same pair.
     */
    public static void FanbNativeAd(final Activity context, final ViewGroup NativeBannerContainer, final ImageView ImageBanner) {
        fNativeAd = new NativeAd(context, AllKeyStore.FB_NATIVE);
        fNativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                displayRectangle(context, NativeBannerContainer, ImageBanner);
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Renders the ad handed to the callback into the library's fixed HEIGHT_300
                // template rather than into a custom layout.
                View adView = NativeAdView.render(context, (NativeAd) ad, NativeAdView.Type.HEIGHT_300);

                // Added without clearing, unlike the other two tiers, so any views already in the
                // container stay.
                NativeBannerContainer.addView(adView);
                ImageBanner.setVisibility(View.GONE);
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
        fNativeAd.loadAd();
    }

    public static void displayRectangle(final Context context, final ViewGroup BannerContainer, final ImageView ImageBanner) {
        try {
            final AdView adView = new AdView(context);
            // MEDIUM_RECTANGLE is 300x250 dp, and the unit is the same AM_BANNER id that BannerAds
            // uses.
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId(AllKeyStore.AM_BANNER);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(AllKeyStore.AmTestKey)
                    .build();
            adView.loadAd(adRequest);

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    try {
                        // The banner is added only after it loads, and it replaces whatever the
                        // container held.
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(adView);
                        ImageBanner.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // Third tier. An exception while building or starting this request goes to the
                    // outer catch and never reaches StartApp.
                    StartAppNative(context, BannerContainer, ImageBanner);
                }
            });

        } catch (Exception e) {

        }
    }

    public static void StartAppNative(final Context context, final ViewGroup BannerContainer, final ImageView imageView) {
        // Creates a new StartAppNativeAd on each call; the listener reads the results through this
        // final local.
        final StartAppNativeAd startAppNativeAd = new StartAppNativeAd(context);
        AdEventListener adEventListener = new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                // The slide-down animation starts as soon as any response arrives, before the
                // empty-list check, so it plays even when no ad is then placed.
                Animation animUpDown = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.slidedown);
                BannerContainer.startAnimation(animUpDown);

                NativeAdDetails nativeAdDetails = null;

                ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();

                // Only the first ad is used; an empty list leaves nativeAdDetails null.
                if (ads.size() > 0) {
                    nativeAdDetails = ads.get(0);
                }

                // Returning here leaves the image view visible and the container unchanged.
                if (nativeAdDetails == null) {
                    // Native Ad was not loaded
                    return;
                }

                // Inflated with a null parent, so the root's layout_ attributes are not applied
                // until the view is added to the container.
                View nativeAdLayout = LayoutInflater.from(context).inflate(R.layout.sp_native_ad_layout, null);

                ImageView imgFreeApp = nativeAdLayout.findViewById(R.id.imgFreeApp);
                TextView txtFreeApp = nativeAdLayout.findViewById(R.id.txtFreeApp);
                TextView txtDesc = nativeAdLayout.findViewById(R.id.txtDesc);
                Button btn_install = nativeAdLayout.findViewById(R.id.native_ad_call_to_action);
                RatingBar ratingBar = nativeAdLayout.findViewById(R.id.ratingBar);

                imgFreeApp.setImageBitmap(nativeAdDetails.getImageBitmap());
                txtFreeApp.setText(nativeAdDetails.getTitle());
                txtDesc.setText(nativeAdDetails.getDescription());
                ratingBar.setRating(nativeAdDetails.getRating());

                // The image view is hidden and the container cleared only once an ad is in hand.
                imageView.setVisibility(View.GONE);
                BannerContainer.removeAllViews();
                BannerContainer.addView(nativeAdLayout);
                // Registers the whole container with the ad for impression and click handling, and
                // only after it holds the ad layout.
                nativeAdDetails.registerViewForInteraction(BannerContainer);

            }


            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {

            }
        };

        // The first-element pick and the getImageBitmap call above both depend on this request for
        // one ad with its bitmap already downloaded.
        NativeAdPreferences nativeAdPreferences = new NativeAdPreferences()
                .setAdsNumber(1)                // Load single ad
                .setAutoBitmapDownload(true)    // retrieve bitmap object
                .setPrimaryImageSize(2);
        startAppNativeAd.loadAd(nativeAdPreferences, adEventListener);
    }
}
