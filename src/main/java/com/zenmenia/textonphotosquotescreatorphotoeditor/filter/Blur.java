/*
 * Blurs a bitmap with RenderScript's intrinsic blur, either from a bitmap the caller supplies or
 * from a view that getScreenshot first draws into an offscreen bitmap. Each call creates and
 * destroys its own RenderScript context, so calls share no state.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

import androidx.annotation.RequiresApi;

public class Blur {

    private static final float BITMAP_SCALE = 0.4f;
    /**
     * Default radius for the view overload; ScriptIntrinsicBlur accepts only radii above 0 and up
     * to 25.
     */
    private static final float BLUR_RADIUS = 4.5f;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blur(View view) {
        return Blur.blur(view.getContext(), Blur.getScreenshot(view), BLUR_RADIUS);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blur(Context context, Bitmap sentBitmap, float radius) {

        // Works on a mutable ARGB_8888 copy so the caller's bitmap is left untouched and the
        // blurred result can be copied back into it; the format matches the four-byte U8_4 element
        // below.
        Bitmap bitmap = sentBitmap.copy( Bitmap.Config.ARGB_8888, true);

        RenderScript rs = null;
        try {
            rs = RenderScript.create(context);

            Allocation overlayAlloc = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Allocation out = Allocation.createTyped(rs, overlayAlloc.getType());

            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setRadius(radius);
            blur.setInput(overlayAlloc);
            blur.forEach(out);
            out.copyTo(bitmap);
            blur.destroy();
            out.destroy();
            overlayAlloc.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The context holds native memory and threads until it is destroyed.
            if (rs != null) {
                rs.destroy();
            }
        }

        return bitmap;
    }

    private static Bitmap getScreenshot(View v) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }

}
