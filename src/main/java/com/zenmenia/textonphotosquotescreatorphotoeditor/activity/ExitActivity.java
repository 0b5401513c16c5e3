/*
 * Full-screen exit prompt that shows a native ad and an interstitial ad, then offers three image
 * buttons: quit the app, return to SelectActivity, or open the app's store page. Back is ignored,
 * so the buttons are the only way off this screen. Quitting closes the task's activities and then
 * ends the process.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmenia.textonphotosquotescreatorphotoeditor.R;
import com.zenmenia.textonphotosquotescreatorphotoeditor.SelectActivity;
import com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse.CommonInterstitial;
import com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse.NativeAdClass;

public class ExitActivity extends AppCompatActivity {

    /**
     * Empty override swallows the Back key, so the user must press one of the three buttons.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        // Hides the status bar, and the action bar is hidden next, so the layout fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        FrameLayout frameLayout=findViewById(R.id.mainContainer);
        ImageView square=findViewById(R.id.img_square);
        // Passes the ad container and the square image view to NativeAdClass, which decides what
        // they show.
        NativeAdClass.FanbNativeAd(this,frameLayout,square);
        CommonInterstitial.ShowInterstitialAd(this);

        ImageView mExit_yes = findViewById(R.id.exit_yes);
        ImageView mExit_no = findViewById(R.id.exit_no);
        ImageView mExit_rate = findViewById(R.id.exit_rate_now);

        mExit_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity closes this activity and every activity below it in the task with
                // the same affinity; System.exit(0) then ends the process, so no app state stays
                // in memory.
                finishAffinity();
                finish();
                System.exit(0);

            }
        });

        mExit_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts SelectActivity in place of this one, so Back there reaches this screen anew.
                startActivity(new Intent(ExitActivity.this, SelectActivity.class));
                finish();
            }
        });
        mExit_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW on the store URL lets the system choose a store app or a browser to
                // open it.
                Intent i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.zenmenia.textonphotosquotescreatorphotoeditor"));
                startActivity(i);
            }
        });

    }


}
