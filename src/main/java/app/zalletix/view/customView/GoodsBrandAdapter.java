/*
 * Fills each brand cell with the brand's name, its logo and a selection look taken from the bean's
 * checked flag. convert only forwards to bindBrand, which is protected so that a subclass can
 * change how a cell is bound while the adapter wiring stays the same.
 */
package app.zalletix.view.customView;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.productList.GoodsAllBrandBean;
import app.zalletix.utils.ViewStyleHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.Component.imageLoader.ImageLoader;

public class GoodsBrandAdapter extends BaseQuickAdapter<GoodsAllBrandBean, BaseViewHolder> {

    public GoodsBrandAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder,GoodsAllBrandBean bean) {
        bindBrand(baseViewHolder, bean);
    }

    /**
     * bind brand data
     * @param holder ViewHolder
     * @param item data item
     */
    protected void bindBrand(BaseViewHolder holder, GoodsAllBrandBean item) {
        // All three views are looked up by id in the item layout passed to the constructor, so
        // that layout has to contain every one of them.
        TextView tvBrand = holder.getView(R.id.item_goods_drawer_layout_tv);
        tvBrand.setText(item.getBrandName());
        ImageView ivLogo = holder.getView(R.id.item_goods_drawer_layout_iv);
        ImageLoader.getInstance().load(item.getBrandLogo(), R.drawable.list_loading_goods2, ivLogo);
        ImageView ivSelect = holder.getView(R.id.item_goods_drawer_layout_select_iv);
        // Each branch sets the marker visibility, the logo style and the text colour, so a
        // recycled cell never keeps the look of the item it showed before.
        if (item.isChecked()) {
            ivSelect.setVisibility(View.VISIBLE);
            ViewStyleHelper.getInstance().applyCheckedStyle(ivLogo);
            tvBrand.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
        } else {
            ivSelect.setVisibility(View.GONE);
            ViewStyleHelper.getInstance().applyUncheckedStyle(ivLogo);
            tvBrand.setTextColor(ContextCompat.getColor(mContext, R.color.normal_text_color));
        }
    }
}
