/*
 * Fills one row per UpgradeBean with its three texts, in the layout handed to the constructor.
 */
package app.zalletix.view.distribution.shopkeeperhome;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.zalletix.R;

/**
 * The conditions for the next shopkeeper level: title, condition and progress per row.
 */
public class ShopkeeperPromotionAdapter extends BaseQuickAdapter<ShopkeeperHomeBean.UpgradeBean, BaseViewHolder> {

    public ShopkeeperPromotionAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * There are no pictures or click handling here. The chained setText calls need all three ids
     * in the row layout, or the row cannot be filled.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShopkeeperHomeBean.UpgradeBean item) {
        helper.setText(R.id.shopkeeper_promotion_title_tv, item.getTitle())
                .setText(R.id.shopkeeper_promotion_condition_tv, item.getCondition())
                .setText(R.id.shopkeeper_promotion_progress_tv, item.getProgress());
    }
}
