// Stand-in for the vendor framework's com.u1city.androidframe.Component.imageLoader.gilde.RoundedCornersTransformation
// (a Glide transformation there): draws a bitmap with rounded corners. The radius is in pixels
// and is at most half the shorter side, so a large radius on a square picture gives a circle.
package com.u1city.androidframe.Component.imageLoader.gilde;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public class RoundedCornersTransformation {

    public enum CornerType {
        ALL
    }

    private final int radius;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, CornerType cornerType) {
        this.radius = radius;
        this.cornerType = cornerType;
    }

    /** A new bitmap of the same size with the corners cut round (cornerType ALL: all four). */
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        float r = Math.min(radius, Math.min(width, height) / 2f);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), r, r, paint);
        return result;
    }
}
