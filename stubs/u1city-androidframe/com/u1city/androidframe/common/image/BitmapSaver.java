// Stand-in for the vendor framework's com.u1city.androidframe.common.image.BitmapSaver:
// writes a bitmap to a file as JPEG.
package com.u1city.androidframe.common.image;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSaver {

    /** Writes the bitmap to the file (JPEG, quality 100); false when file or bitmap is missing or the write fails. */
    public static boolean save(File file, Bitmap bitmap) {
        if (file == null || bitmap == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(BitmapUtils.compress(bitmap, 100));
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
