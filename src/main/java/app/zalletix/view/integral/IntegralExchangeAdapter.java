/*
 * Renders each IntegralExchangeBean as a grid cell: picture with list_loading_goods2 passed
 * alongside its URL, title, and the points cost.
 */
package app.zalletix.view.integral;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.Component.imageLoader.ImageLoader;

import app.zalletix.R;
import app.zalletix.model.javabean.integral.IntegralExchangeBean;

/**
 * The coupon/gift exchange grid of the points home: picture, title and the points it costs.
 */
public class IntegralExchangeAdapter extends BaseQuickAdapter<IntegralExchangeBean, BaseViewHolder> {

    public IntegralExchangeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralExchangeBean item) {
        ImageLoader.getInstance().load(item.getPicUrl(), R.drawable.list_loading_goods2, helper.getView(R.id.item_pic_iv));
        helper.setText(R.id.item_title_tv, item.getTitle());
        // Plain concatenation: an exchagePointNum of 500 shows as "500积分"; a null value would show
        // as "null积分".
        helper.setText(R.id.item_point_tv, item.getExchagePointNum() + "积分");
    }
}
