/*
 * Builds, but does not start, an ACTION_VIEW intent that asks the package installer to open a
 * downloaded APK; installIntent only returns it.
 */
package app.zalletix.view.distribution.downloaddgapp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * The system's install intent for a downloaded APK. utilcode 1.30.7's AppUtils.installApp builds its
 * content URI with AndroidX's FileProvider, which this support-library app does not have, so the
 * support library's FileProvider (manifest authority "app.zalletix.fileprovider") shares the file here.
 */
final class ApkInstaller {

    private ApkInstaller() {
    }

    static Intent installIntent(Context context, File apkFile) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Lets the installer read the content URI; without this flag it cannot open the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
