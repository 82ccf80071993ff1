/*
 * Shows a non-cancelable dialog sized to the screen, with a paged list of WeChat-linked account
 * rows. The user picks one row, and the dialog reports a confirm with that row, a cancel or a
 * close to an OnAuthSelectListener. The caller may hand in the first page. Later pages come from
 * RequestApi.getWechatAuthList, called with "1" as its seventh argument, and are either appended
 * through the adapter's load-more or replace the list on pull-to-refresh. pageIndex holds the next
 * page to ask for, and requestAuthList, onDataLoaded and onLoadFailed keep it in step with
 * authItems, while selectedItem gates the confirm button.
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.customer.WechatAuthItemBean;
import app.zalletix.view.WechatAuthListAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.u1city.androidframe.common.display.DisplayUtils;
import com.u1city.androidframe.common.toast.ToastUtil;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.http.HttpCallback;
import com.u1city.module.http.HttpResponse;
import com.u1city.module.common.Logger;
import com.u1city.module.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class WechatAuthListDialog extends BaseDialog {

    private Context context;

    private String nickName;
    private String headUrl;
    private String gender;
    private String openId;

    private TextView tipView;
    private TextView titleView;
    private ImageView closeView;
    private Button cancelButton;
    private Button confirmButton;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Rows shown by the adapter. A refresh swaps in the newly loaded list, and onItemSelected
     * indexes it by adapter position.
     */
    List<WechatAuthItemBean> authItems;
    private WechatAuthListAdapter adapter;

    /**
     * Row picked last. It is null until a row is tapped and again after each refresh, and confirm
     * does nothing while it is null.
     */
    private WechatAuthItemBean selectedItem;
    private OnAuthSelectListener listener;

    private View contentView;

    /**
     * Only applies the theme: no views, adapter or listeners are built, so the list and button
     * handling need the other constructor.
     */
    public WechatAuthListDialog(Activity activity, int theme) {
        super(activity, theme);

    }


    /**
     * Next page to request; it stays 1 until a full first page is known to be loaded.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    public OnAuthSelectListener getListener() {
        return listener;
    }

    public void setListener(OnAuthSelectListener listener) {
        this.listener = listener;
    }

    public WechatAuthListDialog(Activity activity, List<WechatAuthItemBean> authItems, String nickName, String headUrl, String gender, String openId) {
        super(activity);
        context = activity;
        setCancelable(false);
        this.authItems = authItems == null ? new ArrayList<WechatAuthItemBean>() : authItems;
        // A full first page handed in means page 1 is done, so load-more starts at page 2. For
        // example, 10 rows give pageIndex 2, while 7 rows leave it at 1 and load-more ends at once
        // because fewer than pageSize rows are held.
        if (authItems != null && authItems.size() >= pageSize) {
            pageIndex = 2;
        }
        this.nickName = nickName;
        this.headUrl = headUrl;
        this.gender = gender;
        this.openId = openId;
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_wechat_auth_list_confirm, null);
        setContentView(contentView);
        titleView = contentView.findViewById(R.id.wechat_titleTv);
        closeView = contentView.findViewById(R.id.wechat_close);
        cancelButton = contentView.findViewById(R.id.wechat_cancleBtn);
        confirmButton = contentView.findViewById(R.id.wechat_confirmBtn);
        refreshLayout = contentView.findViewById(R.id.wechart_refresh_layout);
        recyclerView = contentView.findViewById(R.id.wechat_recycler_list);
        adapter = new WechatAuthListAdapter(this.authItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window takes 5/6 of the screen width and 2/3 of its height, for example 900 × 1280
        // on a 1080 × 1920 screen.
        params.width = DisplayUtils.getScreenWidth(context) * 5 / 6;
        params.height = DisplayUtils.getScreenHeight(context) * 2 / 3;
        getWindow().setAttributes(params);

        bindViews();
    }


    private void setupPlaceholder() {

    }

    private void bindViews() {
        titleView.setText("选择你在示例商城的上级推广导购信息");
        closeView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Selection follows clicks on a row's child views, which the adapter reports with the row
        // position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onItemSelected(position);
            }
        });
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is off while a page loads, so a refresh can't reset pageIndex
                // under it; onDataLoaded and onLoadFailed turn it back on. If fewer rows than one
                // page are held in total, nothing more is asked for.
                refreshLayout.setEnableRefresh(false);
                int count = authItems.size();
                if (count >= pageSize) {
                    requestAuthList(false);
                } else {
                    adapter.loadMoreEnd(true);
                }
            }
        }, recyclerView);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is switched off during a refresh so the two don't both move pageIndex
                // and authItems. onDataLoaded or onLoadFailed switches it back on.
                adapter.setEnableLoadMore(false);
                requestAuthList(true);
            }
        });


    }


    private void requestAuthList(final boolean refresh){
        // The page before the call is kept so that a failure can put it back; a refresh always
        // asks for page 1.
        final int lastPageIndex = pageIndex;
        if(refresh){
            pageIndex =1;
        }
        RequestApi.getInstance().getWechatAuthList(nickName, headUrl, gender, openId, pageIndex, pageSize, "1", new HttpCallback(context) {
            @Override
            public void onSuccess(HttpResponse httpResponse) throws Exception {
                List<WechatAuthItemBean> itemBeanList = JsonUtils.getInstance().parseList(httpResponse.getString("rows"), WechatAuthItemBean.class);

                onDataLoaded(refresh,itemBeanList,httpResponse.getTotal());
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                // A failed response shows its message as a toast, while a server error goes to
                // onLoadFailed without one.
                super.onFailure(httpResponse);
                ToastUtil.show(context, httpResponse.getMessage() + "");
                onLoadFailed(refresh, lastPageIndex);
            }

            @Override
            public void onServerError(int statusCode) {
                onLoadFailed(refresh, lastPageIndex);
            }
        });
    }

    /**
     * A failed request keeps the list and the page to ask for next, and lets refresh and paging
     * run again.
     */
    private void onLoadFailed(boolean refresh, int lastPageIndex) {
        pageIndex = lastPageIndex;
        refreshLayout.setEnableRefresh(true);
        refreshLayout.finishRefresh();
        // A refresh only needs load-more turned back on, while a load-more puts the footer in its
        // failed state.
        if (refresh) {
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreFail();
        }
    }

    /**
     * Moves pageIndex past the page just received. After a refresh it ends at 2 (set to 1, then 1
     * + 1); a load-more adds one, so 2 becomes 3.
     */
    private void onDataLoaded(boolean refresh, List<WechatAuthItemBean> loadItems,int total){
        refreshLayout.setEnableRefresh(true);
        refreshLayout.finishRefresh();
        if (refresh) {
            pageIndex = 1;
        } else {
            refreshLayout.setEnableRefresh(true);
            pageIndex++;
        }

        int count = loadItems == null ? 0 : loadItems.size();

        // A refresh replaces the list and clears the pick; a load-more only appends when it got
        // rows.
        if (refresh) {
            authItems.clear();
            // The rows picked before are gone, so nothing is picked until a new row is tapped.
            selectedItem = null;
            confirmButton.setBackgroundResource(R.drawable.button_round_unpicked);
            authItems = loadItems;
            adapter.setNewData(authItems);
            adapter.setEnableLoadMore(true);
            pageIndex++;
        } else if (count > 0) {
            authItems.addAll(loadItems);
            adapter.notifyDataSetChanged();
        }
        // A short page ends paging, and the footer is hidden only after a refresh. For example, a
        // refresh with 4 rows calls loadMoreEnd(true), while a load-more with 10 rows leaves
        // paging open.
        if (count < pageSize) {
            adapter.loadMoreEnd(refresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    private void onItemSelected(int position) {
        // Single choice: every row except the tapped one is unselected, and then all rows are
        // redrawn.
        for (int index = 0; index < authItems.size(); index++) {
            if (index != position) {
                authItems.get(index).setSelect(false);
            } else {
                authItems.get(index).setSelect(true);
            }
        }
        adapter.notifyDataSetChanged();
        Logger.e("WechatAuthListDialog", "选择的position 为= " + position + " name = " + authItems.get(position).getWechatNickName());
        selectedItem = authItems.get(position);
        // The confirm button's background switches to the picked look once a row is chosen.
        confirmButton.setBackgroundResource(R.drawable.button_round_keep);
    }

    @Override
    public void onClick(View v) {
        // Close only calls onClose and does not dismiss here, and cancel calls onCancel and
        // dismisses. Confirm acts only when both a listener and a picked row exist.
        switch (v.getId()) {
            case R.id.wechat_close:
                if (listener != null) {
                    listener.onClose();
                }
                break;
            case R.id.wechat_cancleBtn:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.wechat_confirmBtn:
                if (listener != null && selectedItem != null) {
                    listener.onConfirm(selectedItem);
                    dismiss();
                }
                break;

        }
    }

    /**
     * Receives the close, cancel and confirm actions; onConfirm gets the picked row.
     */
    public interface OnAuthSelectListener {
        void onClose();

        void onConfirm(WechatAuthItemBean itemBean);

        void onCancel();
    }


}
