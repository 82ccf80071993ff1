// Stand-in for the vendor framework's com.u1city.androidframe.Component.picture.PictureTaker:
// gets a picture from the camera or the gallery through the Activity, scales it so that its
// longer side is at most the max size, saves it as JPEG under <cacheDir><basePath>/ and hands the
// bitmap to the listener (null when the user cancels or it cannot be had); getPictureUri() is
// then the saved file's Uri. The Activity must pass its onActivityResult on to onActivityResult.
// The camera is asked for its small picture in the result (no FileProvider in this app).
package com.u1city.androidframe.Component.picture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.u1city.androidframe.common.image.BitmapSaver;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PictureTaker {
    public static final int REQUEST_TAKE_PHOTO = 0x5101;
    public static final int REQUEST_CHOOSE_PICTURE = 0x5102;

    public interface OnPictureTakenListener {
        void onPictureTaken(Bitmap bitmap);
    }

    private final Activity activity;
    private final String basePath;
    private int maxSize = 1024;
    private Uri pictureUri;
    private OnPictureTakenListener listener;

    public PictureTaker(Activity activity, String basePath) {
        this.activity = activity;
        this.basePath = basePath == null ? "" : basePath;
    }

    /** The longest side, in pixels, of the pictures handed out. */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setOnPictureTakenListener(OnPictureTakenListener listener) {
        this.listener = listener;
    }

    /** The Uri of the last picture saved, or null. */
    public Uri getPictureUri() {
        return pictureUri;
    }

    public void takePhoto() {
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
    }

    public void choosePicture() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        start(intent, REQUEST_CHOOSE_PICTURE);
    }

    /** True when the result was one of this taker's requests (and has been handled). */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_TAKE_PHOTO && requestCode != REQUEST_CHOOSE_PICTURE) {
            return false;
        }
        Bitmap bitmap = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            bitmap = requestCode == REQUEST_TAKE_PHOTO ? cameraPicture(data) : galleryPicture(data.getData());
        }
        deliver(bitmap);
        return true;
    }

    private void start(Intent intent, int requestCode) {
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            deliver(null);
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    private void deliver(Bitmap bitmap) {
        Bitmap picture = bitmap == null ? null : scaleDown(bitmap);
        pictureUri = null;
        if (picture != null) {
            File dir = new File(activity.getCacheDir(), basePath);
            File file = new File(dir, "picture_" + System.currentTimeMillis() + ".jpg");
            if ((dir.isDirectory() || dir.mkdirs()) && BitmapSaver.save(file, picture)) {
                pictureUri = Uri.fromFile(file);
            } else {
                picture = null;
            }
        }
        if (listener != null) {
            listener.onPictureTaken(picture);
        }
    }

    private static Bitmap cameraPicture(Intent data) {
        Bundle extras = data.getExtras();
        Object picture = extras == null ? null : extras.get("data");
        return picture instanceof Bitmap ? (Bitmap) picture : null;
    }

    private Bitmap galleryPicture(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(uri, bounds);
            // Decodes at the largest power-of-two reduction that keeps the longer side >= maxSize;
            // scaleDown then fits it exactly.
            int longer = Math.max(bounds.outWidth, bounds.outHeight);
            int sample = 1;
            while (maxSize > 0 && longer / (sample * 2) >= maxSize) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            return decode(uri, options);
        } catch (IOException e) {
            return null;
        }
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    private Bitmap scaleDown(Bitmap bitmap) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxSize <= 0 || longer <= maxSize) {
            return bitmap;
        }
        float scale = (float) maxSize / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
