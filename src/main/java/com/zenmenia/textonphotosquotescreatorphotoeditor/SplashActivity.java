/*
 * Shows the launch screen, starts the ad SDKs and counts app launches, then opens SelectActivity
 * 2000 ms later. onCreate initializes the ad networks, preloads an interstitial through
 * CommonInterstitial, schedules transfer on the handler and calls init, which fills the version
 * text and updates two launch counters in SharedPrefrencesClass.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse.AllKeyStore;
import com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse.CommonInterstitial;
import com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse.SharedPrefrencesClass;
import com.zenmenia.textonphotosquotescreatorphotoeditor.utill.ConnectionDetector;

public class SplashActivity extends AppCompatActivity {
    InterstitialAd mInterstitialAd;
    private ConnectionDetector connectionDetector;
    private SharedPrefrencesClass sharedPrefrencesClass;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();
        this.sharedPrefrencesClass = SharedPrefrencesClass.getInstance(this);
        this.connectionDetector = new ConnectionDetector();
        AllKeyStore.StartAppSDKInit(this);
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
        FacebookSdk.sdkInitialize(this);
        AudienceNetworkAds.initialize(this);
        AdSettings.addTestDevice(AllKeyStore.TestDeviceFB);
        CommonInterstitial.LoadInterstitial(this);

        // transfer runs 2000 ms later whatever the ads are doing. finish() there keeps the splash
        // out of the back stack. A splash destroyed before then, as on rotation, leaves it to the
        // new one.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                transfer();
            }
        }, 2000);

        init();
    }


    private void init() {
        getCode();
        getInitRate();
        getInit2Share();
    }

    private void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    void transfer() {
        startActivity(new Intent(SplashActivity.this, SelectActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending runnable and message on this handler, including the
        // scheduled transfer.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Back is ignored while the splash shows, so the user waits for transfer.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Reads this app's versionName from its package info to show as "Version  x", and applies the
     * font from assets fonts/splash_screen.ttf to the app name text.
     */
    public void getCode() {
        PackageInfo pinfo = null;
        TextView versionText = findViewById(R.id.txt_versionCode);
        TextView appNameText = findViewById(R.id.txt2);
        try {
            pinfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = pinfo.versionName;
        Typeface splashFont = Typeface.createFromAsset(getAssets(), "fonts/splash_screen.ttf");
        appNameText.setTypeface(splashFont);
        versionText.setText("Version  " + versionName);
    }

    public void getInitRate() {
        // "counter" grows by one per launch, for example 4 to 5, only while the boolean "data" is
        // false; once it is true the count stays fixed.
        if (!this.sharedPrefrencesClass.getvalue("data")) {
            this.sharedPrefrencesClass.saveOpenapp("counter", 1 + sharedPrefrencesClass.getOpenApplication("counter"));
        }
    }

    public void getInit2Share() {
        // "counter2" is incremented on every launch with no condition.
        sharedPrefrencesClass.saveOpenappshare("counter2", sharedPrefrencesClass.getOpenApplicationShare("counter2") + 1);
    }
}
