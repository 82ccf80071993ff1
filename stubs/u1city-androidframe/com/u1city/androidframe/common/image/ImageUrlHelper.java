// Stand-in for the vendor framework's com.u1city.androidframe.common.image.ImageUrlHelper.
// The vendor's image CDN resized pictures through the url; the app's image host here serves each
// picture as it is, so the url itself is what the loader can use and is returned unchanged.
package com.u1city.androidframe.common.image;

import android.content.Context;

public class ImageUrlHelper {

    /** The url for a picture shown at width x height pixels. */
    public static String getScaledImageUrl(Context context, String url, int width, int height, boolean crop) {
        return url;
    }

    /** The url for a square picture of size x size pixels. */
    public static String getSquareImageUrl(Context context, String url, int size) {
        return url;
    }
}
