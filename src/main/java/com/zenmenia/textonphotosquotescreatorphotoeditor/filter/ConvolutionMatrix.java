/*
 * Applies a 3x3 convolution kernel to a bitmap one pixel at a time. A ConvolutionMatrix holds the
 * kernel, filled by setAll or applyConfig, and computeConvolution3x3 reads its Matrix, Factor and
 * Offset to build a new bitmap. Each colour channel is the weighted sum of the 3x3 neighbourhood,
 * divided by Factor, plus Offset, then clamped to 0..255; alpha is copied from the centre pixel.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ConvolutionMatrix {

    public static final int SIZE = 3;

    public double[][] Matrix;
    /**
     * Example: with every weight 1, Factor 9 and Offset 0, nine red values of 90 sum to 810 and
     * give 90.
     */
    public double Factor = 1;
    public double Offset = 1;

    public ConvolutionMatrix(int size) {

        Matrix = new double[size][size];
    }

    public void setAll(double value) {

        for (int x = 0; x < SIZE; ++x) {
            for (int y = 0; y < SIZE; ++y) {
                Matrix[x][y] = value;
            }
        }
    }

    public void applyConfig(double[][] config) {
        for(int x = 0; x < SIZE; ++x) {
            for(int y = 0; y < SIZE; ++y) {
                Matrix[x][y] = config[x][y];
            }
        }
    }

    public static Bitmap computeConvolution3x3(Bitmap src, ConvolutionMatrix matrix) {

        int width = src.getWidth();
        int height = src.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, src.getConfig());

        int A, R, G, B;

        int posX, posY;

        int[][] pixels = new int[3][3];

        // The window's top-left corner stops at width-3 and height-3 so all nine reads stay inside
        // the source. Output goes to the window centre, so this loop never writes the outer
        // one-pixel border of result.
        for(int y = 0; y < height - 2; ++y) {
            for(int x = 0; x < width - 2; ++x) {
                for (posX = 0; posX < 3; ++posX) {
                    for (posY = 0; posY < 3; ++posY) {
                        pixels[posX][posY] = src.getPixel(x + posX, y + posY);
                    }
                }

                A  = Color.alpha(pixels[1][1]);
                R = G = B = 0;

                for (posX = 0; posX < 3; ++posX) {
                    for (posY = 0; posY < 3; ++posY) {
                        // The compound assignment truncates each double product to int as it is
                        // added.
                        R += Color.red(pixels[posX][posY]) * matrix.Matrix[posX][posY];
                        G += Color.green(pixels[posX][posY]) * matrix.Matrix[posX][posY];
                        B += Color.blue(pixels[posX][posY]) * matrix.Matrix[posX][posY];
                    }
                }

                R = (int)(R / matrix.Factor + matrix.Offset);
                if (R < 0) { R = 0; }
                else if(R > 255) { R = 255; }

                G = (int)(G / matrix.Factor + matrix.Offset);
                if (G < 0) { G = 0; }
                else if (G > 255) { G = 255; }

                B = (int)(B / matrix.Factor + matrix.Offset);
                if (B < 0) { B = 0; }
                else if (B > 255) { B = 255; }

                result.setPixel(x + 1, y + 1, Color.argb(A, R, G, B));

            }

        }


        return result;

    }

}
