/*
 * Serves as the home screen where the user takes a photo with the camera or picks one from the
 * gallery and hands it on to MainActivity, with links to rate, share, more apps and help. A click
 * records chooseAction and checks runtime permissions; if they are held the camera or picker
 * starts at once, otherwise onRequestPermissionsResult resumes the same action after the grant.
 * onActivityResult receives the image, sends it through UCrop on API 23 and up, and
 * handleCropResult forwards the cropped uri. The camera path needs createImageFile to store
 * mCurrentPhotoPath before the capture intent is launched.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.snackbar.Snackbar;
import com.zenmenia.textonphotosquotescreatorphotoeditor.activity.ExitActivity;
import com.zenmenia.textonphotosquotescreatorphotoeditor.activity.HelpSupportActivity;
import com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse.AllKeyStore;
import com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse.CommanStuff;
import com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse.NativeAdClass;
import com.zenmenia.textonphotosquotescreatorphotoeditor.utill.ConnectionDetector;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SelectActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int PICK_IMAGE = 101;
    /**
     * Both permission helpers use this one code, so a single branch in onRequestPermissionsResult
     * handles camera and gallery requests alike.
     */
    public static final int PERMISSION_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST = 100;
    /**
     * Time in milliseconds of the last call to exitApplication, compared against a 3000 ms window
     * there.
     */
    public static long back_pressed;
    /**
     * 1 means camera and 2 means gallery; it is set before permissions are asked so the grant
     * callback knows which action to resume.
     */
    static private int chooseAction = 0;
    /**
     * Static because the camera app writes to this file and returns no data. onActivityResult
     * rebuilds the image uri from this path, which the saved state keeps if the process dies.
     */
    static private String mCurrentPhotoPath;
    public static int count = 0;
    /**
     * File name in the cache directory that receives UCrop output; each crop overwrites the
     * previous one.
     */
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "MainActivity";
    private LinearLayout mCamera, mGallery, mRateApp, mShareApp, mMoreApps;
    private RelativeLayout mRelativeMain, mRelativeBottom;
    private AlertDialog alertSimpleDialog;
    private ConnectionDetector mConnectionDetector;
    private Context mContext;
    Uri uri = null;
    Uri tempUri = null;

    AlertDialog alertExitDialog = null;
    /**
     * When set, it takes over back handling from onBackPressed.
     */
    protected OnBackPressedListener mOnBackPressedListener;
    static {
        // Runs once when the class loads, before any layout is inflated, so AppCompat can load
        // vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_main);
        getSupportActionBar().hide();
        // Audience Network is initialized here so the native ad requested in init can load.
        AudienceNetworkAds.initialize(this);
        mContext = this;
        mConnectionDetector = new ConnectionDetector();
        // After process death the static path is gone; restoring it lets a pending camera result
        // still find its file.
        if (savedInstanceState != null) {
            mCurrentPhotoPath = savedInstanceState.getString("photoPath");
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", mCurrentPhotoPath);
    }

    /**
     * Called from onResume, so views are looked up and the ad area is shown or hidden again every
     * time the screen returns; offline, the bottom ad area is removed from layout.
     */
    private void init() {
        mRelativeBottom = findViewById(R.id.ads_bottom);
        mRelativeMain = findViewById(R.id.relativeMain);
        mCamera = findViewById(R.id.l_camera);
        mGallery = findViewById(R.id.l_gallery);
        mMoreApps = findViewById(R.id.l_moreApps);
        mShareApp = findViewById(R.id.l_shareApp);
        mRateApp = findViewById(R.id.l_rateApp);

        clickPerform();
        if (mConnectionDetector.check_internet(SelectActivity.this)) {
            mRelativeBottom.setVisibility(View.VISIBLE);
            NativeAdClass.FanbNativeAd(SelectActivity.this, findViewById(R.id.mainContainer),
                    findViewById(R.id.img_square));
        } else {
            mRelativeBottom.setVisibility(View.GONE);
        }
    }

    private void clickPerform() {
        mCamera.setOnClickListener(this);
        mGallery.setOnClickListener(this);
        mMoreApps.setOnClickListener(this);
        mShareApp.setOnClickListener(this);
        mRateApp.setOnClickListener(this);
        findViewById(R.id.l_more).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        init();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.l_camera:
                chooseAction = 1;
                // Below API 23 permissions are granted at install, so the camera starts directly;
                // otherwise requestPermission returns false when it has started a request, and the
                // camera is launched later from onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (requestPermission(SelectActivity.this)) {
                        dispatchTakePictureIntent();
                    }
                } else {
                    dispatchTakePictureIntent();
                }
                break;

            case R.id.l_gallery:
                // The gallery needs only the storage permissions, so it uses
                // requestStoragePermission rather than the camera check.
                chooseAction = 2;
                if (Build.VERSION.SDK_INT >= 23) {
                    if (requestStoragePermission(SelectActivity.this)) {
                        pickImage();
                    }
                } else {
                    pickImage();
                }

                break;

            // Rate, share and more-apps actions need a network; offline they show the offline
            // message in a snackbar on mRelativeMain instead.
            case R.id.l_moreApps:
                if (mConnectionDetector.check_internet(SelectActivity.this)) {
                    AllKeyStore.MoreApp(SelectActivity.this);
                } else {
                    CommanStuff.snakbarMsg(mRelativeMain, getResources().getString(R.string.offline_message), this);
                }
                break;

            case R.id.l_rateApp:
                if (mConnectionDetector.check_internet(SelectActivity.this)) {
                    AllKeyStore.RateApp(SelectActivity.this);
                } else {
                    CommanStuff.snakbarMsg(mRelativeMain, getResources().getString(R.string.offline_message), this);
                }
                break;

            case R.id.l_shareApp:
                if (mConnectionDetector.check_internet(SelectActivity.this)) {
                    AllKeyStore.ShareApp(SelectActivity.this);
                } else {
                    CommanStuff.snakbarMsg(mRelativeMain, getResources().getString(R.string.offline_message), this);
                }

                break;

            case R.id.l_more:
                startActivity(new Intent(SelectActivity.this, HelpSupportActivity.class));
                break;
        }
    }

    public void pickImage() {
        // ACTION_PICK over external image content, wrapped in a chooser; the picked image comes
        // back to onActivityResult with PICK_IMAGE.
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), PICK_IMAGE);
    }

    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        // Granted only if grantResults is non-empty and every entry is granted; the loop stops at
        // the first denial, so {GRANTED, DENIED, GRANTED} yields false, and an empty array from an
        // interrupted request also yields false.
        boolean isAllPermissionGranted;
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                isAllPermissionGranted = false;
                if (grantResults.length > 0) {
                    for (int perms : grantResults) {
                        if (perms == PackageManager.PERMISSION_GRANTED) {
                            isAllPermissionGranted = true;
                        } else {
                            isAllPermissionGranted = false;
                            break;
                        }
                    }
                }
                if (isAllPermissionGranted) {
                    // Resumes whichever action triggered the request, as recorded in chooseAction.
                    if (chooseAction == 1) {
                        dispatchTakePictureIntent();
                    } else if (chooseAction == 2) {
                        pickImage();
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Permission denied permanently: point the user to the app settings
                    if (permissions.length > 0 && !shouldShowRequestPermissionRationale(permissions[0])) {
                        showSimpleDialog();
                    }
                }
                break;
        }
    }

    public void showSimpleDialog() {
        try {
            // One dialog is kept and reused, so repeated denials do not stack dialogs.
            if (alertSimpleDialog != null) {
                if (!alertSimpleDialog.isShowing()) {
                    alertSimpleDialog.show();
                }

            } else {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SelectActivity.this);
                alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
                alertDialogBuilder.setMessage("Please Allow the permissions for smooth running application.");
                alertDialogBuilder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The Settings button clears the field, so the next denial builds a fresh
                        // dialog; the dialog is not cancelable, making this button the only way to
                        // close it.
                        if (alertSimpleDialog != null)
                            alertSimpleDialog.dismiss();
                        alertSimpleDialog = null;

                        Intent i = new Intent();
                        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Opens the system details page for this app's package so the user can
                        // grant permissions there.
                        i.setData(Uri.fromParts("package", "com.zenmenia.textonphotosquotescreatorphotoeditor", null));
                        startActivity(i);
                    }
                });
                alertSimpleDialog = alertDialogBuilder.create();
                alertSimpleDialog.setCancelable(false);
                alertSimpleDialog.show();

            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK passes, and every camera result passes whatever its code, so the camera
        // branch can report a cancel itself; anything else falls to the UCrop.RESULT_ERROR check.
        if (resultCode == RESULT_OK || requestCode == CAMERA_REQUEST) {
            if (requestCode == PICK_IMAGE) {
                // The picker returns the chosen image as a content uri in the result data.
                Uri selectedImageUri = data.getData();
                if (selectedImageUri != null) {
                    chooseAction = 2;
                    // On API 23 and up the image goes through cropping first; on older versions it
                    // is sent straight to MainActivity uncropped.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        startCropActivity(selectedImageUri);
                    } else {
                        if (selectedImageUri != null) {
                            Intent intent = new Intent(SelectActivity.this, MainActivity.class);
                            intent.putExtra("uri", selectedImageUri);
                            startActivity(intent);
                        }
                    }
                }
            } else if (requestCode == CAMERA_REQUEST) {
                if (resultCode == RESULT_OK) {
                    Uri uri = Uri.fromFile(new File(mCurrentPhotoPath));
                    chooseAction = 1;
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        startCropActivity(uri);
                    } else {
                        if (uri != null) {
                            Intent intent = new Intent(SelectActivity.this, MainActivity.class);
                            removeUriFromPath(uri.toString());
                            intent.putExtra("uri", uri);
                            startActivity(intent);
                        }
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    CommanStuff.snakbarMsg(mRelativeMain, " Picture was not taken ", this);
                } else {
                    CommanStuff.snakbarMsg(mRelativeMain, " Picture was not taken ", this);
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            CommanStuff.snakbarMsg(mRelativeMain, getResources().getString(R.string.cannot_retrive), this);
        }
    }

    // Strips the leading "file://" scheme from a uri string
    public static String removeUriFromPath(String input) {
        int startPos = 7;
        int endPos = input.length();
        return input.substring(startPos, endPos);
    }

    private void startCropActivity(@NonNull Uri uri) {
        // The crop result is written to the fixed cache file and UCrop reports back to
        // onActivityResult with UCrop.REQUEST_CROP.
        UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), SAMPLE_CROPPED_IMAGE_NAME)))
                .start(this);
    }

    public void startWithUri(@NonNull Context context, @NonNull Uri uri) {
        // The image travels under the "uri" extra, the same key used by the uncropped paths to
        // MainActivity.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("uri", uri);
        context.startActivity(intent);
    }

    private void handleCropResult(@NonNull Intent result) {
        // UCrop.getOutput reads the cropped file's uri from the result intent; null means no
        // output, shown as a retrieval error.
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            startWithUri(SelectActivity.this, resultUri);
        } else {
            CommanStuff.snakbarMsg(mRelativeMain, getResources().getString(R.string.cannot_retrive), this);
        }
    }

    public void onBackPressed() {
        // Without a listener, back opens ExitActivity and finishes this screen so returning from
        // ExitActivity does not land here.
        if (mOnBackPressedListener != null) {
            mOnBackPressedListener.doBack();
        } else {
            Intent intent = new Intent(this, ExitActivity.class);
            startActivity(intent);
            this.finish();
        }
    }

    /**
     * Lets another component replace the default back behaviour by assigning
     * mOnBackPressedListener.
     */
    public interface OnBackPressedListener {
        void doBack();
    }

    public void exitApplication() {

        // Double press to exit: a press at 10000 ms with back_pressed 0 gives 3000 < 10000, so
        // only a snackbar shows; a press at 12000 ms then gives 13000 > 12000 and
        // super.onBackPressed runs, skipping this class's override.
        if (back_pressed + 3000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            final Snackbar snackbar = Snackbar.make(mRelativeMain, getResources().getString(R.string.exit_string), Snackbar.LENGTH_SHORT);
            snackbar.show();
        }
        // Updated on every call, so each press opens a new 3000 ms window.
        back_pressed = System.currentTimeMillis();
    }

    void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Proceeds only if some app can handle image capture; otherwise nothing happens.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                // An IOException here leaves photoFile null, so the camera is silently not
                // launched.
                photoFile = createImageFile();

            } catch (IOException ex) {
            }
            if (photoFile != null) {
                Uri photoURI;
                // Above KitKat the file is shared through a FileProvider content uri with the
                // given authority; older versions pass a plain file uri. Either way EXTRA_OUTPUT
                // makes the camera write the full image into photoFile.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    photoURI = FileProvider.getUriForFile(this,
                            "com.zenmenia.textonphotosquotescreatorphotoeditor.fileprovider",
                            photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    this.startActivityForResult(takePictureIntent, CAMERA_REQUEST);
                } else {
                    photoURI = Uri.fromFile(photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    this.startActivityForResult(takePictureIntent, CAMERA_REQUEST);
                }
            }
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName = "JPEG_EDIT_IMAGE";
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile inserts generated characters between prefix and suffix, so each capture
        // gets a new file in the app's external Pictures directory; a null directory makes Java
        // use the system temp directory.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path for the camera result
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Collects camera, read-storage and write-storage permissions not yet granted; on API 23 and
     * up, any missing ones are requested together and false is returned, otherwise true. The
     * context must be an Activity because of the cast; any exception, such as that cast failing,
     * returns false.
     */
    public static boolean requestPermission(Context context) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                return true;
            }
            List<String> listPermissionsNeeded = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA);
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (!listPermissionsNeeded.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions((Activity) context, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSION_REQUEST_CODE);
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same contract as requestPermission but checks only the two storage permissions, so the
     * gallery never asks for the camera.
     */
    public static boolean requestStoragePermission(Context context) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                return true;
            }
            List<String> listPermissionsNeeded = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (!listPermissionsNeeded.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions((Activity) context, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSION_REQUEST_CODE);
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
