// Stand-in for the vendor framework's com.u1city.androidframe.Component.imageLoader.ImageLoader
// (Glide there): shows the placeholder at once, fetches the picture over HTTP on a background
// thread and puts it into the ImageView on the main thread. No memory or disk cache. When the
// same ImageView is asked for another picture before the first arrives, only the last one is shown.
package com.u1city.androidframe.Component.imageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.u1city.androidframe.Component.imageLoader.gilde.RoundedCornersTransformation;
import com.u1city.androidframe.Component.imageLoader.listener.ImageLoadListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();
    private static final int TIMEOUT_MS = 15000;

    private final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "ImageLoader");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The url each ImageView waits for; touched on the main thread only. */
    private final Map<ImageView, String> wanted = new WeakHashMap<>();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void load(String url, ImageView imageView) {
        show(url, 0, imageView, null);
    }

    public void load(String url, int placeholderRes, ImageView imageView) {
        show(url, placeholderRes, imageView, null);
    }

    /** The picture cut to a circle (a square picture) or to round ends (any other). */
    public void displayAvatar(String url, ImageView imageView) {
        displayAvatar(url, 0, imageView);
    }

    public void displayAvatar(String url, int placeholderRes, ImageView imageView) {
        show(url, placeholderRes, imageView,
                new RoundedCornersTransformation(Integer.MAX_VALUE, RoundedCornersTransformation.CornerType.ALL));
    }

    /** The picture with its corners rounded by radius pixels. */
    public void loadRoundedCorner(String url, int radius, int placeholderRes,
                                  RoundedCornersTransformation.CornerType cornerType, ImageView imageView) {
        show(url, placeholderRes, imageView, new RoundedCornersTransformation(radius, cornerType));
    }

    /** Fetches the picture and hands it, or the failure, to the listener on the main thread. */
    public void loadBitmap(Context context, final String url, final ImageLoadListener listener) {
        if (url == null || url.trim().length() == 0) {
            listener.onLoadFailed(url);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch(url);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            listener.onLoadSuccess(url, bitmap);
                        } else {
                            listener.onLoadFailed(url);
                        }
                    }
                });
            }
        });
    }

    private void show(final String url, int placeholderRes, final ImageView imageView,
                      final RoundedCornersTransformation transformation) {
        if (imageView == null) {
            return;
        }
        if (placeholderRes != 0) {
            imageView.setImageResource(placeholderRes);
        }
        if (url == null || url.trim().length() == 0) {
            wanted.remove(imageView);
            return;
        }
        wanted.put(imageView, url);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = fetch(url);
                if (bitmap != null && transformation != null) {
                    bitmap = transformation.transform(bitmap);
                }
                final Bitmap result = bitmap;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(wanted.get(imageView))) {
                            wanted.remove(imageView);
                            if (result != null) {
                                imageView.setImageBitmap(result);
                            }
                        }
                    }
                });
            }
        });
    }

    /** The decoded picture at the url, or null when it cannot be had. */
    private static Bitmap fetch(String url) {
        InputStream in = null;
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (connection instanceof HttpURLConnection
                    && ((HttpURLConnection) connection).getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            in = connection.getInputStream();
            return BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
