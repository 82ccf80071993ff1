/*
 * Fragment form of the guider app download page, filled from DownloadPresenter through the
 * showDownloadInfo callback. newInstance stores the floating layer type in the arguments, and
 * onCreate reads it back before any info arrives. loadData requests the info; showDownloadInfo
 * then shows or hides the type-dependent tip and fills the background, app card and download
 * button. A button click downloads the APK on a new thread behind a progress dialog, waits three
 * seconds and requests the installer. The volatile downloading flag, set on the UI thread and
 * cleared by that worker thread, keeps a second download from starting while one runs.
 */
package app.zalletix.view.distribution.downloaddgapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.base.BaseFragment;
import app.zalletix.view.customView.ResizableImageView;

import butterknife.Bind;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.u1city.androidframe.Component.download.FileDownloader;
import com.u1city.androidframe.Component.imageLoader.ImageLoader;
import com.u1city.androidframe.Component.imageLoader.gilde.RoundedCornersTransformation;
import com.u1city.androidframe.common.image.ImageUrlHelper;
import com.u1city.androidframe.common.toast.ToastUtil;
import com.u1city.androidframe.framework.mvp.presenter.Presenter;

import java.io.File;
import java.util.Map;

/**
 * 下载导购应用页面
 */

public class DownloadDgFragment extends BaseFragment implements DownloadContract.DownloadView {

    public static final String PUBLIC_TEXT = "";
    private static final String PRIVATE_TEXT = "";

    /**
     * Corner radius passed to loadRoundedCorner for the app logo.
     */
    private static final int CORNER_RADIUS = 10;
    /**
     * Request code for the installer activity; onActivityResult does not check it.
     */
    private static final int INSTALL_REQUEST_CODE = 2000;

    @LayoutRes
    private static final int LAYOUT_ID = R.layout.activity_download_dg_app_new;
    @Bind(R.id.download_dg_bg_iv)
    ResizableImageView mIvBg;
    @Bind(R.id.download_dg_title_tv)
    TextView mTvDownTitle;
    @Bind(R.id.download_dg_app_icon_iv)
    ImageView mIvAppLogo;
    @Bind(R.id.download_dg_app_name_tv)
    TextView mTvAppName;
    @Bind(R.id.download_dg_download_tv)
    TextView mTbDownload;
    @Bind(R.id.download_dg_floating_layer_tip_tv)
    TextView mTvFloatingLayerTip;

    /**
     * Set in onCreate from the arguments; it stays 0 when no arguments were given.
     */
    private int floatingLayerType;
    /**
     * Volatile because the click handler reads and sets it on the UI thread, while the download
     * thread clears it in its finally block.
     */
    private volatile boolean downloading;

    @NonNull
    @Override
    public Presenter providePresenter() {
        return createPresenter();
    }

    /**
     * A null map leaves the fragment without arguments, so onCreate keeps type 0.
     */
    public static DownloadDgFragment newInstance(Map<String, Object> map) {
        DownloadDgFragment fragment = new DownloadDgFragment();
        Bundle mBundle = null;
        if (map != null) {
            mBundle = new Bundle();
            // The cast and unboxing need an Integer under this key: a missing key throws
            // NullPointerException, and another type throws ClassCastException.
            mBundle.putInt("floating_layer_type", (Integer) map.get("floating_layer_type"));

            fragment.setArguments(mBundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, getArguments() returns null and the resulting exception is caught
        // here, so floatingLayerType keeps its default 0.
        try {
            floatingLayerType = getArguments().getInt("floating_layer_type");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @NonNull
    public DownloadPresenter createPresenter() {
        // requestData casts getPresenter() back to DownloadPresenter, so this must keep returning
        // that type.
        return new DownloadPresenter(getContext());
    }

    @Override
    public void initToolbar() {
    }

    private void readIntent() {
        floatingLayerType = getActivity().getIntent().getIntExtra("floating_layer_type", 0);
    }

    private void initViews() {
        // 准备布局
        prepareViews();
    }

    @Override
    protected int getLayoutId() {
        return LAYOUT_ID;
    }

    @Override
    protected void initView() {

        initToolbar();

        initViews();
    }

    @Override
    protected void loadData() {
        requestData();
    }

    private void prepareViews() {

    }

    private void requestData() {
        ((DownloadPresenter) getPresenter()).loadDownloadInfo();
    }

    @Override
    public void showDownloadInfo(DownloadDgBean bean) {
        // A null bean leaves the page as laid out, with no click listener on the download button,
        // so tapping the button does nothing.
        if (bean != null) {

            showFloatingTip(bean);

            fillView(bean);
        }
    }

    /**
     * 根据类型，区分控件是否显示
     */
    private void fillView(final DownloadDgBean bean){
        // 载入背景图
        String calculateUrl = ImageUrlHelper.getScaledImageUrl(mContext,
                bean.getBackgroundPicUrl(), ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight(), true);
        // The background URL is scaled to the app screen width and height before loading into the
        // resizable image view.
        ImageLoader.getInstance().load(calculateUrl, mIvBg);

        // Only type "1" shows the title, logo and name. Any other value, including null, hides all
        // three, because the literal is the receiver of equals.
        if ("1".equals(bean.getType())){

            mTvDownTitle.setText(bean.getTitle());

            // 应用logo
            String calculateLogoUrl = ImageUrlHelper.getSquareImageUrl(mContext,
                    bean.getAppLogo(), SizeUtils.dp2px(48.0F));
            // The logo URL is requested as a 48 dp square and drawn with all four corners rounded
            // by CORNER_RADIUS.
            ImageLoader.getInstance().loadRoundedCorner(calculateLogoUrl, CORNER_RADIUS, R.drawable.notification_zalletix,
                    RoundedCornersTransformation.CornerType.ALL, mIvAppLogo);
            mTvAppName.setText(bean.getAppName());
        }else {
            mTvDownTitle.setVisibility(View.GONE);
            mIvAppLogo.setVisibility(View.GONE);
            mTvAppName.setVisibility(View.GONE);
        }

        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so both
        // button colours must be valid colour strings such as #FF3366.
        mTbDownload.setTextColor(Color.parseColor(bean.getButtonTextColor()));
        // 设置按钮背景
        GradientDrawable drawable=(GradientDrawable)mTbDownload.getBackground();
        // The cast on the line above requires the button background to be a GradientDrawable. Its
        // fill colour is changed in place and then set back on the button.
        drawable.setColor(Color.parseColor(bean.getButtonBackgroundColor()));
        mTbDownload.setBackground(drawable);

        mTbDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty URL only shows a toast and leaves the downloading flag
                // untouched.
                if (TextUtils.isEmpty(bean.getDownloadUrl())) {
                    showToast("\u672a\u83b7\u53d6\u5230\u4e0b\u8f7d\u5730\u5740~");
                } else {
                    // Clicks arrive on the UI thread, so this check and the set after it cannot
                    // interleave with another click; only the download thread resets the flag.
                    if (!downloading) {
                        downloading = true;
                        startDownload(bean.getDownloadUrl());
                    } else {
                        showToast("");
                    }
                }
            }
        });
    }

    private void showFloatingTip(final DownloadDgBean bean) {
        String ftip = buildFloatingTip(bean);
        // The tip view is visible only when the built text is non-empty; otherwise it is removed
        // from layout.
        if (!TextUtils.isEmpty(ftip)) {
            mTvFloatingLayerTip.setVisibility(View.VISIBLE);
            mTvFloatingLayerTip.setText(ftip);
        } else {
            mTvFloatingLayerTip.setVisibility(View.GONE);
        }
    }

    /**
     * 根据浮层类型来拼装提示语
     */
    private String buildFloatingTip(DownloadDgBean bean) {
        String ftip;
        // Any type outside 1 to 4 falls through default into case 0's branch. Case 2 inserts the
        // app name, case 3 the guider alias, and case 4 both, in that order.
        switch (floatingLayerType) {
            default:
            case 0: {
                ftip = "";
                break;
            }
            case 1: {
                ftip = String.format("", bean.getAppName());
                break;
            }
            case 2: {
                ftip = String.format("\u8bf7\u4e0b\u8f7d%sAPP\u67e5\u770b\u4f63\u91d1\u660e\u7ec6\uff01", bean
                        .getAppName());
                break;
            }
            case 3: {
                ftip = String.format("\u8bf7\u4e0b\u8f7d%sAPP\u67e5\u770b\u9500\u552e\u660e\u7ec6\uff01", bean
                        .getGuiderAlias());
                break;
            }
            case 4: {
                ftip = String.format("\u8bf7\u4e0b\u8f7d%sAPP\u67e5\u770b\u9080\u8bf7%s\u660e\u7ec6\uff01", bean.getAppName(),
                        bean
                        .getGuiderAlias());
                break;
            }
        }
        return ftip;
    }

    @Override
    public void showErrorMessage(String msg) {
        showToast(msg);
    }

    /**
     * 开始下载安装包
     */
    protected void startDownload(@NonNull final String url) {
        // Because isDownloadBlocked has no other outcome, every call reaches downloadApk.
        if (isDownloadBlocked()) {
            onDownloadBlocked();
        } else {
            downloadApk(url);
        }
    }

    /**
     * 是否阻止下载，目前始终返回 false。
     */
    private boolean isDownloadBlocked() {
        return false;
    }

    private void onDownloadBlocked() {

    }

    private void downloadApk(@NonNull final String url) {
        // Horizontal progress dialog that outside touches cannot close. It is handed to
        // FileDownloader.download and dismissed on both the success and failure paths.
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // The download runs off the UI thread. Once it returns, the thread sleeps 3000 ms,
        // requests the install and then closes the dialog.
        new Thread() {
            public void run() {
                try {
                    File apkFile = FileDownloader.download(url, progressDialog);
                    sleep(3000);
                    installApk(apkFile);
                    progressDialog.dismiss();
                } catch (Exception e) {
                    progressDialog.dismiss();
                    // A fragment has no runOnUiThread, so the toast is posted to a main-looper
                    // Handler. Its context comes from the dialog, not from the fragment's host.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show(progressDialog.getContext().getApplicationContext(),
                                    "");
                        }
                    });
                    e.printStackTrace();
                } finally {
                    // Cleared on both paths, so a failed or finished download lets the button
                    // start another; the flag stays true through the three second wait.
                    downloading = false;
                }
            }
        }.start();
    }

    protected void installApk(File apkFile) {
        // Starts the installer from the intent ApkInstaller builds for the host activity; the
        // result comes back to this fragment's onActivityResult.
        startActivityForResult(ApkInstaller.installIntent(getActivity(), apkFile), INSTALL_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is only passed to the base class; nothing here reacts to the installer
        // finishing.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
