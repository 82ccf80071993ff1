/*
 * Binds each PrivilegeBean to a grid cell with only name and picture; unlike the PrivilegeAdapter
 * rows, the description is left out.
 */
package app.zalletix.view.distribution.shopkeeperhome;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.Component.imageLoader.ImageLoader;

import app.zalletix.R;

/**
 * The next level's privileges, a picture and a name per grid cell.
 */
public class KeeperCompareAdapter extends BaseQuickAdapter<ShopkeeperHomeBean.PrivilegeBean, BaseViewHolder> {

    public KeeperCompareAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Both ids must exist in the layout passed to the constructor; the picture is fetched by URL
     * through the shared ImageLoader.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShopkeeperHomeBean.PrivilegeBean item) {
        helper.setText(R.id.keeper_compare_name_tv, item.getName());
        ImageLoader.getInstance().load(item.getPicUrl(), helper.getView(R.id.keeper_compare_icon_iv));
    }
}
