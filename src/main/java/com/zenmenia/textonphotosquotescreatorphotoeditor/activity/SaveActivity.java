/*
 * Shows an image passed in through the launching Intent and lets the user share it to one chosen
 * app or save it as a PNG in the public Pictures folder. onCreate finds the views and decodes the
 * file named by the Intent data through rotateImage. That method shrinks very wide images and
 * turns them upright by their EXIF tag, and the result goes into the ImageView. The fields bitmap
 * and mBitmap both come from this step. The app-specific shares insert mBitmap into MediaStore,
 * the generic share looks up a MediaStore Uri for imgFile, and the download writes bitmap.
 * clickEvent must run after init, since it wires the views init finds and creates the connection
 * checker that the Up button uses.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.InterstitialAd;
import com.zenmenia.textonphotosquotescreatorphotoeditor.MainActivity;
import com.zenmenia.textonphotosquotescreatorphotoeditor.R;
import com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse.BannerAds;
import com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse.CommanStuff;
import com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse.CommonInterstitial;
import com.zenmenia.textonphotosquotescreatorphotoeditor.utill.ConnectionDetector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SaveActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = SaveActivity.class.getName();
    private Context mContext;
    private RelativeLayout mRelativeMain;
    ProgressDialog dialog;
    /**
     * Not used by the save path: saveImageToExternal declares its own local file.
     */
    private File file;
    private ImageView mImgView;
    String root = Environment.getExternalStorageDirectory().toString();
    private File directory;
    private RelativeLayout mRelativeBottom, mRelative;
    InterstitialAd mInterstitialAd;
    private LinearLayout mFaceBook, mWhatussUp, mInsta, mTwitter, mTmore, mDownload;
    private ConnectionDetector mConnectionDetector;
    private NativeAdLayout nativeBannerAdLayout;
    private CardView linear_ads;
    /**
     * Data Uri of the launching Intent; its string form is used directly as a file path for
     * imgFile.
     */
    private Uri uri;
    private File imgFile;
    private int bitmapWidth = 0, bitmapHeight = 0;
    /**
     * Stays false, so rotateImage always applies the EXIF rotation for the image decoded here.
     */
    private boolean isRotate = false;
    private ConnectionDetector connectionDetector;
    /**
     * bitmap is the decoded, upright image and may be null if decoding failed; mBitmap is whatever
     * the ImageView holds after onSelectFromCameraResult has run.
     */
    Bitmap bitmap, mBitmap;

    static {
        // Runs once when the class loads; if the native library is absent, class initialization
        // fails with UnsatisfiedLinkError before any activity code runs.
        System.loadLibrary("NativeImageProcessor");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#000000'>Save Image</font>"));
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_back));

        Fresco.initialize(getApplicationContext());
        AudienceNetworkAds.initialize(this);
        mContext = this;
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        CommonInterstitial.ShowInterstitialAd(this);
        init();
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        CommanStuff.snakbarMsg(mRelativeMain, getResources().getString(R.string.save_img_msg), this);
        Intent intent = getIntent();
        if (intent != null) {
            // Must follow init(), because onSelectFromCameraResult writes into mImgView.
            onSelectFromCameraResult(intent);
            // Reads the bitmap back from the view rather than the field, so if decoding failed
            // this is the layout's own drawable, which must then be a BitmapDrawable for the cast
            // to work.
            mBitmap = ((BitmapDrawable) mImgView.getDrawable()).getBitmap();
        }
        // Also creates mConnectionDetector, which onOptionsItemSelected needs later.
        clickEvent();
    }

    private void onSelectFromCameraResult(Intent data) {
        if (data != null) {
            try {
                uri = data.getData();
                imgFile = new File(uri.toString());
                bitmap = rotateImage(imgFile.getAbsolutePath(), isRotate);
            } catch (Exception e) {
                // Any failure leaves bitmap null, so the block below skips and the view is left
                // unchanged.
                e.printStackTrace();
            }
        }
        if (bitmap != null) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            // Clearing the image before changing the layout params makes the view re-measure for
            // the new bitmap's size.
            mImgView.setImageBitmap(null);
            mImgView.setLayoutParams(lp);
            mImgView.setImageBitmap(bitmap);

        }
    }

    public void shareImage(Context context, Bitmap bitmap) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        // The bitmap parameter is not used; the stream comes from imgFile, the file the Intent
        // pointed to.
        Uri screenshotUri = getshareimageUri(context, imgFile);   // saved screenshot uri
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "" + context.getResources().getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
        context.startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }


    void transfer() {
        startActivity(new Intent(SaveActivity.this, MainActivity.class));
        finish();
    }

    private void init() {
        mImgView = findViewById(R.id.imageView);
        mRelativeBottom = findViewById(R.id.ads_bottom);
        mRelativeMain = findViewById(R.id.relativemain);
        mRelative = findViewById(R.id.relative);
        mFaceBook = findViewById(R.id.lfacebook);
        mWhatussUp = findViewById(R.id.lwhatsupp);
        mInsta = findViewById(R.id.linsta);
        mTwitter = findViewById(R.id.ltwitter);
        mTmore = findViewById(R.id.lmore);
        mDownload = findViewById(R.id.ldownload);
    }


    private void clickEvent() {
        mFaceBook.setOnClickListener(this);
        mWhatussUp.setOnClickListener(this);
        mInsta.setOnClickListener(this);
        mTwitter.setOnClickListener(this);
        mTmore.setOnClickListener(this);
        mDownload.setOnClickListener(this);
        mConnectionDetector = new ConnectionDetector();
        // The banner row is shown only when a connection is found; otherwise it is hidden so it
        // takes no space.
        if (mConnectionDetector.check_internet(SaveActivity.this)) {
            mRelativeBottom.setVisibility(View.VISIBLE);
            BannerAds.FANBannerAd(SaveActivity.this, findViewById(R.id.banner_container));
        } else {
            mRelativeBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Online, Up shows the blocking progress dialog together with the interstitial and
            // leaves this screen open; offline, it behaves like Back.
            if (mConnectionDetector.check_internet(SaveActivity.this)) {
                dialog.show();
                CommonInterstitial.ShowInterstitialAd(this);
            } else onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Returns null when the path is null or the file cannot be decoded. If EXIF cannot be read, it
     * returns the downsampled bitmap without rotation.
     */
    private Bitmap rotateImage(String file_path, Boolean trending) {
        int orientation = 0;
        Bitmap bmp = null;
        if (file_path != null) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // First pass reads only the pixel size, so the sample factor can be picked before
                // any pixels are allocated.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file_path, options);
                int scale = 1;
                // Thresholds are checked in ascending order and later ones overwrite earlier ones:
                // width 9000 gives scale 4, 12000 gives 8, and 4000 stays 1. Height is never
                // considered.
                if (options.outWidth > 5000) {
                    scale = 2;
                }
                if (options.outWidth > 8000) {
                    scale = 4;
                }
                if (options.outWidth > 10000) {
                    scale = 8;
                }
                if (options.outWidth > 15000) {
                    scale = 8;
                }
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = scale;
                bmp = BitmapFactory.decodeFile(file_path, o2);
                ExifInterface exif = null;
                try {
                    exif = new ExifInterface(file_path);
                } catch (IOException io) {
                }
                if (exif != null) {
                    int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                    // With trending true the angle stays 0, but the bitmap is still copied through
                    // createBitmap below.
                    orientation = 0;
                    if (!trending) {
                        switch (exifOrientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                orientation = 90;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                orientation = 180;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                orientation = 270;
                                break;
                            default:
                                orientation = 0;
                                break;
                        }
                    }
                    bitmapWidth = bmp.getWidth();
                    bitmapHeight = bmp.getHeight();
                    Matrix matrix = new Matrix();
                    // Rotating about the centre before createBitmap lets Bitmap.createBitmap
                    // translate the result to fit. For a 6000x4000 photo tagged ROTATE_90, scale 2
                    // decodes 3000x2000, and the output is 2000x3000.
                    matrix.setRotate(orientation, (float) bitmapWidth / 2,
                            (float) bitmapHeight / 2);
                    System.gc();
                    int w1, h1;
                    // The crop size is derived from the original bounds divided by scale rather
                    // than from the decoded bitmap; it matches only when the decoder applies
                    // exactly that factor.
                    w1 = (options.outWidth / scale);
                    h1 = (options.outHeight / scale);
                    bmp = Bitmap.createBitmap(bmp, 0, 0, w1, h1, matrix, true);
                }
            } catch (Exception e) {
            }
        }
        return bmp;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lfacebook:
                // The four app buttons send mBitmap, the image taken from the view, and target the
                // app by package name.
                shareImageData("com.facebook.katana", mBitmap);
                break;
            case R.id.lwhatsupp:
                shareImageData("com.whatsapp", mBitmap);
                break;
            case R.id.linsta:
                shareImageData("com.instagram.android", mBitmap);

                break;
            case R.id.ltwitter:
                shareImageData("com.twitter.android", mBitmap);
                break;
            case R.id.lmore:
                // "More" opens the system chooser for the original file and does not pass through
                // MediaStore.insertImage.
                shareImage(this, bitmap);
                break;
            case R.id.ldownload:
                // Timestamped name, for example "TextOnPhoto_20240131_14_05_09". Saves within the
                // same second share a name and overwrite each other.
                String imgname = "TextOnPhoto_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss").format(new Date());
                try {
                    // Writes bitmap, not mBitmap. If it is null, compress throws, and the caller
                    // sees the IOException raised in the catch block.
                    saveImageToExternal(imgname, bitmap);
                    CommanStuff.snakbarMsg(mRelativeMain, getResources().getString(R.string.save_img_msg), this);
                } catch (IOException e) {
                    e.printStackTrace();
                    CommanStuff.snakbarMsg(mRelativeMain, getResources().getString(R.string.save_failed_msg), this);
                }
                break;
        }
    }

    /**
     * Prefers an existing MediaStore row whose DATA column equals the file's absolute path. Only
     * when no row exists and the file is on disk does it insert a new one. A SecurityException
     * yields null.
     */
    public Uri getshareimageUri(Context mContext, File screenShot) {
        Uri imageUri = null;
        try {
            String filePath = screenShot.getAbsolutePath();
            Cursor cursor = mContext.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID},
                    MediaStore.Images.Media.DATA + "=? ",
                    new String[]{filePath}, null);
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                cursor.close();
                // Builds a content Uri of the form EXTERNAL_CONTENT_URI/id from the row's _ID.
                imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Integer.toString(id));
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                if (screenShot.exists()) {
                    // MediaStore no longer lets apps write the DATA column: it copies the picture in.
                    imageUri = Uri.parse(MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                            BitmapFactory.decodeFile(filePath), screenShot.getName(), null));
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return imageUri;
    }


    public void shareImageData(String app, Bitmap image) {
        try {
            // Every app share adds another entry to the gallery, since the image is inserted again
            // on each tap.
            String path = MediaStore.Images.Media.insertImage(getContentResolver(), image, "Image Description", null);
            // The stream attached is the gallery copy of image just inserted.
            Uri sendImage = Uri.parse(path);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Setting the package means no chooser appears. Any exception, including the one
            // thrown when that package is missing, falls into the catch and shows the same
            // not-installed message.
            shareIntent.setPackage(app);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "" + mContext.getResources().getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_STREAM, sendImage);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "" + mContext.getResources().getString(R.string.shareVia));
            shareIntent.setType("image/jpeg");
            // Lets the target app read the MediaStore Uri without needing its own storage
            // permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(shareIntent);
        } catch (Exception e) {
            CommanStuff.snakbarMsg(mRelativeMain, "Application  not Installed", this);
        }
    }

    public void saveImageToExternal(String imgName, Bitmap bm) throws IOException {
        File file = null;
        // On any supported SDK this is true, so file is set before it is dereferenced below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            String appdirectory = "Text on Photo";
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appdirectory);
        }
        // mkdirs creates the "Text on Photo" folder under Pictures, along with any missing parent
        // folders.
        if (!file.exists() && !file.isDirectory()) {
            file.mkdirs();
        }
        File fileImage = new File(file, imgName + ".png");
        // Opened outside the try, so a FileNotFoundException here reaches the caller directly and
        // no partial file is deleted.
        FileOutputStream out = new FileOutputStream(fileImage);
        try {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            // The scan makes the new file appear in gallery apps; the callback only logs the path
            // and the Uri it was given.
            MediaScannerConnection.scanFile(mContext, new String[]{fileImage.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                    Log.i("ExternalStorage", "Scanned " + path + ":");
                    Log.i("ExternalStorage", "-> uri=" + uri);
                }
            });
        } catch (Exception e) {
            // Any failure while writing is reported to the caller only as a plain IOException, and
            // the unfinished file is removed.
            out.close();
            fileImage.delete();
            throw new IOException();
        }
    }


}
