package com.zenmenia.textonphotosquotescreatorphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse.Constant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Opens the editor as SelectActivity does, on a 40 x 30 red photo in the cache folder.
 */
public final class Editor {

    private Editor() {
    }

    public static MainActivity open() throws IOException {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "MainActivity");
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(Constant.MainURI, Uri.fromFile(photo));
        MainActivity editor = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Past ClipArt's 200 ms double-tap window, which the clock starts inside.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return editor;
    }

    /** Types text and confirms it, as the user does with the Text button. */
    public static void confirmText(MainActivity editor, String text) {
        MainActivity.mEAddText.setText(text);
        editor.findViewById(R.id.btn_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
