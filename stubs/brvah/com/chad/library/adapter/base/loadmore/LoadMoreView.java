// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library), which no registry here serves:
// the load-more footer of BaseQuickAdapter. The footer is one plain TextView row whose text follows
// the load-more state; subclasses may build another view in createView and show it in convert.
package com.chad.library.adapter.base.loadmore;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * No member here is abstract, unlike the library's LoadMoreView, whose subclasses must give the
 * footer layout id and the ids of its loading, fail and end views; here the footer comes from
 * createView instead.
 */
public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int loadMoreStatus = STATUS_DEFAULT;
    private boolean loadMoreEndGone;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
        this.loadMoreEndGone = loadMoreEndGone;
    }

    public final boolean isLoadEndGone() {
        return loadMoreEndGone;
    }

    /** Builds the footer row. */
    public View createView(ViewGroup parent) {
        TextView footer = new TextView(parent.getContext());
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        footer.setPadding(padding, padding, padding, padding);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.GRAY);
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return footer;
    }

    /** Shows the current state in the footer row. */
    public void convert(BaseViewHolder holder) {
        TextView footer = (TextView) holder.itemView;
        switch (loadMoreStatus) {
            case STATUS_LOADING:
                footer.setText("正在加载…");
                break;
            case STATUS_FAIL:
                footer.setText("加载失败，请点我重试");
                break;
            case STATUS_END:
                footer.setText("没有更多了");
                break;
            default:
                footer.setText("");
                break;
        }
    }
}
