/*
 * Binds each WeChat auth item to a list row through the adapter library's convert callback, once
 * per row being shown.
 */
package app.zalletix.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.Component.imageLoader.ImageLoader;

import java.util.List;

import app.zalletix.R;
import app.zalletix.model.javabean.customer.WechatAuthItemBean;

/**
 * Rows of the WeChat account / guide lists: head picture, nickname and the mark of the picked row.
 * A tap on the row's body goes to the item-child click listener, which picks it.
 */
public class WechatAuthListAdapter extends BaseQuickAdapter<WechatAuthItemBean, BaseViewHolder> {

    public WechatAuthListAdapter(List<WechatAuthItemBean> data) {
        super(R.layout.item_wechat_auth_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WechatAuthItemBean item) {
        holder.setText(R.id.wechat_auth_item_name_tv, item.getWechatNickName());
        ImageLoader.getInstance().displayAvatar(item.getWechatHeadUrl(), holder.getView(R.id.wechat_auth_item_head_iv));
        // INVISIBLE, not GONE, keeps the mark's space, so rows line up whether picked or not. The
        // picked state lives in the item and is set by whoever handles the click.
        holder.getView(R.id.wechat_auth_item_select_iv).setVisibility(item.getSelect() ? View.VISIBLE : View.INVISIBLE);
        // Registers the row layout as a child view, so a tap reaches the adapter's item-child
        // click listener with this row's position.
        holder.addOnClickListener(R.id.wechat_auth_item_layout);
    }
}
