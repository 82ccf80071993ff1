// Stand-in for the vendor framework's com.u1city.androidframe.Component.imageLoader.listener.ImageLoadListener:
// told on the main thread whether ImageLoader.loadBitmap got the picture.
package com.u1city.androidframe.Component.imageLoader.listener;

import android.graphics.Bitmap;

public interface ImageLoadListener {

    void onLoadSuccess(String imageUri, Bitmap loadedImage);

    void onLoadFailed(String imageUri);
}
