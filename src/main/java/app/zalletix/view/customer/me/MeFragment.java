/*
 * Drives the member-center screen: it shows the signed-in customer's profile, balances, order
 * badges, function menu and ad list, and sends taps on to other screens or share dialogs. Data is
 * requested through the presenter's loadMineInfo and comes back in onMineInfoLoaded. From there it
 * passes through homePresenter for the ad list and lands in showMemberInfo, which rebuilds every
 * view from memberInfo. The cached copy is shown first from initView and again whenever the
 * network is down, and broadcasts, bus events and onFragmentVisible all call loadData again. A
 * pull-down on the scroll view stretches the header image, and animateHeader springs it back.
 */
package app.zalletix.view.customer.me;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.BaseFragment;
import app.zalletix.navigation.OrderNavigator;
import app.zalletix.share.ShareHelper;
import app.zalletix.core.AppSession;
import app.zalletix.core.MemberInfoCache;
import app.zalletix.model.event.CouponRefreshEvent;
import app.zalletix.model.http.url.UrlShortener;
import app.zalletix.model.javabean.MeFunctionBean;
import app.zalletix.model.javabean.UserBean;
import app.zalletix.model.javabean.customer.GiftBean;
import app.zalletix.model.javabean.customer.NewCustomerMineInfoBean;
import app.zalletix.sdk.IM.ImMessageEvent;
import app.zalletix.sdk.udesk.UdeskHelper;
import app.zalletix.utils.AddressStore;
import app.zalletix.utils.share.ShareLauncher;
import app.zalletix.view.CodeDisplayManager;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.customer.LevelUpGiftDialog;
import app.zalletix.view.customer.MeGetGiftDialog;
import app.zalletix.view.customer.MyInfoActivity;
import app.zalletix.view.customer.MyPrivilegeActivity;
import app.zalletix.view.customer.MyWalletActivity;
import app.zalletix.view.customer.collection.MyCollectionActivity;
import app.zalletix.view.distribution.shopkeeperhome.ShopKeeperHomeActivity;
import app.zalletix.view.evaluate.EvaluatsCenterActivity;
import app.zalletix.view.group.GroupOnListActivity;
import app.zalletix.view.homepage.customadapter.presenter.HomeDataListener;
import app.zalletix.view.homepage.customadapter.presenter.HomeDataPresenter;
import app.zalletix.view.homepage.customadapter.adapter.HomeAdAdapter;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.integral.IntegralParadiseActivity;
import app.zalletix.view.message.SystemMsgActivity;
import app.zalletix.view.offlineActivities.MyOfflLineActivitiesListActivity;
import app.zalletix.view.order.orderList.OrdersListActivity;
import app.zalletix.view.order.refundOrder.RefundListActivity;
import app.zalletix.view.settings.SettingActivity;
import app.zalletix.view.storeService.MyServiceActivity;
import app.zalletix.view.storeService.mycard.FunctionMenuAdapter;
import app.zalletix.view.widgets.CardCodeDialog;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.u1city.androidframe.Component.imageLoader.ImageLoader;
import com.u1city.androidframe.Component.imageLoader.listener.ImageLoadListener;
import com.u1city.androidframe.framework.mvp.presenter.Presenter;
import com.u1city.androidframe.common.collection.CollectionUtils;
import com.u1city.androidframe.common.number.NumberUtils;
import com.u1city.androidframe.common.prefs.PreferencesUtils;
import com.u1city.androidframe.common.display.DisplayUtils;
import com.u1city.androidframe.common.file.CacheFileRequest;
import com.u1city.androidframe.common.file.CacheFiles;
import com.u1city.androidframe.common.image.BitmapSaver;
import com.u1city.androidframe.common.network.NetworkUtils;
import com.u1city.androidframe.common.text.SpanUtils2;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtil;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.http.HttpCallback;
import com.u1city.module.common.Logger;
import com.u1city.module.http.HttpResponse;
import com.u1city.rongcloud.RongCloudManager;
import com.u1city.rongcloud.event.RcMessageNumEvent;
import com.u1city.rongcloud.listener.UnreadCountListener;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareInfo;
import moncity.umengcenter.share.media.QrCodeMedia;
import moncity.umengcenter.share.view.ShareDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Serves as the MVP view for MePresenter, as the single click listener for the header, balance and
 * order views, and as the HomeDataListener that receives the parsed ad list. initView must run
 * before any data callback, because showMemberInfo writes into the views it looks up.
 */
public class MeFragment extends BaseFragment implements View.OnClickListener, MeContract.MeView, HomeDataListener {

    protected static final String TAG = "MeFragment";
    //用于本地缓存的背景和key
    private static final String PERSON_CENTER_BG_KEY = "person_center_bg_";
    /**
     * Menu item types that showMemberInfo stores on each MeFunctionBean and the menu click
     * listener switches on; types 8 and 9 share one branch that opens the URL carried by the bean
     * itself.
     */
    public static final int TYPE_SERVICE = 1;
    public static final int TYPE_GROUP = 2;
    public static final int TYPE_CUT = 3;
    public static final int TYPE_ACTIVITY = 4;
    public static final int TYPE_COLLECTION = 5;
    public static final int TYPE_GRADE = 6;
    public static final int TYPE_AFTER_SALE = 7;
    public static final int TYPE_EQUITY = 8;
    public static final int TYPE_CUSTOMER_MANAGE = 9;
    /**
     * Order-list tab id sent as EXTRA_ORDER_TAB_ID for the unpaid tab; the waiting-to-ship and
     * in-delivery tabs pass the literals 2 and 3 directly in onClick.
     */
    public static final int ORDER_TAB_PAYMENT = 1;
    /**
     * Finger Y recorded when a downward drag begins at the top of the scroll view; the header
     * stretch is measured from this point.
     */
    private float touchStartY = 0;
    /**
     * Set true on the first downward move that starts at scroll position 0 and cleared on
     * ACTION_UP, so later moves keep stretching without rechecking the scroll position.
     */
    private Boolean isTouchMoving = false;

    private TextView normalMemberText;
    private TextView svipNameText;
    private TextView svipPrivilegeLabelText;
    private TextView blackCardMemberText;
    private TextView nickNameText;
    private ImageView avatarImage;
    private TextView integralNumText;
    private TextView integralNum2Text;
    /**
     * Two-decimal format for the wallet balance; for example 12.5 is shown as "12.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    private TextView couponNumText;
    private TextView couponNum2Text;
    private TextView shareNumText;
    private TextView moneyNumText;
    private TextView cardNumText;

    /**
     * Guide recruitment row and its two texts, shown only when the payload's getIsShowGuideEntry
     * is 1.
     */
    private LinearLayout shopkeeperLayout;
    private TextView shopkeeperInviteText;
    private TextView shopkeeperCallUpText;
    private TextView callUpNumText;
    private ImageView unreadImage;

    /**
     * Renewal banner views toggled by getIsShowRenewSVIP; orderDivider is shown only while the
     * banner is hidden.
     */
    private RelativeLayout superVipLayout;
    private TextView superVipPriceText;
    private TextView superVipHintText;
    private ImageView superVipIcon;
    private ImageView superVipBgImage;
    private View orderDivider;


    /**
     * One count badge per order state, all filled by the same badge rule in showMemberInfo.
     */
    private TextView paymentBadgeText;
    private TextView waitingSendBadgeText;
    private TextView deliveryBadgeText;
    private TextView refundBadgeText;
    private TextView evaluateBadgeText;

    /**
     * Latest member payload, replaced on every network or cache load. Click handlers, the gift
     * dialog listener, showLevelUpGift and openThirdPartPage all read it, so a load must have
     * filled it before they run.
     */
    private NewCustomerMineInfoBean memberInfo;
    /**
     * Floating gift icon, visible only for SVIP members with a pending gift order while no gift
     * dialog is open.
     */
    private ImageView giftImage;
    /**
     * Created once and reused by both the automatic path in showMemberInfo and the floating-icon
     * tap in onClick.
     */
    private MeGetGiftDialog getGiftDialog;
    private LinearLayout adLayout;


    private NestedScrollView scrollView;
    private ImageView blackCardScrollImage;
    /**
     * screenWidth and headerHeight are the resting header size that animateHeader returns to;
     * headerRatio keeps the height at 500/1125 of the width while the header is stretched.
     */
    private float screenWidth;
    private float headerHeight;
    private float headerRatio;

    /**
     * Menu entries rebuilt from scratch by each showMemberInfo call and handed to menuAdapter at
     * its end; refreshMessageNum edits the after-sale entry in place.
     */
    private List<MeFunctionBean> menuItems;
    private RecyclerView menuRecycler;
    private RecyclerView adRecycler;

    private FunctionMenuAdapter menuAdapter;
    private HomeAdAdapter adAdapter;
    private HomeDataPresenter homePresenter;

    /**
     * Points tip shown in the share dialog for users with no guide id. Only showMemberInfo sets
     * it, so it stays unset until a load has run.
     */
    private String downLoadPointTipsText;
    /**
     * Rewritten each time showMemberInfo finds a digit in the invite tip, and used as the start of
     * the coloured span.
     */
    private int digitStartIndex = 0;//数字在字符串中出现的第一个位置
    /**
     * matches() tests the whole string, so the leading and trailing .* let a digit anywhere in the
     * text qualify.
     */
    private static final Pattern NUMBER_PATTERN = Pattern.compile(".*\\d+.*");//判断字符串中是否包含数字的正则表达式

    @NonNull
    @Override
    public Presenter providePresenter() {
        // Delegates to createPresenter, so the base class receives a MePresenter; loadData later
        // casts getPresenter() back to that type.
        return createPresenter();
    }




    @Override
    protected void initView() {
        scrollView = (NestedScrollView) findView(R.id.sv_anim_scroll);
        blackCardScrollImage = (ImageView) findView(R.id.iv_anim_black_card_scroll);

        menuItems = new ArrayList<>();
        menuRecycler = (RecyclerView) findView(R.id.funtion_recyclerview);
        menuAdapter = new FunctionMenuAdapter(R.layout.layout_me_function_menu, getActivity());
        // Four-column grid. Nested scrolling is turned off so the outer NestedScrollView scrolls
        // the menu together with the rest of the page.
        menuRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        menuRecycler.setAdapter(menuAdapter);
        menuRecycler.setNestedScrollingEnabled(false);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                // The bean comes from the adapter's current data, which is the list last passed to
                // setNewData in showMemberInfo.
                MeFunctionBean bean = (MeFunctionBean) adapter.getData().get(i);
                switch (bean.getType()) {
                    case TYPE_SERVICE: {
                        //我的服务
                        openActivity(new Intent(getActivity(), MyServiceActivity.class), false);


                    }
                    break;
                    case TYPE_GROUP: {
                        //我的拼团
                        openActivity(new Intent(getActivity(), GroupOnListActivity.class), false);
                    }
                    break;
                    case TYPE_CUT: {
                        //我的砍价
                        OrderNavigator.openMyCutPrice(getActivity());
                    }
                    break;
                    case TYPE_ACTIVITY: {
                        //我的活动
                        openActivity(new Intent(getActivity(), MyOfflLineActivitiesListActivity.class), false);
                    }
                    break;
                    case TYPE_COLLECTION: {
                        //我的收藏
                        openActivity(new Intent(getActivity(), MyCollectionActivity.class), false);
                    }
                    break;
                    case TYPE_GRADE: {
                        //我的等级
                        MobclickAgent.onEvent(getActivity(), "memberLevelEvent");
                        openActivity(new Intent(getActivity(), MyPrivilegeActivity.class), false);
                    }
                    break;
                    case TYPE_AFTER_SALE: {
                        //售后服务
                        MobclickAgent.onEvent(getActivity(), "CustomerServerIMEvent");
                        // The chat opens only for a logged-in user; otherwise the tap records the
                        // analytics event and does nothing more.
                        if (AppSession.isLoggedIn()) {
                            UdeskHelper.getInstance().openChat();
                        }
                    }
                    break;
                    // Both third-party entries carry their own URL on the bean, and showMemberInfo
                    // adds them only when the payload's URL is non-blank.
                    case TYPE_EQUITY://股权系统
                    case TYPE_CUSTOMER_MANAGE://客户管理系统
                        openThirdPartPage(bean);
                        break;
                }
            }
        });

        adLayout = (LinearLayout) findView(R.id.ad_linear_layout);

        // Receives this fragment as its listener; onMineInfoLoaded feeds it the ad array, and the
        // parsed items come back through onHomeDataLoaded.
        homePresenter = new HomeDataPresenter(this);

        adRecycler = (RecyclerView) findView(R.id.ad_recyclerview);
        adRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adRecycler.setNestedScrollingEnabled(false);
        // Starts with no data; onHomeDataLoaded supplies the items and shows or hides adLayout.
        adAdapter = new HomeAdAdapter(null, getActivity());
        adRecycler.setAdapter(adAdapter);

        // ACTION_REFRESH_ME and ACTION_REFRESH_FAVOR_NUM always reload.
        // ACTION_REFRESH_MAINACTIVITY reloads unless this fragment sent it itself, as checked in
        // onBroadcastReceived.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_REFRESH_ME");
        filter.addAction("ACTION_REFRESH_FAVOR_NUM");
        filter.addAction("ACTION_REFRESH_MAINACTIVITY");
        registerBroadcast(filter);

        normalMemberText = (TextView) findView(R.id.tv_normal_member);
        svipNameText = (TextView) findView(R.id.kai_tong_bg_tv);
        svipPrivilegeLabelText = (TextView) findView(R.id.svipPrivilegeLabel);
        blackCardMemberText = (TextView) findView(R.id.tv_black_card_member);
        nickNameText = (TextView) findView(R.id.tv_black_card_user_name);
        avatarImage = (ImageView) findView(R.id.riv_black_card_user_image);
        integralNumText = (TextView) findView(R.id.my_integral_num_tv);
        integralNum2Text = (TextView) findView(R.id.my_integral_num2_tv);
        couponNumText = (TextView) findView(R.id.my_coupon_num_tv);
        couponNum2Text = (TextView) findView(R.id.my_coupon_num2_tv);
        shareNumText = (TextView) findView(R.id.tv_share_num);
        shopkeeperLayout = (LinearLayout) findView(R.id.ll_shopkeeper_call_up);
        shopkeeperCallUpText = (TextView) findView(R.id.tv_shopkeeper_call_up_text);
        shopkeeperInviteText = (TextView) findView(R.id.tv_shopkeeper_invite);
        callUpNumText = (TextView) findView(R.id.tv_black_card_call_up_num);
        unreadImage = (ImageView) findView(R.id.iv_black_card_unread);
        moneyNumText = (TextView) findView(R.id.my_money_num_tv);
        cardNumText = (TextView) findView(R.id.my_card_num_tv);

        superVipLayout = (RelativeLayout) findView(R.id.rl_super_vip);
        superVipPriceText = (TextView) findView(R.id.tv_super_vip_price);
        superVipHintText = (TextView) findView(R.id.tv_super_vip_hint);
        superVipIcon = (ImageView) findView(R.id.iv_super_vip_icon);
        superVipBgImage = (ImageView) findView(R.id.iv_super_vip_bg);
        orderDivider = findView(R.id.view_order_devide);

        paymentBadgeText = (TextView) findView(R.id.tv_payment_num);
        waitingSendBadgeText = (TextView) findView(R.id.tv_waiting_send_num);
        deliveryBadgeText = (TextView) findView(R.id.tv_delivery_num);
        refundBadgeText = (TextView) findView(R.id.tv_refund_num);
        evaluateBadgeText = (TextView) findView(R.id.tv_nocommend_num);


        giftImage = (ImageView) findView(R.id.get_gift_xuan_fu_iv);

        findView(R.id.get_gift_xuan_fu_iv).setOnClickListener(this);
        findView(R.id.my_money_ll).setOnClickListener(this);
        findView(R.id.my_integral_ll).setOnClickListener(this);
        findView(R.id.my_integral_2_ll).setOnClickListener(this);
        findView(R.id.iv_super_vip_bg).setOnClickListener(this);
        findView(R.id.rl_order).setOnClickListener(this);
        findView(R.id.ll_share).setOnClickListener(this);
        findView(R.id.iv_setting).setOnClickListener(this);
        findView(R.id.riv_black_card_user_image).setOnClickListener(this);
        findView(R.id.iv_black_card_code).setOnClickListener(this);
        findView(R.id.iv_check_privilege).setOnClickListener(this);
        findView(R.id.ll_kaitong_hk).setOnClickListener(this);
        findView(R.id.tv_black_card_member).setOnClickListener(this);
        findView(R.id.tv_normal_member).setOnClickListener(this);
        findView(R.id.iv_black_card_message).setOnClickListener(this);
        findView(R.id.my_card_ll).setOnClickListener(this);
        findView(R.id.my_coupon_2_ll).setOnClickListener(this);
        findView(R.id.my_coupon_ll).setOnClickListener(this);
        findView(R.id.rl_payment).setOnClickListener(this);
        findView(R.id.rl_waiting_send).setOnClickListener(this);
        findView(R.id.rl_delivery).setOnClickListener(this);
        findView(R.id.rl_to_evaluate).setOnClickListener(this);
        findView(R.id.rl_reimbursed).setOnClickListener(this);
        findView(R.id.ll_black_card_call_up).setOnClickListener(this);
        findView(R.id.ll_shopkeeper_call_up).setOnClickListener(this);
        screenWidth = DisplayUtils.getScreenWidth(getActivity());
        // Sizes the header to a 1125:500 shape; a 1080px-wide screen gives a 480px height and a
        // ratio of about 0.444. The next two lines recompute the same values from that ratio.
        headerHeight = screenWidth * 500 / 1125;
        headerRatio = headerHeight / screenWidth;
        screenWidth = DisplayUtils.getScreenWidth(getActivity());
        headerHeight = screenWidth * headerRatio;
        // Sets the header image to its resting size before any drag resizes it.
        setViewSize(blackCardScrollImage, (int) screenWidth, (int) headerHeight);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint({"ClickableViewAccessibility", "NewApi"})
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Once a stretch has begun, the top-of-scroll check is skipped so the drag
                        // keeps resizing the header.
                        if (isTouchMoving) {
                            //continue touch move if already started
                        } else {
                            // A stretch may begin only when the content is scrolled to the very
                            // top; otherwise the move is left to normal scrolling.
                            if (scrollView.getScrollY() == 0) {
                                touchStartY = event.getY();
                            } else {
                                break;
                            }
                        }
                        Logger.debug(TAG, "onMove");
                        // The stretch is 60% of the finger travel. Dragging 100px down gives delta
                        // 60, so on a 1080px screen the header becomes 1140 wide and about 506
                        // high.
                        int delta = (int) ((event.getY() - touchStartY) * 0.6);
                        // Only downward drags stretch. Returning true consumes the event so the
                        // scroll view doesn't also scroll, while an upward drag falls through and
                        // scrolls normally.
                        if (delta >= 0) {

                            isTouchMoving = true;

                            setViewSize(blackCardScrollImage, (int) screenWidth + delta, (int) ((screenWidth + delta) * headerRatio));
                            return true;
                        }

                        break;

                    case MotionEvent.ACTION_UP:

                        // Lifting the finger ends the stretch and animates the header back to its
                        // resting size; if no stretch happened, the start and end sizes are equal.
                        isTouchMoving = false;
                        Logger.debug(TAG, "onTouchup");
                        animateHeader(blackCardScrollImage);
                        break;
                }


                // Returning false lets the scroll view handle every event not consumed above.
                return false;
            }

        });


        // Paired with the unregister in onDestroyView; the @Subscribe methods receive events only
        // between the two.
        EventBus.getDefault().register(this);
        // Passing true marks this as a cached load, so showMemberInfo skips the gift-dialog logic.
        showCachedInfo(true);

    }


    /**
     * Appends the after-sale entry only for a logged-in user, with the chat's current unread count
     * as its text. showMemberInfo calls it last, so this entry is always at the end of the menu.
     */
    private void addAfterSaleItem() {
        if (AppSession.isLoggedIn()) {
            int unreadCount = UdeskHelper.getInstance().getUnreadCount();
            MeFunctionBean bean = new MeFunctionBean();
            bean.setName("售后服务");
            bean.setType(TYPE_AFTER_SALE);
            bean.setLogo(R.drawable.ic_after_sale);
            bean.setUnreadnum(unreadCount+"");
            menuItems.add(bean);
        }

    }

    /**
     * Runs on the main thread for IM message events and rewrites only the after-sale count. It
     * returns early while logged out or before any menu has been built.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessageNum(ImMessageEvent imEvent) {
        if (imEvent == null || !AppSession.isLoggedIn() || CollectionUtils.isEmpty(menuItems)) {
            return;
        }
        for (MeFunctionBean bean : menuItems) {
            if (bean.getType() == TYPE_AFTER_SALE) {
                bean.setUnreadnum(UdeskHelper.getInstance().getUnreadCount() + "");
                break;

            }
        }
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();

        loadData();
    }

    /**
     * Decodes a drawable at reduced size. It first reads only the bounds, picks the axis whose
     * size is furthest from the target, divides by integer division and rounds the factor down to
     * a power of two. For example, a 2250x1000 image for a 1080x480 target is off by 1170 in width
     * and 520 in height, so width is used: 2250/1080 is 2, and inSampleSize becomes 2.
     */
    private Bitmap decodeScaledBitmap(int drawableId, int newWidth, int newHeight) {
        // 获取资源图片
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), drawableId, options);
        Boolean scaleByHeight = Math.abs(options.outHeight - newHeight) >= Math.abs(options.outWidth - newWidth);
        // Images whose width*height*2 is below 1638 keep the default sample size. newWidth and
        // newHeight must be non-zero, since the chosen one is used as a divisor.
        if (options.outHeight * options.outWidth * 2 >= 1638) {
            double sampleSize = scaleByHeight ? options.outHeight / newHeight : options.outWidth / newWidth;
            options.inSampleSize = (int) Math.pow(2d, Math.floor(Math.log(sampleSize) / Math.log(2d)));
        }
        options.inJustDecodeBounds = false;
        options.inTempStorage = new byte[128];
        boolean retry = true;
        // Each failed decode doubles the sample size and tries again, so each retry asks for a
        // quarter as many pixels.
        while (retry) {
            try {
                return BitmapFactory.decodeResource(getResources(), drawableId, options);
            } catch (Exception e) {
                options.inSampleSize = 2 * options.inSampleSize;
                retry = true;
            }
        }
        return null;
    }

    /**
     * Stores the user through AppSession. Before that, if the session is logged in and the payload
     * carries a different non-zero guider id, it broadcasts an IM re-init and a main-screen
     * refresh. The comparison must happen before AppSession.saveUser replaces the stored guider
     * id.
     */
    private void saveUser(UserBean user) {
        if (AppSession.isLoggedIn()
                && user.getGuiderId() != 0
                && user.getGuiderId() != AppSession.currentUser.getGuiderId()) {

            //重新初始化IM连接
            getActivity().sendBroadcast(new Intent("ACTION_IM_REINIT"));

            // The from extra lets onBroadcastReceived skip this broadcast; otherwise it would
            // start another loadData, which calls saveUser again.
            Intent automaticLoadDataByGuider = new Intent("ACTION_REFRESH_MAINACTIVITY");
            automaticLoadDataByGuider.putExtra("from", "mefragment");
            getActivity().sendBroadcast(automaticLoadDataByGuider);

        }
        AppSession.saveUser(user);

    }

    /**
     * With no network, it shows a toast, hides the loading view and shows the cached payload
     * again. With network and a current user, it asks the presenter to fetch, and the reply
     * arrives in onMineInfoLoaded. With no current user it does nothing.
     */
    public void loadData() {

        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showToast(R.string.toast_no_net);
            dismissRequestLoading();
            showCachedInfo(true);
            return;
        }

        if (AppSession.currentUser != null) {
            ((MePresenter) getPresenter()).loadMineInfo(AppSession.getEasyAgentId(), isFirstLoad);
        }
    }


    /**
     * Does nothing when the cache holds no payload, leaving the views as they are.
     */
    private void showCachedInfo(boolean isLoad) {
        NewCustomerMineInfoBean cachedData = MemberInfoCache.getInstance().getCachedInfo();
        if (cachedData != null) {
            showMemberInfo(cachedData, isLoad);
        }
    }

    /**
     * Returns null when no background id has been stored; otherwise returns the type-1 cache File
     * named by the key plus the stored id.
     */
    private File getCachedBackgroundFile() {
        String fileId = PreferencesUtils.getString(getActivity(), PERSON_CENTER_BG_KEY);
        File filename = null;
        if (!StringUtils.isBlank(fileId)) {
            CacheFileRequest cacheFileRequest = new CacheFileRequest();
            cacheFileRequest.setType(1);
            cacheFileRequest.setName(PERSON_CENTER_BG_KEY + fileId);
            filename = CacheFiles.getFile(getActivity(), cacheFileRequest);
        }

        return filename;
    }

    /**
     * Records the id first, then writes the bitmap to the same key-plus-id name that
     * getCachedBackgroundFile rebuilds.
     */
    private void saveBackground(String fileId, Bitmap bitmap) {
        PreferencesUtils.putString(getActivity(), PERSON_CENTER_BG_KEY, fileId);
        CacheFileRequest cacheFileRequest = new CacheFileRequest();
        cacheFileRequest.setType(1);
        cacheFileRequest.setName(PERSON_CENTER_BG_KEY + fileId);
        BitmapSaver.save(CacheFiles.createFile(getActivity(), cacheFileRequest), bitmap);
    }

    @Override
    public void onMineInfoLoaded(HttpResponse responseData, boolean isLoadCache) {
        memberInfo = JsonUtils.getInstance().fromJson(responseData.getResult(), NewCustomerMineInfoBean.class);
        try {
            homePresenter.handleHomeData(true, responseData.getJsonArray("homeDataList"));
        } catch (JSONException e) {
            e.printStackTrace();
            showMemberInfo(memberInfo, isLoadCache);
        }
    }

    /**
     * Rebuilds the whole page from info: menu entries, gift dialog and icon, header background and
     * labels, nickname, avatar, unread dot, balances, share tip, renewal banner, order badges,
     * guide entry and the level-up check, and then hands the menu to menuAdapter. It returns
     * without touching views when info or the current user is null. isLoadCache true only
     * suppresses the gift-dialog block.
     */
    public void showMemberInfo(NewCustomerMineInfoBean info, boolean isLoadCache) {
        this.memberInfo = info;

        if (this.memberInfo == null || AppSession.currentUser == null) {
            return;
        }
        // Cleared first so repeated calls don't duplicate entries; the order of the adds below is
        // the order shown in the grid.
        menuItems.clear();
        //保存导购信息
        saveGuiderInfo(this.memberInfo);
        if (memberInfo.isOpenCustomerService()) {
            MeFunctionBean service = new MeFunctionBean();
            service.setName("我的服务");
            service.setType(TYPE_SERVICE);
            service.setLogo(R.drawable.ic_service);
            service.setUnreadnum(memberInfo.getServiceNum());
            menuItems.add(service);

        }
        MeFunctionBean groupon = new MeFunctionBean();
        groupon.setName("我的拼团");
        groupon.setType(TYPE_GROUP);
        groupon.setLogo(R.drawable.ic_collage);
        menuItems.add(groupon);

        MeFunctionBean cutPrice = new MeFunctionBean();
        cutPrice.setName("我的砍价");
        cutPrice.setType(TYPE_CUT);
        cutPrice.setLogo(R.drawable.ic_cut);
        menuItems.add(cutPrice);

        if (memberInfo.isOpenBusinessActivity()) {
            MeFunctionBean activities = new MeFunctionBean();
            activities.setName("我的活动");
            activities.setType(TYPE_ACTIVITY);
            activities.setLogo(R.drawable.ic_huodong);
            menuItems.add(activities);
        }

        MeFunctionBean collection = new MeFunctionBean();
        collection.setName("我的收藏");
        collection.setType(TYPE_COLLECTION);
        collection.setLogo(R.drawable.ic_collection);
        menuItems.add(collection);

        //股权系统
        if (!StringUtils.isBlank(memberInfo.getEquitySystemUrl())) {
            MeFunctionBean equity = new MeFunctionBean();
            equity.setName("股权系统");
            equity.setThirdPartPageUrl(memberInfo.getEquitySystemUrl());
            equity.setType(TYPE_EQUITY);
            equity.setLogo(R.drawable.ic_equity);
            menuItems.add(equity);
        }

        //客户管理系统
        if (!StringUtils.isBlank(memberInfo.getServiceManagerSystemUrl())) {
            MeFunctionBean customer = new MeFunctionBean();
            customer.setName("客户管理系统");
            customer.setThirdPartPageUrl(memberInfo.getServiceManagerSystemUrl());
            customer.setType(TYPE_CUSTOMER_MANAGE);
            customer.setLogo(R.drawable.ic_customer_manage);
            menuItems.add(customer);
        }


        final ImageView backgroundImage = (ImageView) findView(R.id.iv_anim_black_card_scroll);
        String bgUrl = memberInfo.getBackgroundPicUrl();
        // SVIP and ordinary members get different backgrounds, labels and header buttons; only
        // ordinary members get the grade menu entry.
        if (memberInfo.getIsSVIP()) {

            if (!isLoadCache) {//只在网络下载的时候生效
                // The gift flow applies only when the payload carries an SVIP order id; otherwise
                // the icon is hidden and any open dialog is dismissed.
                if (!StringUtils.isBlank(memberInfo.getSvipOrderId())) {

                    // The dialog opens on its own only once: the flag is cleared right after
                    // showing it, so later loads show the floating icon instead.
                    if (AddressStore.shouldShowGiftDialog()) {
                        if (getGiftDialog == null)
                            getGiftDialog = new MeGetGiftDialog(getActivity(), memberInfo.getSvipGiftTips(), new MeGetGiftDialog.OnGiftDialogListener() {
                                @Override
                                public void onConfirm() {

                                    openGiftOrder();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        // On dismissal the icon comes back if the fragment's current memberInfo
                        // still has an order id. It reads the field rather than the payload of
                        // this call, so the newest load decides.
                        getGiftDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                                if (!StringUtils.isBlank(MeFragment.this.memberInfo.getSvipOrderId())) {
                                    giftImage.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                        getGiftDialog.show();
                        // The icon is hidden while the dialog is up, and the dismiss listener
                        // brings it back.
                        if (getGiftDialog.isShowing()) {
                            giftImage.setVisibility(View.GONE);
                        }
                        AddressStore.setShouldShowGiftDialog(false);
                    } else {
                        giftImage.setVisibility(View.VISIBLE);
                        if (getGiftDialog != null && getGiftDialog.isShowing()) {
                            giftImage.setVisibility(View.GONE);
                        }
                    }

                } else {
                    giftImage.setVisibility(View.GONE);
                    if (getGiftDialog != null)
                        getGiftDialog.dismiss();
                }
            }
            // A non-blank URL is fetched unless the cached background file's name already contains
            // it. If loading fails, the bundled SVIP background is decoded at header size. A blank
            // URL uses the bundled image directly.
            if (!StringUtils.isBlank(bgUrl)) {
                boolean isloaded = false;
                File file = getCachedBackgroundFile();
                if (file != null && file.getName().contains(bgUrl)) {
                    isloaded = true;
                }
                if (!isloaded) {
                    ImageLoader.getInstance().loadBitmap(getActivity(), bgUrl, new ImageLoadListener() {
                        @Override
                        public void onLoadSuccess(String imageUri, Bitmap loadedImage) {
                            backgroundImage.setImageBitmap(loadedImage);
                        }

                        @Override
                        public void onLoadFailed(String imageUri) {
                            Bitmap bmp = decodeScaledBitmap(R.drawable.img_hkbg, (int) screenWidth, (int) headerHeight);
                            backgroundImage.setImageBitmap(bmp);
                        }
                    });
                }

            } else {
                backgroundImage.setImageResource(R.drawable.img_hkbg);
            }
            // A non-blank SVIP label swaps the two member text views; with a blank label the
            // previous visibility stays.
            if (!StringUtils.isBlank(memberInfo.getSvipLabel())) {
                findView(R.id.tv_black_card_member).setVisibility(View.VISIBLE);
                findView(R.id.tv_normal_member).setVisibility(View.GONE);
                blackCardMemberText.setText(memberInfo.getSvipLabel());
            }
            findView(R.id.iv_check_privilege).setVisibility(View.VISIBLE);
            findView(R.id.ll_kaitong_hk).setVisibility(View.GONE);
            // The invite row is shown only when SVIP sending is on and AddressStore holds a card
            // name.
            if (memberInfo.getIsOpenSVIPSend()) {

                if (TextUtils.isEmpty(AddressStore.getCardName())) {//门店没有设置 黑卡会员 事件奖励则不现实邀请好友领超级会员
                    findView(R.id.ll_black_card_call_up).setVisibility(View.GONE);
                } else {
                    findView(R.id.ll_black_card_call_up).setVisibility(View.VISIBLE);
                }
                // Users with no stored guide id (empty or "0") get the payload's tip with the
                // amount coloured; all others get a fixed invite-to-open text.
                if (StringUtils.isEmpty(AddressStore.getGuideId()) || "0".equals(AddressStore.getGuideId())) {
                    String text = memberInfo.getSendCouponAmountTips();
                    if (!StringUtils.isBlank(text)) {
                        if (containsDigit(text)) {
                            // The colour span starts at the first digit and covers amount.length()
                            // characters. For example, the tip "Get 50 off" with amount "50"
                            // colours indices 4 up to 6, so the amount's digits need to be the
                            // first digits in the text.
                            String amount = memberInfo.getSendCouponAmount();
                            for (int i = 0; i < text.length(); i++) {
                                if (text.charAt(i) >= '0' && text.charAt(i) <= '9') {
                                    digitStartIndex = i;
                                    break;
                                }

                            }
                            SpannableStringBuilder blackCard = SpanUtils2.colorRange(text, getResources().getColor(R.color.main_color), digitStartIndex, digitStartIndex + amount.length());
                            callUpNumText.setText(blackCard);
                        } else {
                            callUpNumText.setText(text);
                        }

                    } else {
                        callUpNumText.setText("");
                    }

                } else {
                    callUpNumText.setText("邀请好友开卡");
                }

            } else {
                findView(R.id.ll_black_card_call_up).setVisibility(View.GONE);
            }

        } else {

            // Ordinary members never see the gift icon. The background path mirrors the SVIP one
            // but uses the ordinary bundled image.
            giftImage.setVisibility(View.GONE);
            if (!StringUtils.isBlank(bgUrl)) {
                boolean isloaded = false;
                File file = getCachedBackgroundFile();
                if (file != null && file.getName().contains(bgUrl)) {
                    isloaded = true;
                }
                if (!isloaded) {
                    ImageLoader.getInstance().loadBitmap(getActivity(), bgUrl, new ImageLoadListener() {
                        @Override
                        public void onLoadSuccess(String imageUri, Bitmap loadedImage) {
                            backgroundImage.setImageBitmap(loadedImage);
                        }

                        @Override
                        public void onLoadFailed(String imageUri) {
                            Bitmap bmp = decodeScaledBitmap(R.drawable.img_ptbg, (int) screenWidth, (int) headerHeight);
                            backgroundImage.setImageBitmap(bmp);

                        }
                    });
                }

            } else {
                backgroundImage.setImageResource(R.drawable.img_ptbg);
            }

            // A non-blank SVIP name means an upgrade is offered: the open-card button shows only
            // when a card name is set and SVIP isn't already open. The check-privilege button is
            // hidden in both branches.
            if (!StringUtils.isBlank(memberInfo.getSvipName())) {
                findView(R.id.iv_check_privilege).setVisibility(View.GONE);
                if (!TextUtils.isEmpty(AddressStore.getCardName()) && !AddressStore.isSvipOpened()) {//会员卡事件有开启黑卡奖励才会显示开通黑卡按钮
                    findView(R.id.ll_kaitong_hk).setVisibility(View.VISIBLE);
                } else {
                    findView(R.id.ll_kaitong_hk).setVisibility(View.GONE);
                }
            } else {
                findView(R.id.iv_check_privilege).setVisibility(View.GONE);
                findView(R.id.ll_kaitong_hk).setVisibility(View.GONE);
            }
            if (!StringUtils.isBlank(memberInfo.getCurrentVIPLevelRemark())) {
                findView(R.id.tv_black_card_member).setVisibility(View.GONE);
                findView(R.id.tv_normal_member).setVisibility(View.VISIBLE);
                normalMemberText.setText(memberInfo.getCurrentVIPLevelRemark());
            }
            if (!StringUtils.isBlank(memberInfo.getSvipName())) {
                svipNameText.setText(memberInfo.getSvipName());
            }
            if (!StringUtils.isBlank(memberInfo.getSvipPrivilegeLabel())) {
                svipPrivilegeLabelText.setText(memberInfo.getSvipPrivilegeLabel());
            }
            // level+"" is never blank, so only the remark test decides whether the level is stored
            // through AddressStore.
            if (!StringUtils.isBlank(memberInfo.getCurrentVIPLevel() + "") && !StringUtils.isBlank(memberInfo.getCurrentVIPLevelRemark())) {
                AddressStore.saveMemberLevel(memberInfo.getCurrentVIPLevel() + "");
            }

            // Ordinary members never show the invite row, and the grade entry is added only on
            // this path.
            findView(R.id.ll_black_card_call_up).setVisibility(View.GONE);
            MeFunctionBean member = new MeFunctionBean();
            member.setName("我的等级");
            member.setType(TYPE_GRADE);
            member.setLogo(R.drawable.ic_grade);
            menuItems.add(member);
        }

        // Added after every other entry, so the after-sale item always comes last.
        addAfterSaleItem();

        // The nickname falls back in order: payload nickname, customer name, user name, then
        // mobile.
        if (!StringUtils.isBlank(memberInfo.getNickName())) {
            nickNameText.setText(memberInfo.getNickName());
        } else if (!StringUtils.isBlank(AppSession.currentUser.getCustomerName())) {
            nickNameText.setText(AppSession.currentUser.getCustomerName());
        } else if (!StringUtils.isBlank(AppSession.currentUser.getName())) {
            nickNameText.setText(AppSession.currentUser.getName());
        } else {
            nickNameText.setText(AppSession.currentUser.getMobile());
        }
        if (!StringUtils.isBlank(memberInfo.getLogo())) {
            ImageLoader.getInstance().displayAvatar(memberInfo.getLogo(), avatarImage);
        }

        //未读消息数设置
        RongCloudManager.getInstance().queryUnreadCount(new UnreadCountListener() {
            @Override
            public void onUnreadCount(int count) {
                if (unreadImage != null) {
                    if (AppSession.isLoggedIn()) {
                        unreadImage.setVisibility(memberInfo.getUnReadSystemMsg() > 0 || count > 0 || UdeskHelper.getInstance().getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
                    } else {
                        unreadImage.setVisibility(memberInfo.getUnReadSystemMsg() > 0 || count > 0 ? View.VISIBLE : View.GONE);
                    }
                }

            }
        });


        // A compact row showing only coupons and points is used when there is no wallet, the
        // balance is zero and no card was bought. Otherwise the full row is used: money shows if
        // the wallet is open or the balance is positive (12.5 shows as "12.50元"), and the card
        // count shows if a card was bought.
        if (memberInfo.getIsOpenWallet() == 0 && memberInfo.getAccountAmount().doubleValue() == 0 && memberInfo.getIsHasBuyCard() == 0) {
            findView(R.id.all_have_ll).setVisibility(View.GONE);
            findView(R.id.only_coupon_and_integral_ll).setVisibility(View.VISIBLE);
        } else {
            findView(R.id.all_have_ll).setVisibility(View.VISIBLE);
            findView(R.id.only_coupon_and_integral_ll).setVisibility(View.GONE);
            if (memberInfo.getIsOpenWallet() == 1 || memberInfo.getAccountAmount() > 0) {
                findView(R.id.my_money_ll).setVisibility(View.VISIBLE);
                findView(R.id.my_money_line).setVisibility(View.VISIBLE);
                moneyNumText.setText(priceFormat.format(memberInfo.getAccountAmount()) + "元");
            } else {
                findView(R.id.my_money_ll).setVisibility(View.GONE);
                findView(R.id.my_money_line).setVisibility(View.GONE);
            }
            if (memberInfo.getIsHasBuyCard() == 1) {
                findView(R.id.my_card_ll).setVisibility(View.VISIBLE);
                findView(R.id.my_card_line).setVisibility(View.VISIBLE);
                cardNumText.setText(memberInfo.getCardNum());
            } else {
                findView(R.id.my_card_ll).setVisibility(View.GONE);
                findView(R.id.my_card_line).setVisibility(View.GONE);
            }
        }

        // Coupon and point counts go to both the full and compact rows, so switching rows needs no
        // extra update; blank values leave the previous text.
        if (!StringUtils.isBlank(memberInfo.getCouponNum())) {
            String couponNum = memberInfo.getCouponNum();
            couponNumText.setText(couponNum);
            couponNum2Text.setText(couponNum);
        }

        if (!StringUtils.isBlank(memberInfo.getPointNum())) {
            String pointNum = memberInfo.getPointNum();
            integralNumText.setText(pointNum);
            integralNum2Text.setText(pointNum);
        }
        // Users with no guide id see a non-zero invite reward with the number coloured. The prefix
        // before the number is ten characters (nine plus a space), so a reward of 200 colours
        // indices 10 up to 13.
        if (StringUtils.isEmpty(AddressStore.getGuideId()) || "0".equals(AddressStore.getGuideId())) {
            if (!StringUtils.isBlank(memberInfo.getDownLoadPointNum() + "") && memberInfo.getDownLoadPointNum() != 0) {
                String share = memberInfo.getDownLoadPointNum() + "";
                SpannableStringBuilder sharePoint = SpanUtils2.colorRange("邀请新用户即可获得 " + share + " 个积分", getResources().getColor(R.color.main_color), 10, 10 + share.length());
                shareNumText.setText(sharePoint);
            }
        } else {
            shareNumText.setText("");
        }


        // The renewal banner uses the payload's image when one is given, hiding the built-in price
        // and hint. Otherwise it shows the yearly price and a hint in which the reduction amount
        // is split out and coloured differently from the rest of the label.
        if (memberInfo.getIsShowRenewSVIP()) {
            superVipLayout.setVisibility(View.VISIBLE);
            orderDivider.setVisibility(View.GONE);
            if (!StringUtils.isBlank(memberInfo.getRenewSVIPPicUrl())) {
                superVipIcon.setVisibility(View.GONE);
                superVipPriceText.setVisibility(View.GONE);
                superVipHintText.setVisibility(View.GONE);
                ImageLoader.getInstance().load(memberInfo.getRenewSVIPPicUrl(), this.superVipBgImage);
            } else {
                superVipIcon.setVisibility(View.VISIBLE);
                superVipPriceText.setVisibility(View.VISIBLE);
                superVipHintText.setVisibility(View.VISIBLE);
                StringUtils.setText(superVipPriceText, String.format("¥%s/年", memberInfo.getPriceLabel()));

                if (!StringUtils.isBlank(memberInfo.getReduceMoneyLabel()) && !StringUtils.isBlank(memberInfo.getReductMoney())) {
                    // Removes the amount from the label so the remainder and the amount can be
                    // appended as two spans; the amount always lands after the remainder, wherever
                    // it sat in the original label.
                    String reduce = memberInfo.getReduceMoneyLabel().replace(memberInfo.getReductMoney(), "");
                    superVipHintText.setText(new SpanUtils().append(reduce).setForegroundColor(Color.parseColor("#F7F3E7")).append(memberInfo.getReductMoney()).setForegroundColor(Color.parseColor("#FEB811")).create());
                }

            }
        } else {
            superVipLayout.setVisibility(View.GONE);
            orderDivider.setVisibility(View.VISIBLE);
        }

        // Badge rule shared by all five order counters: 0 hides the badge, 1 to 99 shows the
        // number in a fixed 15dp square, and above 99 shows "99+" sized to its content with 2dp
        // padding. Counts above 10 use bg_me_order_num_1, so a count of exactly 10 keeps the plain
        // background. Each badge sits right of its label, pulled back by a negative left margin.
        if (StringUtils.isBlank(memberInfo.getWaitBuyerPayNum() + "") || memberInfo.getWaitBuyerPayNum() == 0) {
            paymentBadgeText.setVisibility(View.GONE);
        } else {
            if (memberInfo.getWaitBuyerPayNum() > 99) {
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.RIGHT_OF, R.id.tv_payment);
                param.setMargins(DisplayUtils.dpToPx(getActivity(), -15), 0, 0, 0);
                paymentBadgeText.setLayoutParams(param);
                paymentBadgeText.setPadding(DisplayUtils.dpToPx(getActivity(), 2), DisplayUtils.dpToPx(getActivity(), 2), DisplayUtils.dpToPx(getActivity(), 2), DisplayUtils.dpToPx(getActivity(), 2));
                paymentBadgeText.setText("99+");
            } else {
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(getActivity(), 15), DisplayUtils.dpToPx(getActivity(), 15));
                param.addRule(RelativeLayout.RIGHT_OF, R.id.tv_payment);
                param.setMargins(DisplayUtils.dpToPx(getActivity(), -15), 0, 0, 0);
                paymentBadgeText.setLayoutParams(param);

                paymentBadgeText.setText(memberInfo.getWaitBuyerPayNum() + "");
            }
            if (memberInfo.getWaitBuyerPayNum() > 10) {
                paymentBadgeText.setBackgroundResource(R.drawable.bg_me_order_num_1);
            } else {
                paymentBadgeText.setBackgroundResource(R.drawable.bg_me_order_num);
            }
            paymentBadgeText.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isBlank(memberInfo.getWaitSellerSendGoodsNum() + "") || memberInfo.getWaitSellerSendGoodsNum() == 0) {
            waitingSendBadgeText.setVisibility(View.GONE);
        } else {
            if (memberInfo.getWaitSellerSendGoodsNum() > 99) {
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.RIGHT_OF, R.id.tv_waiting_send);
                param.setMargins(DisplayUtils.dpToPx(getActivity(), -15), 0, 0, 0);
                waitingSendBadgeText.setLayoutParams(param);
                waitingSendBadgeText.setPadding(DisplayUtils.dpToPx(getActivity(), 2), DisplayUtils.dpToPx(getActivity(), 2), DisplayUtils.dpToPx(getActivity(), 2), DisplayUtils.dpToPx(getActivity(), 2));
                waitingSendBadgeText.setText("99+");
            } else {
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(getActivity(), 15), DisplayUtils.dpToPx(getActivity(), 15));
                param.addRule(RelativeLayout.RIGHT_OF, R.id.tv_waiting_send);
                param.setMargins(DisplayUtils.dpToPx(getActivity(), -15), 0, 0, 0);
                waitingSendBadgeText.setLayoutParams(param);
                waitingSendBadgeText.setText(memberInfo.getWaitSellerSendGoodsNum() + "");
            }
            if (memberInfo.getWaitSellerSendGoodsNum() > 10) {
                waitingSendBadgeText.setBackgroundResource(R.drawable.bg_me_order_num_1);
            } else {
                waitingSendBadgeText.setBackgroundResource(R.drawable.bg_me_order_num);
            }
            waitingSendBadgeText.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isBlank(memberInfo.getWaitBuyerConfirmGoodsNum() + "") || memberInfo.getWaitBuyerConfirmGoodsNum() == 0) {
            deliveryBadgeText.setVisibility(View.GONE);
        } else {
            if (memberInfo.getWaitBuyerConfirmGoodsNum() > 99) {
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.RIGHT_OF, R.id.tv_delivery);
                param.setMargins(DisplayUtils.dpToPx(getActivity(), -15), 0, 0, 0);
                deliveryBadgeText.setLayoutParams(param);
                deliveryBadgeText.setPadding(DisplayUtils.dpToPx(getActivity(), 2), DisplayUtils.dpToPx(getActivity(), 2), DisplayUtils.dpToPx(getActivity(), 2), DisplayUtils.dpToPx(getActivity(), 2));
                deliveryBadgeText.setText("99+");
            } else {
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(getActivity(), 15), DisplayUtils.dpToPx(getActivity(), 15));
                param.addRule(RelativeLayout.RIGHT_OF, R.id.tv_delivery);
                param.setMargins(DisplayUtils.dpToPx(getActivity(), -15), 0, 0, 0);
                deliveryBadgeText.setLayoutParams(param);
                deliveryBadgeText.setText(memberInfo.getWaitBuyerConfirmGoodsNum() + "");
            }
            if (memberInfo.getWaitBuyerConfirmGoodsNum() > 10) {
                deliveryBadgeText.setBackgroundResource(R.drawable.bg_me_order_num_1);
            } else {
                deliveryBadgeText.setBackgroundResource(R.drawable.bg_me_order_num);
            }
            deliveryBadgeText.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isBlank(memberInfo.getUnEvaluationItemNum() + "") || memberInfo.getUnEvaluationItemNum() == 0) {
            evaluateBadgeText.setVisibility(View.GONE);
        } else {
            if (memberInfo.getUnEvaluationItemNum() > 99) {
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.RIGHT_OF, R.id.tv_to_evaluate);
                param.setMargins(DisplayUtils.dpToPx(getActivity(), -15), 0, 0, 0);
                evaluateBadgeText.setLayoutParams(param);
                evaluateBadgeText.setPadding(DisplayUtils.dpToPx(getActivity(), 2), DisplayUtils.dpToPx(getActivity(), 2), DisplayUtils.dpToPx(getActivity(), 2), DisplayUtils.dpToPx(getActivity(), 2));
                evaluateBadgeText.setText("99+");
            } else {
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(getActivity(), 15), DisplayUtils.dpToPx(getActivity(), 15));
                param.addRule(RelativeLayout.RIGHT_OF, R.id.tv_to_evaluate);
                param.setMargins(DisplayUtils.dpToPx(getActivity(), -15), 0, 0, 0);
                evaluateBadgeText.setLayoutParams(param);
                evaluateBadgeText.setText(memberInfo.getUnEvaluationItemNum() + "");
            }
            if (memberInfo.getUnEvaluationItemNum() > 10) {
                evaluateBadgeText.setBackgroundResource(R.drawable.bg_me_order_num_1);
            } else {
                evaluateBadgeText.setBackgroundResource(R.drawable.bg_me_order_num);

            }
            evaluateBadgeText.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isBlank(memberInfo.getReturnGoodsNum() + "") || memberInfo.getReturnGoodsNum() == 0) {
            refundBadgeText.setVisibility(View.GONE);
        } else {
            if (memberInfo.getReturnGoodsNum() > 99) {
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.RIGHT_OF, R.id.tv_refund);
                // The refund badge overlaps its label by -25dp, more than the -15dp used by the
                // other badges.
                param.setMargins(DisplayUtils.dpToPx(getActivity(), -25), 0, 0, 0);
                refundBadgeText.setLayoutParams(param);
                refundBadgeText.setPadding(DisplayUtils.dpToPx(getActivity(), 2), DisplayUtils.dpToPx(getActivity(), 2), DisplayUtils.dpToPx(getActivity(), 2), DisplayUtils.dpToPx(getActivity(), 2));
                refundBadgeText.setText("99+");
            } else {
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(getActivity(), 15), DisplayUtils.dpToPx(getActivity(), 15));
                param.addRule(RelativeLayout.RIGHT_OF, R.id.tv_refund);
                param.setMargins(DisplayUtils.dpToPx(getActivity(), -25), 0, 0, 0);
                refundBadgeText.setLayoutParams(param);
                refundBadgeText.setText(memberInfo.getReturnGoodsNum() + "");
            }
            if (memberInfo.getReturnGoodsNum() > 10) {
                refundBadgeText.setBackgroundResource(R.drawable.bg_me_order_num_1);
            } else {
                refundBadgeText.setBackgroundResource(R.drawable.bg_me_order_num);

            }
            refundBadgeText.setVisibility(View.VISIBLE);
        }

        // For users with no guide id, the guide entry shows recruitment text and the payload's
        // tips; otherwise it shows an enter-home-page text with no tips. The user's guider alias
        // is used, with a default word when it is blank.
        if (memberInfo.getIsShowGuideEntry() == 1) {
            shopkeeperLayout.setVisibility(View.VISIBLE);
            String guiderAlias = AppSession.currentUser.getGuiderAlias();
            if (StringUtils.isBlank(guiderAlias)) {
                guiderAlias = "导购";
            }
            if (StringUtils.isEmpty(AddressStore.getGuideId()) || "0".equals(AddressStore.getGuideId())) {
                shopkeeperInviteText.setText(guiderAlias + "招募令");
                shopkeeperCallUpText.setText(memberInfo.getEntryTips());
            } else {
                shopkeeperInviteText.setText("进入" + guiderAlias + "主页");
                shopkeeperCallUpText.setText("");
            }


        } else {
            shopkeeperLayout.setVisibility(View.GONE);
        }

        // The share-dialog tip is set only when point sending is enabled; otherwise it is cleared,
        // so the share tap shows no points tip.
        if (memberInfo.getIsOpenSendPoint() == 1) {
            downLoadPointTipsText = "成功邀请好友并下载即可获得 " + memberInfo.getDownLoadPointNum() + " 积分哦~";

        } else {
            downLoadPointTipsText = "";
        }

        // The last level seen is kept in preferences under currentMemberLevel. A stored 0 means
        // none was recorded, so the level is saved without a gift. A higher new level (stored 2,
        // now 3) shows the gift dialog, and the new level is stored either way. The blank check is
        // always true.
        if (!StringUtils.isBlank(memberInfo.getCurrentVIPLevel() + "")) {
            int originLevel = PreferencesUtils.getInt(getActivity(), "currentMemberLevel", 0);
            if (originLevel == 0) {
                PreferencesUtils.putInt(getActivity(), "currentMemberLevel", memberInfo.getCurrentVIPLevel());
            } else {
                if (originLevel < memberInfo.getCurrentVIPLevel()) {

                    showLevelUpGift();


                }
                PreferencesUtils.putInt(getActivity(), "currentMemberLevel", memberInfo.getCurrentVIPLevel());

            }
        }
        // Hands the rebuilt list to the grid; this is the list that the menu click listener and
        // refreshMessageNum later read.
        if (menuAdapter != null) {
            menuAdapter.setNewData(menuItems);
        }
    }

    /**
     * Opens the gift order page with the guide id, the store id and isGiftOrder=1 as a query
     * string, so AppSession.currentUser must be set.
     */
    public void openGiftOrder() {
        StringBuilder sb = new StringBuilder();
        sb.append("guideId=")
                .append(AppSession.currentUser.getGuiderId())
                .append("&storeId=")
                .append(AppSession.currentUser.getStoreId())
                .append("&isGiftOrder=1");  //标识是礼品订单
        OrderNavigator.startGiftOrder(getActivity(), sb.toString());
    }

    /**
     * Builds a partial UserBean holding only the payload's guider, business and store fields, and
     * passes it to saveUser.
     */
    private void saveGuiderInfo(NewCustomerMineInfoBean memberInfo) {
        UserBean userBean = new UserBean();
        userBean.setGuiderLogo(memberInfo.getGuiderLogo());
        userBean.setGuiderNick(memberInfo.getGuiderNick());
        userBean.setGuiderBack(memberInfo.getGuiderBack());
        userBean.setBusinessId(memberInfo.getBusinessId());
        userBean.setBusinessName(memberInfo.getBusinessName());
        userBean.setBusinessLogo(memberInfo.getBusinessLogo());
        userBean.setGuiderId(memberInfo.getGuiderIdStr());
        userBean.setStoreId(memberInfo.getStoreIdStr());
        saveUser(userBean);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.iv_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.iv_black_card_code://点击我的会员卡
                // When AddressStore asks for it, the tap shows CardCodeDialog; otherwise the
                // stored card code is displayed, and its show listener opens the member code page.
                if (AddressStore.shouldShowCardCodeDialog()) {
                    CardCodeDialog.getInstance().show(getActivity());
                } else {
                    MobclickAgent.onEvent(getActivity(), "memberQRcodeEvent");
                    CodeDisplayManager.getInstance().show(getActivity(), AddressStore.getCardCode(getContext()), new CodeDisplayManager.OnShowListener() {
                        @Override
                        public void onShow() {
                            OrderNavigator.openMemberCode(getContext());
                        }
                    });
                }
                break;
            case R.id.iv_black_card_message://系统消息
                MobclickAgent.onEvent(getActivity(), "memberSysMessageEvent");
                openActivity(new Intent(getActivity(), SystemMsgActivity.class), false);
                break;
            case R.id.riv_black_card_user_image://会员个人信息
                MobclickAgent.onEvent(getActivity(), "memberHeadEvent");
                openActivity(new Intent(getActivity(),
                        MyInfoActivity.class), false);
                break;
            case R.id.tv_normal_member://会员等级显示
                MobclickAgent.onEvent(getActivity(), "memberLevelEvent");
                openActivity(new Intent(getActivity(), MyPrivilegeActivity.class), false);
                break;
            // Both the open-card button and the check-privilege icon go to the SVIP page.
            case R.id.ll_kaitong_hk:
            case R.id.iv_check_privilege://开通超级会员
                OrderNavigator.openSuperVip(getActivity());
                break;
            case R.id.my_coupon_ll://优惠券
            {
                MobclickAgent.onEvent(getActivity(), "memberMyTicEvent");
                intent.setClass(getActivity(), NewCouponActivity.class);
                intent.putExtra("CouponType", 0);
                startActivity(intent);
            }
            break;
            case R.id.my_integral_ll://积分
                MobclickAgent.onEvent(getActivity(), "memberMyIntegralEvent");
                openActivity(new Intent(getActivity(), IntegralParadiseActivity.class), false);
                break;
            case R.id.my_money_ll: //我的钱包
                startActivity(new Intent(getActivity(), MyWalletActivity.class));

                break;
            case R.id.my_card_ll: //我的卡

                OrderNavigator.openMyCard(getActivity());

                break;
            case R.id.my_coupon_2_ll://优惠券
            {
                MobclickAgent.onEvent(getActivity(), "memberMyTicEvent");
                intent.setClass(getActivity(), NewCouponActivity.class);
                intent.putExtra("CouponType", 0);
                startActivity(intent);
            }
            break;
            case R.id.my_integral_2_ll://积分
                MobclickAgent.onEvent(getActivity(), "memberMyIntegralEvent");
                openActivity(new Intent(getActivity(), IntegralParadiseActivity.class), false);
                break;
            case R.id.iv_super_vip_bg://超级会员广告点击
                OrderNavigator.openSuperVip(getActivity());
                break;
            case R.id.rl_order: //订单
                // Logs the start time in tenths of a second before opening the full order list.
                Logger.info("order time start:" + System.currentTimeMillis() / 100);
                openActivity(new Intent(getActivity(), OrdersListActivity.class), false);

                break;
            case R.id.rl_payment://待付款
                MobclickAgent.onEvent(getActivity(), "memberWaitPayEvent");
                openOrders(ORDER_TAB_PAYMENT);
                break;
            case R.id.rl_waiting_send://待发货
                MobclickAgent.onEvent(getActivity(), "memberWaitSendEvent");
                openOrders(2);
                break;
            case R.id.rl_delivery://配送中
                MobclickAgent.onEvent(getActivity(), "memberAlreadySendEvent");
                openOrders(3);
                break;
            case R.id.rl_to_evaluate://未评价
                MobclickAgent.onEvent(getActivity(), "memberToEvaluate");
                openActivity(new Intent(getActivity(), EvaluatsCenterActivity.class), false);
                break;
            case R.id.rl_reimbursed://退款
                MobclickAgent.onEvent(getActivity(), "memberRefundReturndEvent");
                openActivity(new Intent(getActivity(), RefundListActivity.class), false);
                break;
            case R.id.ll_shopkeeper_call_up:
                // With no guide id the tap opens recruitment; with one it opens the shopkeeper
                // home.
                if (StringUtils.isEmpty(AddressStore.getGuideId()) || "0".equals(AddressStore.getGuideId())) {
                    OrderNavigator.openShopkeeperRecruit(getActivity());
                } else {
                    startActivity(new Intent(getActivity(), ShopKeeperHomeActivity.class));
                }
                break;
            case R.id.ll_black_card_call_up:
                // With no guide id it opens the black card invite page for the payload's store;
                // with one it shares the member-card link.
                if (StringUtils.isEmpty(AddressStore.getGuideId()) || "0".equals(AddressStore.getGuideId())) {
                    OrderNavigator.openBlackCardInvite(getActivity(), memberInfo.getStoreId() + "");
                } else {
                    shareMemberCard();
                }
                break;
            case R.id.ll_share:
                MobclickAgent.onEvent(getActivity(), "memberMyShareEvent");
                // Builds the app invite share: title, text, image and a shortened URL. A user with
                // a non-zero guide id gets a URL carrying guideId and storeId plus a grey tip
                // about guide rewards. Everyone else keeps the easyAgentId URL and sees the points
                // tip from showMemberInfo when it is set.
                String shareImage = AppSession.getShareImageUrl();

                // The session user is refreshed when missing, because the title and thumbnail
                // below read it.
                if (AppSession.currentUser == null) {
                    AppSession.refreshUser();
                }
                String shareTitle = "重要的事只说一遍！“" + AppSession.currentUser.getBusinessName() + "”会员身份限量领取啦！";
                String shareUrl = AppSession.getBaseUrl() + "/downShare?share=1&easyAgentId=" + AppSession.getEasyAgentId();
                String shareText = "领特殊身份，享会员特权，还能召唤暖暖的专属" + AddressStore.getGuideAlias(getActivity()) + "哦！";

                ShareInfo shareContent = new ShareInfo();

                QrCodeMedia config = new QrCodeMedia();
                config.setDescription("扫码限量领取会员身份");
                shareContent.setMedia(config);
                ShareDialog shareDialog = new ShareDialog(getActivity());
                // Unlike the string checks used elsewhere for the guide id, this one compares its
                // numeric value with 0.
                if (NumberUtils.toInt(AddressStore.getGuideId()) != 0) {
                    String tipText = "您已是" + AddressStore.getGuideAlias(mContext) + "身份，将按照" + AddressStore.getGuideAlias(mContext) + "身份计算邀请奖励";
                    shareDialog.setTip(Html.fromHtml("<font color='#333333'>" + tipText + "</font>"));
                    shareUrl = AppSession.getBaseUrl() + "/downShare?&guideId=" + AddressStore.getGuideId() + "&storeId=" + AddressStore.getStoreId();
                } else {
                    if (!StringUtils.isBlank(downLoadPointTipsText)) {
                        shareDialog.setTip(Html.fromHtml(downLoadPointTipsText));
                    }

                }

                shareContent.setTitle(shareTitle);
                shareContent.setContent(shareText);
                shareContent.setImageUrl(shareImage);
                shareContent.setTargetUrl(UrlShortener.shorten(shareUrl));

                shareContent.setThumbUrl(AppSession.currentUser.getCustomerLogo());
                shareContent.setDefaultThumbRes(R.drawable.img_default_customer);

                Platform[] platforms = ShareHelper.getPlatforms(shareContent);
                ShareLauncher.share(getActivity(), shareContent, platforms, shareDialog, null);

                break;

            // Same dialog setup as the automatic path in showMemberInfo, opened by hand from the
            // floating icon; the dismiss listener is attached again on every tap.
            case R.id.get_gift_xuan_fu_iv:
                if (getGiftDialog == null)
                    getGiftDialog = new MeGetGiftDialog(getActivity(), memberInfo.getSvipGiftTips(), new MeGetGiftDialog.OnGiftDialogListener() {
                        @Override
                        public void onConfirm() {
                            openGiftOrder();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                getGiftDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        if (!StringUtils.isBlank(MeFragment.this.memberInfo.getSvipOrderId())) {
                            giftImage.setVisibility(View.VISIBLE);

                        }
                    }
                });
                getGiftDialog.show();
                if (getGiftDialog.isShowing()) {
                    giftImage.setVisibility(View.GONE);
                }
                break;


        }
    }

    //分享开卡页面
    private void shareMemberCard() {
        // Shares a link for opening a member card. The URL is built from the business, store,
        // guide and customer ids, each passed through StringUtils.toUrlParam, and then shortened;
        // the card name falls back to a default when blank. The tip always describes guide-based
        // rewards, because onClick reaches this method only when a guide id is stored.
        if (AppSession.currentUser == null) {
            AppSession.refreshUser();
        }
        String cardname = AddressStore.getCardName();
        if (StringUtils.isBlank(cardname)) {
            cardname = "黑卡会员";
        }
        String customerId = AppSession.currentUser.getCustomerId() + "";
        String businessId = AppSession.currentUser.getBusinessId();
        String storeId = AddressStore.getStoreId();
        String guiderId = AddressStore.getGuideId();
        String logo = AppSession.currentUser.getBusinessLogo();
        StringBuffer shareUrl = new StringBuffer(AppSession.getBaseUrl());
        shareUrl.append(String.format("/home?tmallShopId=%s&storeId=%s&fromType=5&guideId=%s&easyAgentId=%s", StringUtils.toUrlParam(businessId), StringUtils.toUrlParam(storeId), StringUtils.toUrlParam(guiderId), StringUtils.toUrlParam(customerId)));
        String sharetitle = AddressStore.getGuideAlias(mContext) + "邀请您加入" + (cardname);
        String shareText = "现在开卡即可享受" + (cardname) + "权益";

        ShareInfo shareContent = new ShareInfo();
        shareContent.setTitle(sharetitle);
        shareContent.setContent(shareText);
        shareContent.setImageUrl(logo);
        shareContent.setTargetUrl(UrlShortener.shorten(shareUrl.toString()));

        shareContent.setThumbUrl(AppSession.currentUser.getCustomerLogo());
        shareContent.setDefaultThumbRes(R.drawable.img_default_customer);

        QrCodeMedia config = new QrCodeMedia();
        config.setDescription("扫码限量领取开通" + cardname);
        shareContent.setMedia(config);

        Platform[] platforms = ShareHelper.getPlatforms(shareContent);
        ShareDialog shareDialog = new ShareDialog(getActivity());
        String tipText = "您已是" + AddressStore.getGuideAlias(mContext) + "身份，将按照" + AddressStore.getGuideAlias(mContext) + "身份计算邀请奖励";
        shareDialog.setTip(Html.fromHtml("<font color='#333333'>" + tipText + "</font>"));

        ShareLauncher.share(getActivity(), shareContent, platforms, shareDialog, null);

    }

    /**
     * True when str contains at least one digit anywhere; "abc5" matches and "abc" doesn't.
     */
    public boolean containsDigit(String str) {
        return NUMBER_PATTERN.matcher(str).matches();
    }

    /**
     * Opens the order list on the given tab through EXTRA_ORDER_TAB_ID.
     */
    private void openOrders(int index) {
        Intent intent = new Intent(getActivity(), OrdersListActivity.class);
        intent.putExtra("EXTRA_ORDER_TAB_ID", index);
        openActivity(intent, false);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        String action = intent.getAction();
        if ("ACTION_REFRESH_ME".equals(action) || "ACTION_REFRESH_FAVOR_NUM".equals(action)) {
            loadData();
        }
        if (action.equals("ACTION_REFRESH_MAINACTIVITY")) {
            String from = intent.getStringExtra("from");
            if (!"mefragment".equals(from)) {
                loadData();
            }
        }
    }

    /**
     * Fetches the gift packages for the current level and shows them in LevelUpGiftDialog. A
     * failure whose response still reports success shows the dialog with a null list, and server
     * errors show nothing.
     */
    protected synchronized void showLevelUpGift() {
        RequestApi.getInstance().fetchLevelGifts(AppSession.getEasyAgentId(), memberInfo.getCurrentVIPLevel(), new HttpCallback(getActivity()) {
            @Override
            public void onServerError(int errCode) {

            }

            @Override
            public void onSuccess(HttpResponse data) throws Exception {
                List<GiftBean> giftBeen = JsonUtils.getInstance().parseList(data.getJsonArray("packageList"), GiftBean.class);

                new LevelUpGiftDialog(MeFragment.this.getActivity(), memberInfo.getCurrentVIPLevel()).showGifts(giftBeen);
            }

            @Override
            public void onFailure(HttpResponse data) {
                super.onFailure(data);
                if (data.isSuccess()) {
                    new LevelUpGiftDialog(MeFragment.this.getActivity(), memberInfo.getCurrentVIPLevel()).showGifts(null);
                }
            }
        });
    }

    @SuppressLint("NewApi")
    public void animateHeader(final ImageView image) {
        final float startWidth = image.getLayoutParams().width;
        final float startHeight = image.getLayoutParams().height;
        final float endWidth = screenWidth;
        final float endHeight = headerHeight;
        ValueAnimator va = ObjectAnimator.ofFloat(new float[]{0, 1}).setDuration(200);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float mult = (float) animation.getAnimatedValue();
                float nextWidth = startWidth - mult * (startWidth - endWidth);
                float nextHeight = startHeight - mult * (startHeight - endHeight);
                setViewSize(image, (int) nextWidth, (int) nextHeight);

            }
        });

        va.start();
        Logger.debug(TAG, "Resize");
    }

    /**
     * Writes the width and height into the view's existing LayoutParams and sets them back so the
     * view is laid out again.
     */
    public void setViewSize(ImageView iv, int w, int h) {
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        lp.width = w;
        lp.height = h;
        iv.setLayoutParams(lp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void onReload() {
        loadData();
    }

    @Override
    public void onRequestFinish() {
        getLoadingHelper().hide();
    }

    @Override
    public void onResume() {
        super.onResume();
        String title = "会员中心";
        StatService.onPageStart(getActivity(), title);
    }

    @Override
    public void onPause() {
        super.onPause();
        String title = "会员中心";
        StatService.onPageEnd(getActivity(), title);

        CodeDisplayManager.getInstance().setPaused(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CardCodeDialog.getInstance().setShown(false);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CouponRefreshEvent event) {
        if (event.needRefresh) {
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnRcMessageNumEvent(RcMessageNumEvent rcEvent) {
        if (rcEvent == null) {
            return;
        }
        if (unreadImage != null) {
            RongCloudManager.getInstance().queryUnreadCount(new UnreadCountListener() {

                @Override
                public void onUnreadCount(int count) {
                    if (count > 0) {
                        unreadImage.setVisibility(View.VISIBLE);
                    }
                }
            });

        }
    }

    @NonNull
    public MePresenter createPresenter() {
        return new MePresenter(mContext);
    }


    @Override
    public void onLoadFinish() {

    }

    @Override
    public void onItemsUpdated(List<BaseDataBean> data) {

    }

    @Override
    public void onHomeDataLoaded(boolean isLoadCache, List<BaseDataBean> data) {
        memberInfo.setHomeDataList(data);
        showMemberInfo(memberInfo, false);
        if (CollectionUtils.isEmpty(data)) {
            adLayout.setVisibility(View.GONE);
        } else {
            adLayout.setVisibility(View.VISIBLE);
            adAdapter.setNewData(data);
        }


    }

/**
 * 跳转至第三方系统页面，例如股权系统、客户管理系统
 */
private void openThirdPartPage(MeFunctionBean bean) {
    // Appends the user's mobile number as phone and the payload's password for other systems as
    // pwd. If a slash appears after position 0, phone is joined with "&" when a "?" is already
    // present and with "?" otherwise. A URL with no such slash gets "/?phone=" so a path comes
    // first. The result opens in a web page.
    String url = bean.getThirdPartPageUrl();
    // A blank URL shows a toast saying the link is wrong and opens nothing.
    if (StringUtils.isBlank(url)) {
        ToastUtil.show(mContext, "链接地址有误");
        return;
    }
    StringBuilder accountBuilder = new StringBuilder();
    int index = url.indexOf("/");
    accountBuilder.append(url);
    if (index > 0) {//已包含有端口号和请求方式
        if (url.indexOf("?") > 0) {
            accountBuilder.append("&phone=");
        } else {
            accountBuilder.append("?phone=");
        }
        accountBuilder.append(AppSession.currentUser.getMobile() + "");
        accountBuilder.append("&pwd=");
        accountBuilder.append(memberInfo.getAccessOtherSystemPwd() + "");
    } else {
        accountBuilder.append("/?phone=");
        accountBuilder.append(AppSession.currentUser.getMobile() + "");
        accountBuilder.append("&pwd=");
        accountBuilder.append(memberInfo.getAccessOtherSystemPwd() + "");
    }
    OrderNavigator.openWebPage(mContext, accountBuilder.toString());
}



}
