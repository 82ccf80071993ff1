// Stand-in for the vendor framework's com.u1city.androidframe.Component.download.FileDownloader:
// downloads a url over HTTP into <cacheDir>/download/<last path segment>, blocking the calling
// (worker) thread, and shows the progress in KB on the given ProgressDialog.
package com.u1city.androidframe.Component.download;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {
    private static final int TIMEOUT_MS = 15000;

    /** The downloaded file; throws when the server does not answer 200 or the transfer fails. */
    public static File download(String url, final ProgressDialog progressDialog) throws IOException {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        InputStream in = null;
        OutputStream out = null;
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            final int totalKb = connection.getContentLength() > 0 ? (connection.getContentLength() + 1023) / 1024 : 0;
            if (totalKb > 0) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.setMax(totalKb);
                    }
                });
            }
            File dir = new File(progressDialog.getContext().getCacheDir(), "download");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File file = new File(dir, fileName(url));
            in = connection.getInputStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long done = 0;
            int shownKb = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                final int doneKb = (int) (done / 1024);
                if (doneKb != shownKb) {
                    shownKb = doneKb;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.setProgress(doneKb);
                        }
                    });
                }
            }
            return file;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (out != null) {
                out.close();
            }
            connection.disconnect();
        }
    }

    private static String fileName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        return name == null || name.length() == 0 ? "download" : name;
    }
}
