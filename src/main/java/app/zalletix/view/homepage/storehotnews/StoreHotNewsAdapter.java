/*
 * Fills one news row per ItemWikipediaModelBean: three text fields set in one chained call, then
 * the picture loaded asynchronously into its image view.
 */
package app.zalletix.view.homepage.storehotnews;

import app.zalletix.R;
import app.zalletix.model.javabean.homepage.StoreHotNewsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.Component.imageLoader.ImageLoader;

/**
 * A news item: picture, title, summary and date.
 */
public class StoreHotNewsAdapter extends BaseQuickAdapter<StoreHotNewsBean.ItemWikipediaModelBean, BaseViewHolder> {

    /**
     * The caller picks the row layout, which must contain the four item_store_hot_news ids used in
     * convert or those lookups fail.
     */
    public StoreHotNewsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreHotNewsBean.ItemWikipediaModelBean item) {
        helper.setText(R.id.item_store_hot_news_title_tv, item.getTitle())
                .setText(R.id.item_store_hot_news_summary_tv, item.getSummary())
                .setText(R.id.item_store_hot_news_time_tv, item.getCreated());
        // Unlike HomeAdAdapter's two-argument load, this passes bg_store_hot_news_pic along with
        // the URL, so rows of this list get their own drawable.
        ImageLoader.getInstance().load(item.getPicUrl(), R.drawable.bg_store_hot_news_pic,
                helper.getView(R.id.item_store_hot_news_pic_iv));
    }
}
