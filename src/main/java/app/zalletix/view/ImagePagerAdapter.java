/*
 * Builds the pages of a ViewPager from a list of picture models. Each page is created on demand,
 * loaded through the shared ImageLoader, and removed again when the pager drops it.
 */
package app.zalletix.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.u1city.androidframe.Component.imageLoader.ImageLoader;
import com.u1city.androidframe.common.javabean.BaseModel;

import java.util.ArrayList;

/**
 * A pager of pictures (a product's image banner): one ImageView per picture url, width wide and
 * width * heightRatio high, the placeholder shown until the picture has loaded.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<BaseModel> pictures;
    private final int width;
    private final ImageView.ScaleType scaleType;
    private final int heightRatio;
    private final int placeholderRes;

    public ImagePagerAdapter(Context context, ArrayList<BaseModel> pictures, int width, ImageView.ScaleType scaleType,
                             int heightRatio, int placeholderRes) {
        this.context = context;
        this.pictures = pictures;
        this.width = width;
        this.scaleType = scaleType;
        this.heightRatio = heightRatio;
        this.placeholderRes = placeholderRes;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager rather than an exception.
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the ImageView itself, because instantiateItem returns the view it adds.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // The height is width times the integer heightRatio: width 720 and ratio 1 give a 720 by
        // 720 page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(width, width * heightRatio));
        imageView.setScaleType(scaleType);
        ImageLoader.getInstance().load(pictures.get(position).getPicUrl(), placeholderRes, imageView);
        // The view must be added to the container here; the pager only keeps the returned object.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem added, so pages scrolled far away don't
        // pile up in the container.
        container.removeView((View) object);
    }
}
