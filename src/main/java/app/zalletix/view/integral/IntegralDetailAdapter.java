/*
 * Renders one points record per row: title, time and amount as given; the amount's colour depends
 * only on the list type fixed at construction.
 */
package app.zalletix.view.integral;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.zalletix.R;
import app.zalletix.model.javabean.integral.IntegralDetailBean;

/**
 * The rows of a points detail list: what the points were for, when, and the signed amount, which is
 * in the main colour on the earned list (pointType "1").
 */
public class IntegralDetailAdapter extends BaseQuickAdapter<IntegralDetailBean.DetailBean, BaseViewHolder> {

    /**
     * Fixed per adapter instance, so every row of one list shares the same amount colour.
     */
    private final String pointType;

    public IntegralDetailAdapter(int layoutResId, String pointType) {
        super(layoutResId);
        this.pointType = pointType;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailBean.DetailBean item) {
        helper.setText(R.id.detail_title_tv, item.getTitle());
        helper.setText(R.id.detail_time_tv, item.getCreated());
        TextView pointTv = helper.getView(R.id.detail_point_tv);
        pointTv.setText(item.getPointNum());
        // "1".equals is null-safe: pointType "1" gives main_color, while "2", an empty string or
        // null all give dark_text_color.
        pointTv.setTextColor(mContext.getResources().getColor("1".equals(pointType) ? R.color.main_color : R.color.dark_text_color));
    }
}
