/*
 * Binds each BaseDataBean handed over by HomeDataPresenter's listener to one row of item_home_ad,
 * setting the title text and starting the picture load.
 */
package app.zalletix.view.homepage.customadapter.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.Component.imageLoader.ImageLoader;

import java.util.List;

import app.zalletix.R;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

/**
 * The home modules (ads) of the member centre: a picture with its title each.
 */
public class HomeAdAdapter extends BaseQuickAdapter<BaseDataBean, BaseViewHolder> {

    /**
     * The row layout is fixed here, so item_home_ad must contain tv_home_ad_title and iv_home_ad
     * for convert to find them.
     */
    public HomeAdAdapter(List<BaseDataBean> data, Activity activity) {
        super(R.layout.item_home_ad, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseDataBean item) {
        // Called by BaseQuickAdapter for each visible row with the bean at that position, so both
        // views are reset on every rebind of a recycled row.
        helper.setText(R.id.tv_home_ad_title, item.getTitle());
        ImageLoader.getInstance().load(item.getPicUrl(), helper.getView(R.id.iv_home_ad));
    }
}
