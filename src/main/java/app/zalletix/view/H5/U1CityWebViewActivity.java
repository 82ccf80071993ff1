/*
 * Shows the WebPageBean passed in the launching intent in an embedded CommonWebView, and serves as
 * that view's loading and confirm-dialog handler. initView binds the title views, builds the title
 * bar and clears the refresh flag in preferences. initData then configures, initializes and loads
 * the web view. The back, close, store, share and scan buttons go through the view's filter and
 * share presenters. onResume reloads the page when the refresh flag is set and the presenter
 * agrees.
 */
package app.zalletix.view.H5;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.zalletix.R;
import app.zalletix.core.AppSession;
import app.zalletix.helper.SessionManager;
import app.zalletix.manager.ActivityStack;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.navigation.OrderNavigator;
import app.zalletix.presenter.H5.WebPagePresenter;
import app.zalletix.view.customView.ConfirmDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.androidframe.Component.activity.BaseActivity;
import com.u1city.androidframe.common.display.DisplayUtils;
import com.u1city.androidframe.common.prefs.PreferencesUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

public class U1CityWebViewActivity extends BaseActivity implements CommonWebView.ActivityCustomizeAction {

    private CommonWebView webView;

    private WebTitleBar webTitleBar;

    /**
     * The title bar is built from these six views, so ButterKnife.bind must run before WebTitleBar
     * is created.
     */
    @Bind({R.id.tv_title, R.id.tv_close, R.id.iv_head_store, R.id.iv_head_share, R.id.activity_webview_title_layout, R.id.iv_scan})
    List<View> titleViews;

    private ConfirmDialog confirmDialog;
    private ConfirmDialog cancelPayDialog;
    private WebPageBean webPageBean;

    private WebPagePresenter webPagePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState, R.layout.activity_webview, 0);
    }

    @Override
    public void initView() {
        super.initView();
        setStatusBarColor(getResources().getColor(R.color.u1city_frame_toolbar_bg_color), true);
        ButterKnife.bind(this);
        AppSession.initialize();
        webView = findViewById(R.id.webview);
        webTitleBar = new WebTitleBar(titleViews);
        webTitleBar.setActivity(this);
        webTitleBar.setSupportScanBuy(getIntent().getBooleanExtra("isCarteringItemSupportScanBuy", false));

        //重置页面刷新标记
        PreferencesUtils.putBoolean(this, "REFRESH_WEB_VIEW", false);
    }

    public void setTitleBarVisible(boolean visible) {
        webTitleBar.setTitleBarVisible(visible);
    }

    @Override
    public void initData() {
        // With no bean in the intent, nothing is configured or loaded and super.initData is not
        // called.
        webPageBean = (WebPageBean) getIntent().getSerializableExtra("WEB_PAGE_BEAN");
        if (webPageBean != null) {
            setShowLoading(webPageBean.isShowLoading());
            if (!StringUtils.isEmpty(webPageBean.getTitle())) {
                webTitleBar.setTitle(webPageBean.getTitle());
            }

            webView.setWebPageBean(webPageBean);
            // Embedded usage skips CommonWebView's grandparent touch handling. These setters must
            // come before init, which reads the activity and bean.
            webView.setUsageType(CommonWebView.USAGE_EMBEDDED);
            webView.setActivity(this);
            webView.setWebTitleBar(webTitleBar);
            webView.setActivityCustomizeAction(this);

            // The path given to init becomes the PictureTaker's base path. loadInitialData must
            // follow init, because the page callbacks need the presenters init creates.
            webView.init("/LDY");
            webView.loadInitialData();

            bindPictureTaker(webView, webView.getPictureTaker());
            webPagePresenter = new WebPagePresenter(this);
            super.initData();
        }

    }

    /**
     * 标题栏右侧分享按钮
     */
    @OnClick(R.id.iv_head_share)
    public void shareData(View v) {
        // Ignored while a page is loading, so sharing only uses data prepared in onPageFinished2.
        if (webView.getIsPageFinished()) {
            webView.getWebPageSharePresenter().share(webPageBean, this);
        }
    }

    /**
     * 标题栏扫一扫按钮
     */
    @OnClick(R.id.iv_scan)
    public void cateringSao(View v) {
        //点餐扫一扫
        if (webView.getIsPageFinished()) {
            // The four store values are read from the query of the bean's filter page URL, and
            // missing ones arrive as null. Any exception is printed and the activity stays open;
            // finish runs only once the scan screen has started.
            String url = webPageBean.getFilterPageUrl();
            try {
                OrderNavigator.startCateringScan(this, Uri.parse(url).getQueryParameter("storeId"),
                        Uri.parse(url).getQueryParameter("storeName"),
                        Uri.parse(url).getQueryParameter("storeNo"),
                        Uri.parse(url).getQueryParameter("isOpenTableManage"));
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onDiscardRequested() {
        showDiscardDialog();
    }

    @Override
    public void onCancelPayRequested() {
        showCancelPayDialog();
    }

    private void showDiscardDialog() {
        if (confirmDialog == null) {
            // Built once at five sixths of the screen width, so a 1080 px screen gives 900 px, and
            // reused on later requests.
            int width = DisplayUtils.getScreenWidth(this) * 5 / 6;
            confirmDialog = new ConfirmDialog(this, width);
            confirmDialog.getMessageView().setText("确定放弃该订单？");
            confirmDialog.getCancelView().setText("否");
            confirmDialog.setCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.getConfirmView().setText("是");
            confirmDialog.setConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                    closePage();
                }
            });
        }
        confirmDialog.show();
    }

    private void showCancelPayDialog() {
        if (cancelPayDialog == null) {
            int width = DisplayUtils.getScreenWidth(this) * 5 / 6;
            cancelPayDialog = new ConfirmDialog(this, width);
            cancelPayDialog.getMessageView().setText("确定取消支付？");
            cancelPayDialog.setCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelPayDialog.dismiss();
                }
            });
            cancelPayDialog.getConfirmView().setText("确定");
            cancelPayDialog.setConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelPayDialog.dismiss();
                    // Confirming asks the filter presenter to cancel payment for this bean, then
                    // resets SessionManager, as CommonWebView.handleBackPress also does.
                    webView.getWebPageFilterPresenter().cancelPay(webPageBean);
                    SessionManager.getInstance().reset();
                }
            });
        }
        cancelPayDialog.show();
    }


    @OnClick(R.id.layout_head_back)
    public void onBackClick(View v) {
        onBackPressed();
    }

    @OnClick(R.id.tv_close)
    public void onCloseClick(View v) {
        // Result code 5 with an empty intent is set before closePage, so the caller can tell the
        // page was closed with the close button.
        setResult(5, new Intent());
        closePage();
    }

    @OnClick(R.id.iv_head_store)
    public void onStoreClick(View v) {
        webPagePresenter.handleStoreClick(webPageBean);
        OrderNavigator.startStoreHome(this);
    }

    @Override
    public void onBackPressed() {
        // The default finish never runs here; the filter presenter decides what back does for this
        // bean.
        webView.getWebPageFilterPresenter().handleBackPressed(webPageBean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);


        //刷新标记被置位时重新加载页面
        if (PreferencesUtils.getBoolean(this, "REFRESH_WEB_VIEW")) {
            if (webView.getWebPageFilterPresenter().needRefresh(webPageBean)) {
                webView.reload();
                PreferencesUtils.putBoolean(this, "REFRESH_WEB_VIEW", false);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
        ButterKnife.unbind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base handling, results are also passed to UMShareAPI so share flows started
        // from this screen receive them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
