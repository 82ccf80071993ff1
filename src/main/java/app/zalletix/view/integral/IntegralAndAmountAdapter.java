/*
 * Renders each IntegralAndAmountBean as a grid cell: picture with list_loading_goods2 passed
 * alongside its URL, title, and a combined points-plus-money price line.
 */
package app.zalletix.view.integral;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.Component.imageLoader.ImageLoader;

import app.zalletix.R;
import app.zalletix.model.javabean.integral.IntegralAndAmountBean;

/**
 * The points+money exchange grid of the points home: picture, title and "N积分+￥price".
 */
public class IntegralAndAmountAdapter extends BaseQuickAdapter<IntegralAndAmountBean, BaseViewHolder> {

    public IntegralAndAmountAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralAndAmountBean item) {
        ImageLoader.getInstance().load(item.getPicUrl(), R.drawable.list_loading_goods2, helper.getView(R.id.item_pic_iv));
        helper.setText(R.id.item_title_tv, item.getTitle());
        // Plain concatenation with no number formatting: exchangePoint 100 and price 9.9 show as
        // "100积分+￥9.9", and a null price shows as the text "null".
        helper.setText(R.id.item_point_tv, item.getExchangePoint() + "积分+￥" + item.getPrice());
    }
}
