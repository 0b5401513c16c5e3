/*
 * Checks SelectActivity, the home screen, under Robolectric: the store, rate and share entries
 * online and offline, a Wi-Fi-only connection, back and the help entry, and the photo path from
 * gallery or camera through permissions and cropping into the editor. Screens.setOnline sets up
 * the connection before the screen is built. ShadowActivity records the intents the screen starts,
 * and each test takes them in order with getNextStartedActivity. Results from other screens come
 * back through receiveResult or direct calls to onActivityResult and onRequestPermissionsResult.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.ImageView;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zenmenia.textonphotosquotescreatorphotoeditor.activity.ExitActivity;
import com.zenmenia.textonphotosquotescreatorphotoeditor.activity.HelpSupportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SelectActivityTest {
    /**
     * The three permissions the photo entries ask for; tests grant or refuse them together.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Sets the connection state first, then creates, starts and resumes the screen.
     */
    private SelectActivity open(boolean online) {
        Screens.setOnline(online);
        return Robolectric.buildActivity(SelectActivity.class).setup().get();
    }

    @Test
    public void onlineEntriesOpenStoreAndShare() {
        SelectActivity home = open(true);
        ShadowActivity shadow = shadowOf(home);

        // More apps opens the developer's store page as a VIEW intent.
        home.findViewById(R.id.l_moreApps).performClick();
        assertEquals("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID",
                shadow.getNextStartedActivity().getDataString());
        home.findViewById(R.id.l_rateApp).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(),
                shadow.getNextStartedActivity().getDataString());
        // Share goes out as a chooser wrapping an ACTION_SEND intent.
        home.findViewById(R.id.l_shareApp).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void offlineEntriesShowTheOfflineMessage() {
        SelectActivity home = open(false);

        // Offline, none of the three entries starts anything; the snackbar then shows the offline
        // message.
        for (int id : new int[]{R.id.l_moreApps, R.id.l_rateApp, R.id.l_shareApp}) {
            home.findViewById(id).performClick();
            assertNull(shadowOf(home).getNextStartedActivity());
        }
        assertEquals(home.getString(R.string.offline_message), Screens.snackbar(home));
    }

    @Test
    public void aWifiOnlyDeviceIsOnline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no mobile network info at all and Wi-Fi connected, the screen still counts as
        // online.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                null, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        SelectActivity home = Robolectric.buildActivity(SelectActivity.class).setup().get();

        home.findViewById(R.id.l_rateApp).performClick();

        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void backOpensTheExitScreen() {
        SelectActivity home = open(true);

        // Back opens the exit screen and finishes the home screen.
        home.onBackPressed();

        assertEquals(ExitActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void moreOpensHelpAndSupport() {
        SelectActivity home = open(true);

        home.findViewById(R.id.l_more).performClick();

        assertEquals(HelpSupportActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void galleryPicksThenCropsThenOpensTheEditor() throws Exception {
        SelectActivity home = open(true);
        ShadowActivity shadow = shadowOf(home);

        // Without permissions, the gallery entry first requests them, which Robolectric records as
        // an ACTION_REQUEST_PERMISSIONS intent.
        home.findViewById(R.id.l_gallery).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        // The grant goes into the shadow application first, then the result is delivered by hand
        // as the system would.
        shadowOf(home.getApplication()).grantPermissions(PERMISSIONS);
        home.onRequestPermissionsResult(SelectActivity.PERMISSION_REQUEST_CODE, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED,
                        PackageManager.PERMISSION_GRANTED});
        // With the grant, the screen starts a chooser for result around an ACTION_PICK intent,
        // using PICK_IMAGE as its request code.
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(SelectActivity.PICK_IMAGE, chooser.requestCode);
        assertEquals(Intent.ACTION_PICK,
                ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The picked image goes on to UCropActivity as its input; the output is the file named
        // MainActivity in the cache directory, the same file Editor.open writes.
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(picked, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        assertEquals(Uri.fromFile(new File(home.getCacheDir(), "MainActivity")), output);

        // A real PNG is written at the crop output so that the editor has something to load.
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A successful crop opens the editor with the output Uri under "uri", and the editor shows
        // it.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(output, editor.getParcelableExtra("uri"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, editor).setup().get();
        assertNotNull(((ImageView) main.findViewById(R.id.img_photo)).getDrawable());
    }

    @Test
    public void cameraWritesIntoAProvidedFileThenCropsItEvenIfTheProcessDiedMeanwhile() throws Exception {
        Screens.setOnline(true);
        ActivityController<SelectActivity> controller = Robolectric.buildActivity(SelectActivity.class).setup();
        SelectActivity home = controller.get();
        shadowOf(home.getApplication()).grantPermissions(PERMISSIONS);
        // Registers a camera activity for ACTION_IMAGE_CAPTURE so that the capture intent
        // resolves.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(camera, filter);

        // Permissions are already granted, so the click goes straight to the camera.
        home.findViewById(R.id.l_camera).performClick();

        ShadowActivity.IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera writes to a content Uri from the app's FileProvider authority, backed by a
        // new JPEG_EDIT_IMAGE .jpg file in the app's external Pictures directory.
        Uri target = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.zenmenia.textonphotosquotescreatorphotoeditor.fileprovider", target.getAuthority());
        File[] photos = home.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, photos.length);
        assertTrue(photos[0].getName().matches("JPEG_EDIT_IMAGE.*\\.jpg"));
        assertTrue(target.getPath().endsWith(photos[0].getName()));

        // The process dies while the camera is open, and the screen comes back from its saved state.
        Bundle state = new Bundle();
        // Saves state and destroys the screen, then clears the static mCurrentPhotoPath by
        // reflection, so the rebuilt screen can find the photo only through the saved Bundle.
        controller.pause().stop().saveInstanceState(state).destroy();
        Field path = SelectActivity.class.getDeclaredField("mCurrentPhotoPath");
        path.setAccessible(true);
        path.set(null, null);
        SelectActivity after = Robolectric.buildActivity(SelectActivity.class).setup(state).get();
        // The camera result carries no data, yet the rebuilt screen still sends the photo file on
        // to cropping.
        after.onActivityResult(capture.requestCode, Activity.RESULT_OK, null);
        Intent crop = shadowOf(after).getNextStartedActivityForResult().intent;
        assertEquals(Uri.fromFile(photos[0]), crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
    }

    @Test
    public void anInterruptedRequestAsksNothingAndRefusedForGoodOffersTheAppSettings() {
        SelectActivity home = open(true);

        home.findViewById(R.id.l_camera).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        // Empty arrays mean an interrupted request: no dialog is shown.
        home.onRequestPermissionsResult(SelectActivity.PERMISSION_REQUEST_CODE, new String[0], new int[0]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // All three refused makes the screen show a dialog whose positive button opens the app's
        // details page in the system settings.
        home.onRequestPermissionsResult(SelectActivity.PERMISSION_REQUEST_CODE, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
                        PackageManager.PERMISSION_DENIED});

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent names this app by its package name.
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
    }

    @Test
    public void cropWithoutOutputSaysSo() {
        SelectActivity home = open(true);

        // A crop result without an output Uri starts nothing and shows the cannot_retrive message
        // instead.
        home.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent());

        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.cannot_retrive), Screens.snackbar(home));
    }
}
