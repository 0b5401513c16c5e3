/*
 * Utility for turning a bitmap into a circular image: it copies the input onto a new ARGB_8888
 * bitmap of the same size, clipped to a centred circle. The class has only a private constructor,
 * so it is used only through its static method.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.ImgFilter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;

public final class GeneralUtils {

    private GeneralUtils() {

    }

    public static Bitmap generateCircularBitmap(Bitmap input) {
        int inWidth = input.getWidth();
        int inHeight = input.getHeight();

        Bitmap roundedImage = Bitmap.createBitmap(inWidth, inHeight, Bitmap.Config.ARGB_8888);

        Path path = new Path();
        // The radius is half the shorter side, so for a 200x100 input the circle has radius 50 and
        // centre (100, 50); pixels outside it stay transparent.
        path.addCircle(inWidth / 2, inHeight / 2,
                Math.min(inWidth, inHeight) / 2,
                Path.Direction.CCW);

        Canvas canvas = new Canvas(roundedImage);
        canvas.clipPath(path);

        canvas.drawBitmap(input, 0, 0, null);

        return roundedImage;
    }

}
