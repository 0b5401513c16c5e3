/*
 * Checks the 3x3 convolution filter on a 4 x 4 bitmap of one flat colour. Inner pixels take the
 * weighted sum of their neighbours divided by Factor plus Offset, clamped to the 0 to 255 range.
 * Edge pixels are left at zero.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.filter;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConvolutionMatrixTest {

    @Test
    public void eachChannelIsTheWeightedSumOverFactorPlusOffsetClampedAndTheBorderIsLeftAlone() {
        Bitmap src = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.argb(255, 90, 0, 0));
        // A kernel of all ones with Factor 9 is a plain mean over the nine neighbours.
        ConvolutionMatrix mean = new ConvolutionMatrix(ConvolutionMatrix.SIZE);
        mean.setAll(1);
        mean.Factor = 9;

        Bitmap result = ConvolutionMatrix.computeConvolution3x3(src, mean);

        // The mean of nine reds of 90 is 90, and green and blue are 0, yet red 91 and green and
        // blue 1 are expected: one is added to each colour channel with Offset as constructed.
        assertEquals(Color.argb(255, 91, 1, 1), result.getPixel(1, 1));
        assertEquals(Color.argb(255, 91, 1, 1), result.getPixel(2, 2));
        // Edge pixels such as (0, 0) and (3, 2) stay 0, transparent black, rather than a copy of
        // the source pixel.
        assertEquals(0, result.getPixel(0, 0));
        assertEquals(0, result.getPixel(3, 2));

        mean.Factor = 1;
        mean.Offset = -10;
        // With Factor 1 and Offset -10, red is 810 - 10 = 800, clamped to 255, while green and
        // blue are 0 - 10, clamped to 0.
        assertEquals(Color.argb(255, 255, 0, 0), ConvolutionMatrix.computeConvolution3x3(src, mean).getPixel(1, 2));
    }
}
