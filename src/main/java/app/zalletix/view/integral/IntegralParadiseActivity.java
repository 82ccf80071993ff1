/*
 * Shows a points screen: a header with the available points and the points offered for signing in,
 * evaluating and inviting, and two tabs whose content lives in two IntegralParadiseFragment pages
 * of a pager. initView builds the toolbar, the pager and the initial tab, attaches throttled click
 * handlers and asks the presenter for page data. showPageData then fills the header, keeps the
 * bean for sharing, and decides which task rows and spacer views are visible. switchTab and
 * onScrollToBottom share currentTab, so reaching the bottom of the scroll view loads more into the
 * page that is on screen. The invite row builds a share link and opens a share dialog, but only
 * once page data has arrived.
 */
package app.zalletix.view.integral;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.base.BaseActivity2;
import app.zalletix.core.AppSession;
import app.zalletix.model.http.url.UrlShortener;
import app.zalletix.model.javabean.integral.IntegralExchangePageBean;
import app.zalletix.presenter.H5.H5PageLauncher;
import app.zalletix.presenter.integral.IntegralParadiseContract;
import app.zalletix.presenter.integral.IntegralParadisePresenter;
import app.zalletix.share.ShareHelper;
import app.zalletix.utils.AddressStore;
import app.zalletix.utils.share.ShareLauncher;
import app.zalletix.view.evaluate.EvaluatsCenterActivity;
import app.zalletix.view.widgets.AutoHeightViewPager;
import app.zalletix.view.widgets.ListeningScrollView;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.jakewharton.rxbinding.view.RxView;
import com.u1city.androidframe.Component.imageLoader.ImageLoader;
import com.u1city.androidframe.common.number.NumberUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.framework.mvp.presenter.Presenter;
import com.u1city.androidframe.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareInfo;
import moncity.umengcenter.share.media.QrCodeMedia;
import moncity.umengcenter.share.view.ShareDialog;

import rx.functions.Action1;

public class IntegralParadiseActivity extends BaseActivity2
        implements IntegralParadiseContract.IntegralParadiseView, ListeningScrollView.OnScrollChangeListener {
    private static final int FRAGMENT_TYPE_EXCHANGE = 1;
    private static final int FRAGMENT_TYPE_MONEY = 1;
    /**
     * Tab values double as pager item indexes and as indexes into fragments, so TAB_MONEY selects
     * the first page and TAB_EXCHANGE the second. They must stay 0 and 1 to match the order in
     * which initViewPager adds the fragments.
     */
    private static final int TAB_EXCHANGE = 1;
    private static final int TAB_MONEY = 0;
    @Bind(R.id.all_integral_task)
    RelativeLayout mAllIntegralTaskRl;
    @Bind(R.id.content_ll)
    LinearLayout mContentLl;
    @Bind(R.id.downLoadPointNum)
    TextView mDownLoadPointNumTv;
    @Bind(R.id.line_1)
    View mEvaluateLine;
    @Bind(R.id.evaluatePointNum)
    TextView mEvaluatePointNumTv;
    @Bind(R.id.rl_evaluater)
    RelativeLayout mEvaluaterRl;
    @Bind(R.id.exchange_record_tv)
    TextView mExchangeRecordTv;
    @Bind(R.id.head_pic_iv)
    ImageView mHeadPicIv;
    @Bind(R.id.integral_detail)
    TextView mIntegralDetailTv;
    @Bind(R.id.integral_exchange_tv)
    TextView mIntegralExchangeTv;
    @Bind(R.id.integral_money_exchange_tv)
    TextView mIntegralMoneyExchangeTv;
    @Bind(R.id.line_2)
    View mInviteFriendLine;
    @Bind(R.id.rl_share)
    RelativeLayout mInviteFriendRl;
    @Bind(R.id.integral_scroll_view)
    ListeningScrollView mScrollView;
    @Bind(R.id.signPointNum)
    TextView mSignPointNumTv;
    @Bind(R.id.rl_sign)
    RelativeLayout mSignRl;
    @Bind(R.id.signature)
    TextView mSignatureTv;
    @Bind(R.id.space_view)
    View mSpaceView;
    @Bind(R.id.space_view_2)
    View mSpaceView2;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    @Bind(R.id.top_content_ll)
    LinearLayout mTopLl;
    @Bind(R.id.total_point)
    TextView mTotalPointTv;
    @Bind(R.id.integral_viewpager)
    AutoHeightViewPager mViewPager;
    /**
     * Holds the latest bean passed to showPageData and is null until then, which is why
     * shareInvite does nothing before the first data arrives.
     */
    private IntegralExchangePageBean pageBean;
    private IntegralPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Starts at 0, matching the TAB_MONEY selection that initView makes.
     */
    private int currentTab = 0;

    /**
     * Delegates to createPresenter so the base activity receives an IntegralParadisePresenter;
     * loadPageData later casts getPresenter() back to that type.
     */
    @Override
    @NonNull
    public Presenter initPresenter() {
        return createPresenter();
    }

    @Override
    public void setupToolbar() {
        getToolbarHelper().initToolbar(this.mToolbar, true);
    }

    /**
     * Starts page statistics under the same page name that onPause ends, so the two calls bracket
     * the time the screen is in the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "积分乐园");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "积分乐园");
    }

    /**
     * The order matters. The toolbar text is set before the toolbar helper takes over the toolbar.
     * The pager gets its adapter before switchTab calls setCurrentItem. The presenter request goes
     * last, once every view it may update is ready.
     */
    @Override
    protected void initView() {
        initToolbar();
        setupToolbar();
        initViewPager();
        switchTab(TAB_MONEY);
        bindClickListeners();
        loadPageData();
    }

    /**
     * Registers this activity for the scroll view's top and bottom events, then creates the two
     * fragments in tab order and hands each one the pager.
     */
    private void initViewPager() {
        mScrollView.setOnScrollChangeListener(this);
        fragments.add(IntegralParadiseFragment.newInstance(0, 0, mViewPager));
        fragments.add(IntegralParadiseFragment.newInstance(1, 1, mViewPager));
        pagerAdapter = new IntegralPagerAdapter(mContext, getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Swiping is turned off, so the page changes only through switchTab, which is called by
        // the two tab buttons.
        mViewPager.setScrollble(false);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Recomputes the pager's height for the page being scrolled to, so the pager
                // inside the scroll view takes that page's height.
                mViewPager.resetHeight(position);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * throttleFirst passes the first click and drops any further clicks on the same view within
     * one second, so a quick double tap does not open a screen twice.
     */
    private void bindClickListeners() {
        RxView.clicks(mToolbarRightTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                new H5PageLauncher(IntegralParadiseActivity.this).openIntegralRulePage();
            }
        });

        RxView.clicks(mSignRl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(new Intent(mContext, SignInActivity.class));
            }
        });

        RxView.clicks(mEvaluaterRl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(new Intent(mContext, EvaluatsCenterActivity.class));
            }
        });

        RxView.clicks(mInviteFriendRl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                shareInvite();
            }
        });

        RxView.clicks(mAllIntegralTaskRl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(new Intent(mContext, IntegralTaskActivity.class));
            }
        });

        RxView.clicks(mIntegralDetailTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(new Intent(mContext, IntegralDetailActivity.class));
            }
        });

        RxView.clicks(mExchangeRecordTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(new Intent(mContext, IntegralRecordActivity.class));
            }
        });

        RxView.clicks(mIntegralMoneyExchangeTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                switchTab(TAB_MONEY);
            }
        });

        RxView.clicks(mIntegralExchangeTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                switchTab(TAB_EXCHANGE);
            }
        });


    }

    private void initToolbar() {

        setToolbarTitle(mToolbar, "积分乐园");
        mToolbarRightTv.setText("积分说明");
        mToolbarRightTv.setTextColor(ResourceUtils.getColor(R.color.color_999999));
        mToolbarRightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mToolbarRightTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_paradise;
    }


    /**
     * Does nothing until page data is loaded. Otherwise it builds the title, description, image
     * and target link, adds a QR code with its own caption, and hands everything, with the
     * platform list and a dialog carrying a points tip, to ShareLauncher.
     */
    private void shareInvite() {

        if (pageBean != null) {
            String logoUrl = AppSession.getShareImageUrl();
            // Business info is loaded on demand here because its name goes into the share title.
            if (AppSession.businessInfo == null) {
                AppSession.loadBusinessInfo();
            }
            String title = "重要的事只说一遍！“" + AppSession.businessInfo.getBusinessName() + "”会员身份限量领取啦！";
            // The base invite link carries the agent id; guide and store ids may be appended
            // below.
            String url = AppSession.getBaseUrl() + "/downShare?share=1&easyAgentId=" + AppSession.getEasyAgentId();
            String content = "领特殊身份，享会员特权，还能召唤暖暖的专属" + AddressStore.getGuideAlias(mContext) + "哦！";
            String point = "成功邀请好友并下载即可获得 " + pageBean.getDownLoadPointNum() + " 积分哦~";

            // When the stored guide id converts to a nonzero number, two things change. The
            // invite-reward tip is replaced by a grey HTML-wrapped notice, and the link gains
            // guideId and storeId parameters. With a guide id of 0, the plain points tip and the
            // base link are used.
            if (NumberUtils.toInt(AddressStore.getGuideId()) != 0) {// 会员下的引导人
                String pointTip = "您已是" + AddressStore.getGuideAlias(mContext) + "身份，将按照" + AddressStore.getGuideAlias(mContext) + "身份计算邀请奖励";
                point = "<font color='#333333'>" + pointTip + "</font>";
                url = url + "&guideId=" + AddressStore.getGuideId() + "&storeId=" + AddressStore.getStoreId();
            }

            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setTitle(title);
            shareInfo.setContent(content);
            shareInfo.setImageUrl(logoUrl);
            // The full link, including any guide and store parameters, is shortened before it
            // becomes the share target.
            shareInfo.setTargetUrl(UrlShortener.shorten(url));

            /**
             * 二维码
             */
            QrCodeMedia shareQRCodeMedia = new QrCodeMedia();
            shareQRCodeMedia.setDescription("扫码限量领取会员身份");
            shareInfo.setMedia(shareQRCodeMedia);

            Platform[] platforms = ShareHelper.getPlatforms(shareInfo);

            ShareDialog shareDialog = new ShareDialog(mContext);
            // The tip is parsed as HTML so the font colour wrapper added for guides takes effect.
            shareDialog.setTip(Html.fromHtml(point));
            ShareLauncher.share(mContext, shareInfo, platforms, shareDialog, null);
        }
    }

    /**
     * Stores the bean for shareInvite, then updates each header value only when its source field
     * is present. Fields that are absent keep whatever the view showed before.
     */
    @Override
    public void showPageData(boolean isSendShare, IntegralExchangePageBean bean) {

        pageBean = bean;

        if (!StringUtils.isEmpty(bean.getAvailablePoint() + "")) {
            mTotalPointTv.setText(bean.getAvailablePoint() + "");
        }
        if (!StringUtils.isEmpty(bean.getSignPointNum())) {
            // Point values are converted to numbers and shown with a plus sign, so a value of 5 is
            // shown as +5.
            mSignPointNumTv.setText("+" + NumberUtils.toInt(bean.getSignPointNum()));
        }
        // The evaluate reward is only written when it converts to a nonzero number, so a value of
        // 0 leaves the previous text.
        if (!StringUtils.isEmpty(bean.getEvaluatePointNum()) && NumberUtils.toInt(bean.getEvaluatePointNum()) != 0) {
            mEvaluatePointNumTv.setText("+" + NumberUtils.toInt(bean.getEvaluatePointNum()));
        }
        // The download reward text is not written when getIsMaxDownLoad() is 1.
        if (!StringUtils.isEmpty(bean.getDownLoadPointNum()) && bean.getIsMaxDownLoad() != 1) {
            mDownLoadPointNumTv.setText("+" + NumberUtils.toInt(bean.getDownLoadPointNum()));
        }
        // An isSigned of 1 shows the signed icon and disables the view, and 0 shows the unsigned
        // icon and enables it. Any other value leaves the view unchanged.
        if (!StringUtils.isEmpty(bean.getIsSigned() + "") && NumberUtils.toInt(bean.getIsSigned()) == 1) {//已签到
            Drawable drawable = getResources().getDrawable(R.drawable.ic_has_signature);
            mSignatureTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mSignatureTv.setEnabled(false);
        } else if (!StringUtils.isEmpty(bean.getIsSigned() + "") && NumberUtils.toInt(bean.getIsSigned()) == 0) {//未签到
            Drawable drawable = getResources().getDrawable(R.drawable.ic_no_signature);
            mSignatureTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mSignatureTv.setEnabled(true);
        }

        if (StringUtils.isNotEmpty(bean.getBannerUrl())) {
            ImageLoader.getInstance().load(bean.getBannerUrl(), mHeadPicIv);
        }

        if (bean != null && 1 == bean.getIsOpenEvaluateItem()) {//是否设置评价积分
            mEvaluaterRl.setVisibility(View.VISIBLE);
            mEvaluateLine.setVisibility(View.VISIBLE);
        } else {
            mEvaluaterRl.setVisibility(View.GONE);
            mEvaluateLine.setVisibility(View.GONE);
        }

        if (bean != null && 1 == bean.getIsDownLoadPointNum()) {//是否设置邀请积分
            mInviteFriendRl.setVisibility(View.VISIBLE);
            mInviteFriendLine.setVisibility(View.VISIBLE);
        } else {
            mInviteFriendRl.setVisibility(View.GONE);
            mInviteFriendLine.setVisibility(View.GONE);
        }

        // The spacers are set from the number of visible task rows. If both rows are hidden, both
        // spacers show. If both rows are visible, neither spacer shows. If exactly one row is
        // visible, only the first spacer shows; for example, evaluate visible and invite gone
        // gives space_view visible and space_view_2 gone.
        if (View.GONE == mEvaluaterRl.getVisibility() && View.GONE == mInviteFriendRl.getVisibility()) {
            mSpaceView.setVisibility(View.VISIBLE);
            mSpaceView2.setVisibility(View.VISIBLE);
        } else if (mEvaluaterRl.getVisibility() == View.VISIBLE && mInviteFriendRl.getVisibility() == View.VISIBLE) {
            mSpaceView.setVisibility(View.GONE);
            mSpaceView2.setVisibility(View.GONE);
        } else {
            mSpaceView.setVisibility(View.VISIBLE);
            mSpaceView2.setVisibility(View.GONE);
        }
    }

    @NonNull
    public IntegralParadisePresenter createPresenter() {
        return new IntegralParadisePresenter(mContext);
    }

    /**
     * Reaching the top does nothing; only the bottom event triggers loading.
     */
    @Override
    public void onScrollToTop() {

    }

    /**
     * Requests page data for the current agent id, converted to a string; showPageData is the view
     * method that takes the resulting page bean.
     */
    private void loadPageData() {
        ((IntegralParadisePresenter) getPresenter()).requestPageData(true, AppSession.getEasyAgentId() + "");
    }

    /**
     * Highlights the chosen tab button with the background drawable and white text, and resets the
     * other button to no background and black text. It records the tab in currentTab and then
     * shows the matching pager page.
     */
    private void switchTab(int tab) {
        if (tab == TAB_MONEY) {
            mIntegralMoneyExchangeTv.setBackgroundResource(R.drawable.integral_exchange_bg);
            mIntegralMoneyExchangeTv.setTextColor(Color.WHITE);
            mIntegralExchangeTv.setBackground(null);
            mIntegralExchangeTv.setTextColor(Color.BLACK);
            this.currentTab = TAB_MONEY;
        } else if (tab == TAB_EXCHANGE) {
            mIntegralExchangeTv.setBackgroundResource(R.drawable.integral_exchange_bg);
            mIntegralExchangeTv.setTextColor(Color.WHITE);
            mIntegralMoneyExchangeTv.setBackground(null);
            mIntegralMoneyExchangeTv.setTextColor(Color.BLACK);
            this.currentTab = TAB_EXCHANGE;
        }
        // This runs for any value, so the pager page changes even when the value is neither tab
        // and the buttons keep their previous styling.
        mViewPager.setCurrentItem(tab);
    }

    /**
     * 加载更多
     */
    @Override
    public void onScrollToBottom() {
        // Sends the scroll view's reached-bottom event to the fragment of the selected tab. With
        // TAB_EXCHANGE selected, fragments.get(1) is asked to load more.
        IntegralParadiseFragment currentFragment = (IntegralParadiseFragment) fragments.get(currentTab);
        currentFragment.loadMore();
    }

    /**
     * Replaces the scroll view's layout params with full width and a height equal to the top
     * section's current height plus dis. For example, a top section of 400 px and a dis of 600
     * gives 1000 px. The top section must already be laid out, because an unmeasured top section
     * reports 0.
     */
    public void setScrollViewHeight(int dis) {
        int topHeight = mTopLl.getHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, topHeight + dis);
        mScrollView.setLayoutParams(params);
    }
}
