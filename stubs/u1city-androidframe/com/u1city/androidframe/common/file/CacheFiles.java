// Stand-in for the vendor framework's com.u1city.androidframe.common.file.CacheFiles:
// files kept under the app's cache dir, in <cacheDir>/cache_<type>/<name>.
package com.u1city.androidframe.common.file;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class CacheFiles {

    /** The cached file, or null when it does not exist. */
    public static File getFile(Context context, CacheFileRequest request) {
        File file = locate(context, request);
        return file.isFile() ? file : null;
    }

    /** Creates the file (and its folder) when missing and returns it; null when it cannot be created. */
    public static File createFile(Context context, CacheFileRequest request) {
        File file = locate(context, request);
        File dir = file.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        try {
            if (!file.isFile() && !file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    private static File locate(Context context, CacheFileRequest request) {
        File dir = new File(context.getCacheDir(), "cache_" + request.getType());
        return new File(dir, request.getName());
    }
}
