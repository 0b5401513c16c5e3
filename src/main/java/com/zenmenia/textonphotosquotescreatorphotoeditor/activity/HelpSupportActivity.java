/*
 * "More" screen listing the app version and four rows: more apps, rate, share and privacy policy.
 * onCreate styles the action bar white with black text, initialises the Audience Network SDK,
 * shows an interstitial, then calls init and getCode in that order. init binds the views that
 * onClick and getCode use. Each row tap checks connectivity through the shared ConnectionDetector
 * and hands off to an AllKeyStore method when online. Offline, it shows a snackbar on the main
 * layout. The bottom banner is loaded only if the device was online when the screen was created.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.facebook.ads.AudienceNetworkAds;
import com.zenmenia.textonphotosquotescreatorphotoeditor.R;
import com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse.AllKeyStore;
import com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse.BannerAds;
import com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse.CommanStuff;
import com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse.CommonInterstitial;
import com.zenmenia.textonphotosquotescreatorphotoeditor.utill.ConnectionDetector;

public class HelpSupportActivity extends AppCompatActivity implements View.OnClickListener {

    public Context mContext;
    private  RelativeLayout mRelative_moreApps, mRelative_rateApp, mRelative_shareApp,mRelative_privacy_policy,mRelativeBottom,mRelativeMain;
    private ConnectionDetector mConnectionDetector;
    private static String TAG =HelpSupportActivity.class.getCanonicalName();
    private TextView mTxt_code;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help_support);
        // The action bar gets a white background, a black "More" title set through HTML font
        // colour, and a custom back icon, in place of the theme's defaults.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#000000'>More</font>"));
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_back));

        // The Audience Network SDK is initialised before init() requests the banner ad.
        AudienceNetworkAds.initialize(this);


        mContext = this;
        // A single detector is kept, so that init and every row tap reuse it for connectivity
        // checks.
        mConnectionDetector =new ConnectionDetector();

        CommonInterstitial.ShowInterstitialAd(this);

        // init must run before getCode, because getCode writes to mTxt_code, which init binds.
        init();
        getCode();
    }

    private void init() {

        mRelativeBottom=findViewById(R.id.ads_bottom);

        mRelativeMain=findViewById(R.id.relativeMain);

        mTxt_code= findViewById(R.id.version_code);

        mRelative_moreApps = findViewById(R.id.R_MoreApps);
        mRelative_rateApp = findViewById(R.id.R_RateApp);
        mRelative_shareApp =findViewById(R.id.R_ShareApps);
        mRelative_privacy_policy = findViewById(R.id.R_privacypolicy);
        mRelative_moreApps.setOnClickListener(this);
        mRelative_rateApp.setOnClickListener(this);
        mRelative_shareApp.setOnClickListener(this);
        mRelative_privacy_policy.setOnClickListener(this);

        // Connectivity is checked once here: offline, the banner area is hidden with GONE so it
        // takes no space. If the network comes back later, the banner is not loaded until the
        // activity is created again.
        if (mConnectionDetector.check_internet(HelpSupportActivity.this)) {
            mRelativeBottom.setVisibility(View.VISIBLE);
            LinearLayout linearLayout=findViewById(R.id.banner_container);
            BannerAds.FANBannerAd(this,linearLayout);

        }else {
            mRelativeBottom.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the action bar is handled like the hardware Back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Reads this package's own PackageInfo with flags 0 and puts its versionName, in Roboto Light,
     * into the version text view.
     */
    public void getCode(){
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        assert pInfo != null;

        String version=pInfo.versionName;

        Typeface font = ResourcesCompat.getFont(this, R.font.roboto_light);
        mTxt_code.setText(version);
        mTxt_code.setTypeface(font);
    }



    @Override
    public void onClick(View v) {
        // Every row follows the same rule: if the device is online, it delegates to the matching
        // AllKeyStore action for this activity. If it is offline, it shows the offline_message
        // string as a snackbar anchored to mRelativeMain. Ids not listed here are ignored.
        switch (v.getId()){
            case R.id.R_MoreApps:
                if (mConnectionDetector.check_internet(HelpSupportActivity.this)){
                    AllKeyStore.MoreApp(HelpSupportActivity.this);
                }else {
                    CommanStuff.snakbarMsg(mRelativeMain,getResources().getString(R.string.offline_message),HelpSupportActivity.this);
                }
                break;
            case R.id.R_RateApp:
                if (mConnectionDetector.check_internet(HelpSupportActivity.this)){
                    AllKeyStore.RateApp(HelpSupportActivity.this);
                }else {
                    CommanStuff.snakbarMsg(mRelativeMain,getResources().getString(R.string.offline_message),HelpSupportActivity.this);

                }
                break;
            case R.id.R_ShareApps:
                if (mConnectionDetector.check_internet(HelpSupportActivity.this)){
                    AllKeyStore.ShareApp(HelpSupportActivity.this);
                }else {
                    CommanStuff.snakbarMsg(mRelativeMain,getResources().getString(R.string.offline_message),HelpSupportActivity.this);

                }
                break;
            case R.id.R_privacypolicy:
                if (mConnectionDetector.check_internet(HelpSupportActivity.this)){
                    AllKeyStore.privacy(HelpSupportActivity.this);
                }else {
                    CommanStuff.snakbarMsg(mRelativeMain,getResources().getString(R.string.offline_message),HelpSupportActivity.this);

                }
                break;
        }
    }
}
