/*
 * Binds a MeFunctionBean to a menu cell: its logo resource, its name and its unread text. The
 * unread text is parsed to an int only to decide whether the badge shows.
 */
package app.zalletix.view.storeService.mycard;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.common.number.NumberUtils;

import app.zalletix.R;
import app.zalletix.model.javabean.MeFunctionBean;

/**
 * The member centre's function menu: icon, name and, when there are unread items, their count.
 */
public class FunctionMenuAdapter extends BaseQuickAdapter<MeFunctionBean, BaseViewHolder> {

    public FunctionMenuAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeFunctionBean item) {
        helper.setImageResource(R.id.iv_function_logo, item.getLogo());
        helper.setText(R.id.tv_function_name, item.getName());
        // NumberUtils turns the unread text into a number for the visibility test. The badge then
        // shows the raw text itself.
        int unread = NumberUtils.toInt(item.getUnreadnum());
        helper.setText(R.id.tv_function_unread, item.getUnreadnum());
        // The badge shows only for a count above 0. "0", or text that yields 0, hides it with
        // GONE, so it takes no space.
        helper.getView(R.id.tv_function_unread).setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }
}
