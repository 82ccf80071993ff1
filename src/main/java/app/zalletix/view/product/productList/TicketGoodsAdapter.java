/*
 * Binds one GoodsItemBean to an item_goods_list row: the title, the price behind a "¥" sign, and
 * the picture. The picture is loaded from its URL with a placeholder drawable.
 * TicketToGoodsListActivity fills it one page at a time.
 */
package app.zalletix.view.product.productList;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.Component.imageLoader.ImageLoader;

import app.zalletix.R;
import app.zalletix.model.javabean.productList.GoodsItemBean;

/**
 * Rows of the coupon's goods list: picture, title and price.
 */
public class TicketGoodsAdapter extends BaseQuickAdapter<GoodsItemBean, BaseViewHolder> {

    public TicketGoodsAdapter() {
        super(R.layout.item_goods_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsItemBean item) {
        holder.setText(R.id.item_goods_list_title_tv, item.getTitle());
        holder.setText(R.id.item_goods_list_price_tv, "¥" + item.getPrice());
        ImageView picture = holder.getView(R.id.item_goods_list_iv);
        // The placeholder shows while the picture loads, so a recycled row never keeps the
        // previous goods' picture.
        ImageLoader.getInstance().load(item.getPicUrl(), R.drawable.list_loading_goods2, picture);
    }
}
