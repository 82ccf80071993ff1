// Stand-in for the vendor framework's com.u1city.androidframe.common.image.BitmapUtils:
// compresses a bitmap to JPEG bytes.
package com.u1city.androidframe.common.image;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    /** The bitmap as JPEG bytes at the given quality (0-100). */
    public static byte[] compress(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
