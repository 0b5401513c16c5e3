/*
 * Exercises the screen shown after a picture is saved. It receives the file path as the intent's
 * data, shows the picture, and offers download, share buttons and a chooser. The helper picture
 * writes a half-red, half-blue bitmap as JPEG or PNG. open builds the activity for a path and a
 * connectivity case, and shown pulls the displayed bitmap out of the image view. The tests cover
 * EXIF rotation and layout, a missing file, the PNG written by download, share intents for
 * registered and unregistered apps, and the up arrow.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.zenmenia.textonphotosquotescreatorphotoeditor.R;
import com.zenmenia.textonphotosquotescreatorphotoeditor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SaveActivityTest {

    /** A 40 x 20 picture, left half red and right half blue, saved as MainActivity saves it. */
    private static File picture(Bitmap.CompressFormat format) throws IOException {
        // Width 40 and height 20 differ, so any quarter turn shows up as swapped dimensions.
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // Columns 20 to 39 turn blue, so the two halves differ and a wrong rotation or a pixel
        // change is visible, unlike with a plain fill.
        for (int x = 20; x < 40; x++) {
            for (int y = 0; y < 20; y++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        // Every call writes to the same file name, so each call overwrites the picture made by the
        // previous call.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picture");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the JPEG close to the source colours; PNG is lossless and ignores
            // the value.
            bitmap.compress(format, 100, out);
        }
        return file;
    }

    private static SaveActivity open(File picture, boolean online) {
        Screens.setOnline(online);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveActivity.class)
                .setData(Uri.parse(picture.getAbsolutePath()));
        return Robolectric.buildActivity(SaveActivity.class, intent).setup().get();
    }

    private static Bitmap shown(SaveActivity save) {
        return ((BitmapDrawable) ((ImageView) save.findViewById(R.id.imageView)).getDrawable()).getBitmap();
    }

    @Test
    public void showsThePictureTurnedByItsExifOrientation() throws Exception {
        File jpeg = picture(Bitmap.CompressFormat.JPEG);
        ExifInterface exif = new ExifInterface(jpeg.getPath());
        // ORIENTATION_ROTATE_90 marks the picture as needing a quarter turn, so the 40 x 20 image
        // must be shown as 20 wide and 40 high.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        SaveActivity save = open(jpeg, false);

        assertEquals(20, shown(save).getWidth());
        assertEquals(40, shown(save).getHeight());
        // Offline, the save message appears in a snackbar and the bottom ad area is GONE rather
        // than merely invisible.
        assertEquals(save.getString(R.string.save_img_msg), Screens.snackbar(save));
        assertEquals(View.GONE, save.findViewById(R.id.ads_bottom).getVisibility());
        View picture = save.findViewById(R.id.imageView);
        int[] pictureAt = new int[2];
        int[] barAt = new int[2];
        picture.getLocationInWindow(pictureAt);
        save.findViewById(R.id.share_bar).getLocationInWindow(barAt);
        assertTrue(picture.getHeight() > 0);
        // The picture's bottom edge (window y plus height) must not pass the top of the share bar;
        // for example, a picture at y 100 with height 500 needs the bar at y 600 or lower.
        assertTrue(pictureAt[1] + picture.getHeight() <= barAt[1]);
    }

    @Test
    public void aMissingFileOpensWithThePlaceholder() throws Exception {
        SaveActivity save = open(new File(RuntimeEnvironment.getApplication().getFilesDir(), "missing"), false);

        // sameAs compares size, config and every pixel, so the shown bitmap must match a fresh
        // decode of the ic_nothing drawable exactly.
        assertTrue(shown(save).sameAs(BitmapFactory.decodeResource(save.getResources(), R.drawable.ic_nothing)));
    }

    @Test
    public void downloadWritesAPngWithThePicturesPixels() throws Exception {
        File png = picture(Bitmap.CompressFormat.PNG);
        SaveActivity save = open(png, true);
        // Online, the bottom ad area is visible, the reverse of the offline case above.
        assertEquals(View.VISIBLE, save.findViewById(R.id.ads_bottom).getVisibility());

        save.findViewById(R.id.ldownload).performClick();

        // The download is expected in a Text on Photo folder under the public Pictures directory;
        // exactly one file there means the click saved once.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Text on Photo").listFiles();
        assertEquals(1, saved.length);
        // The name must be TextOnPhoto_, eight digits, an underscore, three two-digit groups
        // joined by underscores, and .png.
        assertTrue(saved[0].getName().matches("TextOnPhoto_\\d{8}_\\d\\d_\\d\\d_\\d\\d\\.png"));
        // Comparing decoded pixels of the source and the copy shows the PNG holds the same
        // picture, whatever bytes encode it.
        assertTrue(BitmapFactory.decodeFile(png.getPath()).sameAs(BitmapFactory.decodeFile(saved[0].getPath())));
    }

    @Test
    public void sharesGoToAnInstalledAppOrSayItIsMissingAndMoreOpensTheChooser() throws Exception {
        SaveActivity save = open(picture(Bitmap.CompressFormat.PNG), true);
        // With checkActivities(true), Robolectric fails a start for any intent that no registered
        // activity handles, which is what produces the unregistered-app case below.
        shadowOf(save.getApplication()).checkActivities(true);
        // Registers one share target for ACTION_SEND of image/jpeg under a single package; the
        // other share button's target is left unregistered.
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Share");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/jpeg");
        shadowOf(save.getPackageManager()).addActivityIfNotPresent(whatsapp);
        shadowOf(save.getPackageManager()).addIntentFilterForActivity(whatsapp, filter);
        Screens.snackbar(save);

        save.findViewById(R.id.lwhatsupp).performClick();
        Intent share = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("image/jpeg", share.getType());
        assertEquals(save.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(save.getString(R.string.shareVia), share.getStringExtra(Intent.EXTRA_TEXT));
        // The stream is a content Uri, not the file path the activity was given.
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        // One insert statement on the content resolver shows that the image was inserted once to
        // obtain that Uri.
        assertEquals(1, shadowOf(save.getContentResolver()).getInsertStatements().size());

        save.findViewById(R.id.ltwitter).performClick();
        // No intent is queued for the unregistered target; the user is told it is missing through
        // a snackbar instead.
        assertEquals(null, shadowOf(save).getNextStartedActivity());
        assertEquals("Application  not Installed", Screens.snackbar(save));

        shadowOf(save.getApplication()).checkActivities(false); // the system's chooser is not listed here
        save.findViewById(R.id.lmore).performClick();
        Intent chooser = shadowOf(save).getNextStartedActivity();
        // The chooser wraps the share intent in EXTRA_INTENT, so the stream is read one level
        // down.
        assertEquals("Share Image", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("content", ((Uri) ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT))
                .getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void upArrowOfflineGoesBack() throws Exception {
        SaveActivity save = open(picture(Bitmap.CompressFormat.PNG), false);

        save.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));

        // Offline, the up arrow finishes the screen.
        assertTrue(save.isFinishing());
    }
}
