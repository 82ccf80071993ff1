/*
 * Runs the shopkeeper home page as the view side of an MVP pair. initView builds the toolbar and
 * two empty list adapters, then asks ShopkeeperHomePresenter to load data; the presenter answers
 * through showShopkeeperHome or showLoadError. showShopkeeperHome stores the ShopkeeperHomeBean
 * and fills the header, commission figures, invite reward, promotion block and download bar from
 * it. That stored bean is the shared state the click handlers later read to copy the invite code,
 * build the share dialog and pass data to the upgrade and privilege pages.
 */
package app.zalletix.view.distribution.shopkeeperhome;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.base.BaseActivity2;
import app.zalletix.navigation.OrderNavigator;
import app.zalletix.core.AppSession;
import app.zalletix.view.distribution.QrCodeShareDialog;
import app.zalletix.view.distribution.myprivilege.PrivilegeIntroActivity;
import app.zalletix.view.distribution.upgradeintro.UpgradeIntroActivity;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.u1city.androidframe.Component.imageLoader.ImageLoader;
import com.u1city.androidframe.Component.imageLoader.gilde.RoundedCornersTransformation;
import com.u1city.androidframe.framework.mvp.presenter.Presenter;
import com.u1city.androidframe.common.collection.CollectionUtils;
import com.u1city.androidframe.common.image.ImageUrlHelper;

import java.util.List;

/**
 * 店主主页的控制类
 */
public class ShopKeeperHomeActivity extends BaseActivity2 implements ShopkeeperHomeContract.ShopkeeperHomeView {
    private static final String PAGE_TITLE = "店主主页";
    /**
     * Column count of the grid that holds the next-level comparison items.
     */
    private static final int GRID_SPAN_COUNT = 3;
    /**
     * Corner radius passed to the image loader for the download bar logo.
     */
    private static final int CORNER_RADIUS = 8;

    @LayoutRes
    private static final int LAYOUT_RES = R.layout.activity_shopkeeper_home;

    /** 晋升条件列表 item 的布局*/
    @LayoutRes
    private static final int PROMOTION_ITEM_LAYOUT = R.layout.shopkeeper_promotion_view_layout;

    /** 与下一级比较的*/
    @LayoutRes
    private static final int KEEPER_COMPARE_ITEM_LAYOUT = R.layout.item_shopkeeper_home_keeper_compare;

    /** 店主头像的尺寸*/
    private static final int LOGO_SIZE = SizeUtils.dp2px(40f);

    /** 底部下载提示栏的logo尺寸*/
    private static final int DOWNLOAD_LOGO_SIZE = SizeUtils.dp2px(36f);

    /** 所有业务的数据拿这个*/
    private ShopkeeperHomeBean shopkeeperBean;

    // ButterKnife 声明的控件
    @Bind(R.id.toolbar)Toolbar mToolbar;
    @Bind(R.id.toolbar_title)TextView mTvPageTitle;

    @Bind(R.id.shopkeeper_home_portrait_iv)ImageView mIvPortrait;
    @Bind(R.id.shopkeeper_home_keeper_name_tv)TextView mTvKeeperName;
    @Bind(R.id.shopkeeper_home_invite_code_tv)TextView mTvInviteCode;
    @Bind(R.id.shopkeeper_home_invite_tv)TextView mTvContactInvite;

    @Bind(R.id.shopkeeper_home_invite_reward_rl)RelativeLayout mRlInviteReward;
    @Bind(R.id.shopkeeper_home_invite_keeper_title_tv)TextView mTvRewardTitle;
    @Bind(R.id.shopkeeper_home_invite_keeper_award_tv)TextView mTvRewardIntro;
    @Bind(R.id.shopkeeper_home_accumulative_invite_num_tv)TextView mTvAccumulativeInviteNum;

    // 佣金收益部分
    @Bind(R.id.shopkeeper_home_withdrawable_amount_tv)TextView mTvWithDrawableCommission;
    @Bind(R.id.shopkeeper_home_accumulative_commission_tv)TextView mTvAccumulateCommission;
    @Bind(R.id.shopkeeper_home_waiting_settled_commission_tv)TextView mTvWaitSetteledCommission;
    @Bind(R.id.shopkeeper_home_sale_amount_tv)TextView mTvSaleAmount;

    // 晋升待遇
    @Bind(R.id.shopkeeper_home_promote_rl)RelativeLayout mRlPromotionRoot;
    @Bind(R.id.shopkeeper_home_promotion_intro_rv)RecyclerView mRvUpgradeIntro; // 顶部晋升条件的 RecyclerView
    @Bind(R.id.shopkeeper_home_promotion_condition_tip_tv)TextView mTvPromotionConIntro; // 晋升条件提示条
    @Bind(R.id.shopkeeper_home_keeper_compare_tv)TextView mTvKeeperCmp; // 与下一级提示条
    @Bind(R.id.shopkeeper_home_keeper_compare_rv)RecyclerView mRvKeeperCmp; // 与下一级比较的 RecycleView


    // 底部下载应用提示栏
    @Bind(R.id.shopkeeper_home_bottom_download_dg_apk_rl)RelativeLayout mRlBottomDownLoadDgApk;
    @Bind(R.id.shopkeeper_home_bottom_dg_icon_iv)ImageView mIvLogo; // logo
    @Bind(R.id.shopkeeper_home_bottom_tip_tv)TextView mTvDownTip; // 提示语


    /**
     * Fetched lazily on the first copy and reused afterwards.
     */
    private ClipboardManager clipboardManager;
    /**
     * Created once in setupUpgradeIntroList and refilled by bindPromotion with each new result.
     */
    private ShopkeeperPromotionAdapter promotionAdapter;
    private KeeperCompareAdapter keeperCompareAdapter;

    /**
     * Built on the first share click with the inviter name and QR code URL current at that moment,
     * then reused for every later click.
     */
    private QrCodeShareDialog shareDialog;

    @NonNull
    @Override
    public Presenter initPresenter() {
        // loadData relies on this object when it casts getPresenter() to ShopkeeperHomePresenter.
        return createPresenter();
    }

    @NonNull
    public ShopkeeperHomePresenter createPresenter(){
        return new ShopkeeperHomePresenter(this);
    }


    @Override
    protected void initView() {
        initViews();
        // The adapters must exist before loading starts, because showShopkeeperHome passes its
        // lists to them through setNewData.
        loadData();
    }


    private void initViews() {
        setupTitleBar();
        setupUpgradeIntroList();
        setupKeeperCompareList();
    }

    private void setupTitleBar() {
        setToolbarTitle(mToolbar, PAGE_TITLE);
        // 自定义 Title 样式
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_left_arrow_w));
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.shopkeeper_home_black_bg));
        // White title text against the dark toolbar background set just above.
        mTvPageTitle.setTextColor(Color.WHITE);
    }

    /** 设置晋升指南条*/
    private void setupUpgradeIntroList() {
        mRvUpgradeIntro.setLayoutManager(new LinearLayoutManager(this));
        promotionAdapter = new ShopkeeperPromotionAdapter(PROMOTION_ITEM_LAYOUT);
        mRvUpgradeIntro.setAdapter(promotionAdapter);
    }

    /** 设置与下一级对比的一些基本的属性-一些数据由loadData()中加载 */
    private void setupKeeperCompareList() {
        // Three columns, so the comparison items fill rows of three.
        mRvKeeperCmp.setLayoutManager(new GridLayoutManager(this, GRID_SPAN_COUNT));
        keeperCompareAdapter = new KeeperCompareAdapter(KEEPER_COMPARE_ITEM_LAYOUT);
        mRvKeeperCmp.setAdapter(keeperCompareAdapter);
    }

    private void loadData() {
        ((ShopkeeperHomePresenter)getPresenter()).loadShopkeeperHome();
    }


    @Override
    public void setupToolbar() {
        getToolbarHelper().initToolbar(mToolbar, false);
    }

    @Override
    protected int getLayoutId() {
        return LAYOUT_RES;
    }


    @OnClick({R.id.shopkeeper_home_invite_code_copy_tv, R.id.shopkeeper_home_invite_tv, R.id.shopkeeper_home_withdraw_tv
            , R.id.shopkeeper_home_accumulative_commission_ll, R.id.shopkeeper_home_sale_amount_ll
            , R.id.shopkeeper_home_invite_reward_left_rl, R.id.shopkeeper_home_invite_reward_right_rl
            , R.id.shopkeeper_home_see_promotion_intro_tv, R.id.shopkeeper_home_see_my_right_tv
            , R.id.shopkeeper_home_close_down_dg_apk_iv, R.id.shopkeeper_home_bottom_download_tv
            , R.id.shopkeeper_home_waiting_settled_commission_ll})
    public void clickBiz(View view) {
        // One handler serves every listed tap target and dispatches on the view id.
        switch (view.getId()) {
            case R.id.shopkeeper_home_invite_code_copy_tv:
                copyInviteCode();
                break;

            case R.id.shopkeeper_home_invite_tv:
                showShareDialog();
                break;

            case R.id.shopkeeper_home_withdraw_tv:
                OrderNavigator.openShopkeeperPage(this, 1);
                break;

            case R.id.shopkeeper_home_accumulative_commission_ll:
            // Accumulated and waiting-settled commission fall through to the same call with 2.
            case R.id.shopkeeper_home_waiting_settled_commission_ll:
                OrderNavigator.openShopkeeperPage(this, 2);
                break;

            case R.id.shopkeeper_home_sale_amount_ll:
                OrderNavigator.openShopkeeperPage(this, 3);
                break;

            case R.id.shopkeeper_home_invite_reward_left_rl:
                OrderNavigator.openInviteRewardPage(this);
                break;

            case R.id.shopkeeper_home_invite_reward_right_rl:
                OrderNavigator.openShopkeeperPage(this, 4);
                break;

            case R.id.shopkeeper_home_see_promotion_intro_tv:
                openUpgradeIntro();
                break;

            case R.id.shopkeeper_home_see_my_right_tv:
                openPrivilegeIntro();
                break;

            case R.id.shopkeeper_home_close_down_dg_apk_iv:
                // Hides the download bar for the rest of this screen's life, because
                // bindDownloadBar only changes its text and logo and never its visibility.
                mRlBottomDownLoadDgApk.setVisibility(View.GONE);
                break;

            case R.id.shopkeeper_home_bottom_download_tv:
                OrderNavigator.openShopkeeperPage(this, 0);
                break;

            default:
                break;
        }
    }

    /** 复制邀请码*/
    private void copyInviteCode() {
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        }
        // substring(4) drops the four-character prefix "邀请码：" that bindHeader writes, so only the
        // code is copied; for "邀请码：AB12" the clip holds "AB12".
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text"
                , mTvInviteCode.getText().toString().substring(4)));
        showToast("复制成功!");
    }

    /** 显示二维码分享对话框*/
    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new QrCodeShareDialog(this
                    , shopkeeperBean.getInvitGuiderName(),
                                            shopkeeperBean.getInvitWechatQrCodeUrl());
            shareDialog.setSaveCallback(new QrCodeShareDialog.SaveCallback() {
                @Override
                public void onSaveSuccess(String filePath) {
                    // The dialog is closed only on success; on failure it stays open and only a
                    // toast is shown.
                    shareDialog.dismiss();
                    showToast("保存图片成功！");
                }

                @Override
                public void onSaveFail() {
                    showToast(R.string.pic_save_fail);
                }
            });
        }
        shareDialog.show();
    }

    /** 跳转到晋升指南页面*/
    private void openUpgradeIntro() {
        Intent intent = new Intent(this, UpgradeIntroActivity.class);
        // The bean is passed under the literal key "upgrade_data", not a shared constant.
        intent.putExtra("upgrade_data", shopkeeperBean);
        startActivity(intent);
    }

    /** 跳转到我的权益页面*/
    private void openPrivilegeIntro() {
        Intent intent = new Intent(this, PrivilegeIntroActivity.class);
        // Uses the page's own key constant, the same one PrivilegeIntroActivity reads with
        // getSerializableExtra.
        intent.putExtra(PrivilegeIntroActivity.PRIVILEGE_DATA_KEY, shopkeeperBean);
        startActivity(intent);
    }


    // MVP View 接口实现
    @Override
    public void showShopkeeperHome(ShopkeeperHomeBean result) {
        // A null result is ignored, so the bean and every view keep their previous state.
        if (result != null) {
            shopkeeperBean = result;
            // The title comes from the signed-in user's alias in AppSession, not from the result;
            // an alias "X" gives "X主页".
            mTvPageTitle.setText(String.format("%s主页", AppSession.currentUser.getGuiderAlias()));
            bindHeader();
            bindCommission();
            bindInviteReward();
            bindPromotion();
            bindDownloadBar();
        }
    }

    /** 加载填充头部用户信息*/
    private void bindHeader() {
        // Requests a square image LOGO_SIZE pixels wide; img_default_guider is the fallback
        // drawable.
        String url = ImageUrlHelper.getSquareImageUrl(this, shopkeeperBean.getLogoUrl(), LOGO_SIZE);
        ImageLoader.getInstance().displayAvatar(url, R.drawable.img_default_guider, mIvPortrait);
        mTvKeeperName.setText(shopkeeperBean.getLevelName());
        // copyInviteCode strips the "邀请码：" prefix written here with substring(4).
        mTvInviteCode.setText(String.format("邀请码：%s", shopkeeperBean.getGuiderCode()));
        // 二维码和名字有一项为空时--就不显示"联系上级"了
        mTvContactInvite.setVisibility(hasInviter() ? View.VISIBLE : View.GONE);
    }

    /** 是否有上级--二维码和名字都不为空时才有上级*/
    private boolean hasInviter() {
        // Checks the same two fields that showShareDialog passes to QrCodeShareDialog, so the
        // contact button appears only when both values are present.
        return !TextUtils.isEmpty(shopkeeperBean.getInvitGuiderName())
                && !TextUtils.isEmpty(shopkeeperBean.getInvitWechatQrCodeUrl());
    }

    /** 加载填充邀请福利数据
     * - 根据邀请奖励文案判断显示否*/
    private void bindInviteReward() {
        // The title text alone decides visibility; the label and invite count are set only when
        // the title is non-empty.
        boolean hasReward = !TextUtils.isEmpty(shopkeeperBean.getInviteRewardAmountTitle());
        if (hasReward) {
            mRlInviteReward.setVisibility(View.VISIBLE);
            mTvRewardTitle.setText(shopkeeperBean.getInviteRewardAmountTitle());
            mTvRewardIntro.setText(shopkeeperBean.getInviteRewardAmountLabel());
            mTvAccumulativeInviteNum.setText(shopkeeperBean.getInviteGuiderNum());
        } else {
            mRlInviteReward.setVisibility(View.GONE);
        }
    }

    /** 加载佣金收益数据*/
    private void bindCommission() {
        // Only the withdrawable amount is split into styled parts; the other three amounts are
        // shown as returned.
        mTvWithDrawableCommission.setText(formatCommission(shopkeeperBean.getEnableWithdrawCommission()));
        mTvAccumulateCommission.setText(shopkeeperBean.getTotalWithdrawCommission());
        mTvWaitSetteledCommission.setText(shopkeeperBean.getFrozenWithdrawCommission());
        mTvSaleAmount.setText(shopkeeperBean.getSaleAmount());
    }

    /** 格式化金额数字*/
    private CharSequence formatCommission(String value) {
        // Empty or null input is treated as "0.00". Only values with exactly one dot are split,
        // e.g. "123.45" becomes "123", "." and "45", each with its own setFontSize(...) call. "100" or
        // "1.2.3" is returned unchanged.
        if (TextUtils.isEmpty(value)) value = "0.00";
        String[] arr = value.split("\\.");
        if (arr.length == 2) {
            // The integer part gets font size 22, larger than the 15 used for the dot and the
            // decimals.
            return new SpanUtils()
                    .append(arr[0]).setFontSize(22, true)
                    .append(".").setFontSize(15, true)
                    .append(arr[1]).setFontSize(15, true)
                    .create();
        } else {
            return value;
        }
    }

    /** 加载填充晋升条件*/
    private void bindPromotion() {
        List<ShopkeeperHomeBean.UpgradeBean> beans = shopkeeperBean.getUpgradeList();
        boolean hasPromote = !CollectionUtils.isEmpty(beans);
        // An empty upgrade list hides the whole promotion block.
        if (!hasPromote) {
            mRlPromotionRoot.setVisibility(View.GONE);
        } else {
            mRlPromotionRoot.setVisibility(View.VISIBLE);
            mTvPromotionConIntro.setText(shopkeeperBean.getUpgradeTips());
            promotionAdapter.setNewData(beans);

            // The next-level comparison is refreshed only when there is an upgrade list; otherwise
            // keeperCompareAdapter keeps its earlier data.
            bindKeeperCompare();
        }
    }

    private void bindKeeperCompare() {
        mTvKeeperCmp.setText(shopkeeperBean.getCompareTips());
        // Feeds the three-column grid set up in setupKeeperCompareList.
        keeperCompareAdapter.setNewData(shopkeeperBean.getNextPrivilegeList());
    }

    /** 加载填充底部下载提示栏*/
    private void bindDownloadBar() {
        // Text and logo are refreshed with every result; only the close button in clickBiz changes
        // the bar's visibility.
        mTvDownTip.setText(shopkeeperBean.getDownloadTips());
        String url = ImageUrlHelper.getSquareImageUrl(mContext, shopkeeperBean.getGuiderAppLogo(), DOWNLOAD_LOGO_SIZE);
        // Rounds all four corners with radius CORNER_RADIUS and uses notification_zalletix as the
        // placeholder.
        ImageLoader.getInstance().loadRoundedCorner(url
                , CORNER_RADIUS
                , R.drawable.notification_zalletix
                , RoundedCornersTransformation.CornerType.ALL, mIvLogo);
    }


    @Override
    public void showLoadError(String loadErrorMsg) {
        // Shows the presenter's message as a toast; the views keep any data from an earlier load.
        showToast(loadErrorMsg);
    }
}
