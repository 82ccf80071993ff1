/*
 * Switches an ImageView's background between two frame drawables to mark it as picked or not. The
 * single shared instance holds no state, so any caller can use it.
 */
package app.zalletix.utils;

import android.widget.ImageView;

import app.zalletix.R;

/**
 * The looks a picture takes when the member picks it in a list: a frame in the main colour when
 * checked, a thin grey one when not.
 */
public final class ViewStyleHelper {

    private static final ViewStyleHelper INSTANCE = new ViewStyleHelper();

    private ViewStyleHelper() {
    }

    public static ViewStyleHelper getInstance() {
        return INSTANCE;
    }

    public void applyCheckedStyle(ImageView imageView) {
        imageView.setBackgroundResource(R.drawable.view_style_checked_frame);
    }

    public void applyUncheckedStyle(ImageView imageView) {
        imageView.setBackgroundResource(R.drawable.view_style_unchecked_frame);
    }
}
