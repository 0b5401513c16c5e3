/*
 * Checks GeneralUtils.generateCircularBitmap on a solid blue 200 x 100 bitmap: a circle centred in
 * the middle, sized by the shorter side, stays blue and the rest turns transparent.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.ImgFilter;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeneralUtilsTest {

    @Test
    public void keepsTheCentredCircleOfTheShorterSideAndClearsTheRest() {
        Bitmap input = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        input.eraseColor(Color.BLUE);

        Bitmap round = GeneralUtils.generateCircularBitmap(input);

        assertEquals(Color.BLUE, round.getPixel(100, 50));
        assertEquals(Color.BLUE, round.getPixel(60, 50));
        assertEquals(Color.TRANSPARENT, round.getPixel(0, 0));
        assertEquals(Color.TRANSPARENT, round.getPixel(199, 99));
        // (40, 50) is 60 px from the centre, beyond the 50 px radius, while (60, 50) at 40 px lies
        // inside.
        assertEquals(Color.TRANSPARENT, round.getPixel(40, 50));
    }
}
