/*
 * Binds each PrivilegeBean to one row of the layout passed in: name and description as text, and
 * the picture loaded by URL into the icon.
 */
package app.zalletix.view.distribution.myprivilege;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.Component.imageLoader.ImageLoader;

import app.zalletix.R;
import app.zalletix.view.distribution.shopkeeperhome.ShopkeeperHomeBean;

/**
 * The shopkeeper's privileges: picture, name and description per row.
 */
public class PrivilegeAdapter extends BaseQuickAdapter<ShopkeeperHomeBean.PrivilegeBean, BaseViewHolder> {

    public PrivilegeAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The layout given to the constructor must contain all three ids that convert fills for every
     * row.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShopkeeperHomeBean.PrivilegeBean item) {
        helper.setText(R.id.my_privilege_name_tv, item.getName())
                .setText(R.id.my_privilege_desc_tv, item.getDesc());
        ImageLoader.getInstance().load(item.getPicUrl(), helper.getView(R.id.my_privilege_icon_iv));
    }
}
