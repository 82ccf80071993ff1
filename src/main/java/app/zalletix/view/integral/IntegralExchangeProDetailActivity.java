/*
 * Shows the detail of a coupon that can be bought with points, and lets the customer exchange
 * points for it. initView reads the IntegralExchangeBean from the intent, asks the
 * IntegralExchangePresenter for the coupon detail, and binds throttled click handlers.
 * onCouponDetailLoaded stores that detail and fills the views. It also reads a cached region code
 * and, when the coupon names a local item, asks a separate ProductDetailPresenter for SKU info.
 * The click handlers depend on couponDetail and skuInfo arriving through these callbacks. A
 * confirmed coupon exchange goes through the presenter and ends in onExchangeSuccess. Express
 * delivery of a gift instead hands off to OrderNavigator with a SKU id.
 */
package app.zalletix.view.integral;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.base.BaseActivity2;
import app.zalletix.navigation.OrderNavigator;
import app.zalletix.core.AppSession;
import app.zalletix.model.event.CouponRefreshEvent;
import app.zalletix.model.event.IntegralExchangeEvent;
import app.zalletix.model.javabean.coupon.CouponDetailBean;
import app.zalletix.model.javabean.integral.IntegralExchangeBean;
import app.zalletix.model.javabean.integral.IntegralExchangeResultBean;
import app.zalletix.model.javabean.productDetail.NextDayAddressBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.presenter.integral.IntegralExchangePresenter;
import app.zalletix.presenter.integral.IntegralExchangeContract;
import app.zalletix.presenter.productDetail.ProductDetailPresenter;
import app.zalletix.presenter.productDetail.SkuInfoCallback;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.found.IntegralApplyStoreActivity;
import app.zalletix.view.product.productList.TicketToGoodsListActivity;
import app.zalletix.view.productDetail.NewProdetailSkuDialog;

import butterknife.Bind;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.u1city.androidframe.Component.imageLoader.ImageLoader;
import com.u1city.androidframe.dialog.MaterialDialogHelper;
import com.u1city.androidframe.common.collection.CollectionUtils;
import com.u1city.androidframe.common.text.SpanUtils2;
import com.u1city.androidframe.common.text.StringUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.litepal.crud.DataSupport;

import rx.functions.Action1;

/**
 * 积分兑换页面
 */
public class IntegralExchangeProDetailActivity extends BaseActivity2 implements IntegralExchangeContract.IntegralExchangeView {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.pic_iv)
    ImageView mPicIv;
    @Bind(R.id.title_tv)
    TextView mTitleTv;
    @Bind(R.id.remain_num_tv)
    TextView mRemainNumTv;
    @Bind(R.id.exchange_integral_num_tv)
    TextView mExchangeIntegralNumTv;
    @Bind(R.id.use_limit_rang_tv)
    TextView mUseLimitRangTv;
    @Bind(R.id.use_limit_time_tv)
    TextView mUseLimitTimeTv;
    @Bind(R.id.use_limit_rang_ll)
    LinearLayout mUseLimitRangLl;
    @Bind(R.id.use_rang_tv)
    TextView mUseRangTv;
    @Bind(R.id.use_condition_tv)
    TextView mUseConditionTv;
    @Bind(R.id.apply_shop_tv)
    TextView mApplyShopTv;
    @Bind(R.id.exchange_tv)
    TextView mExchangeTv;
    @Bind(R.id.use_condition_ll)
    LinearLayout mUseConditionLl;
    @Bind(R.id.delivery_condition_tv)
    TextView mDeliveryConditionTv;
    @Bind(R.id.delivery_condition_ll)
    LinearLayout mDeliveryConditionLl;
    /**
     * Copied from exchangeBean in initView. It is the id sent when fetching the detail, and the
     * value passed to the store-apply screen.
     */
    private String couponId;
    /**
     * Comes from the intent and is read by onCouponDetailLoaded for the picture and title. The
     * exchange flow reads its record id, points and exchange method.
     */
    private IntegralExchangeBean exchangeBean;
    /**
     * Null until onCouponDetailLoaded runs, and every click handler that needs it checks for null
     * first.
     */
    private CouponDetailBean couponDetail;
    /**
     * Callers must put a Serializable IntegralExchangeBean under this key before starting the
     * activity.
     */
    public static final String EXTRA_INTEGRAL_EXCHANGE = "EXTRA_INTEGRAL_EXCHANGE";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_exchange_pro_detail;
    }

    @Override
    protected void initView() {
        setupToolbar();
        setToolbarTitle(mToolbar, "积分兑换详情");
        // This product presenter is separate from getPresenter(), which returns the
        // IntegralExchangePresenter built in initPresenter. It is used only for loading SKU info.
        presenter = new ProductDetailPresenter(this);
        // The next line dereferences the bean, so starting this screen without the extra throws
        // NullPointerException.
        this.exchangeBean = (IntegralExchangeBean) getIntent().getSerializableExtra(EXTRA_INTEGRAL_EXCHANGE);
        couponId = exchangeBean.getCouponId();
        loadCouponDetail();
        // Listeners are bound right after the request, before any detail has arrived, which is why
        // their handlers guard on couponDetail.
        bindClickListeners();
    }

    @Override
    public void setupToolbar() {
        getToolbarHelper().initToolbar(mToolbar, true);
    }


    /**
     * The presenter receives this activity as its IntegralExchangeView, so its results come back
     * through onCouponDetailLoaded and onExchangeSuccess.
     */
    @Override
    @NonNull
    public IntegralExchangePresenter initPresenter() {
        return new IntegralExchangePresenter(this);
    }

    /**
     * 请求优惠劵信息
     */
    protected void loadCouponDetail() {
        ((IntegralExchangePresenter) getPresenter()).fetchCouponDetail(AppSession.getCustomerId() + "", couponId);
    }


    /**
     * Each listener passes through throttleFirst(1, SECONDS), which lets the first click through
     * and drops further clicks for one second. A double tap therefore opens one screen or dialog,
     * not two.
     */
    private void bindClickListeners() {
        //申请门店
        RxView.clicks(mApplyShopTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // This handler needs no coupon detail, because couponId comes from the intent. The
                // store-apply screen receives that coupon id under the key recordId.
                Intent intent = new Intent();
                intent.setClass(mContext, IntegralApplyStoreActivity.class);
                intent.putExtra("recordId", couponId);
                openActivity(intent, false);
            }

        });
        //使用范围
        RxView.clicks(mUseLimitRangTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Until the coupon detail has loaded there is no range to show.
                if (couponDetail != null) {
                    gotoCouponGoodsList();
                }
            }

        });
        //兑换
        RxView.clicks(mExchangeTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // couponDetail is assigned only in onCouponDetailLoaded; until then a tap does
                // nothing. Type 4 is the gift coupon, and its exchange method picks the flow. Any
                // method value other than 0, 1 or 2 does nothing.
                if (couponDetail == null) {
                    return;
                }
                // The branch reads the exchange method from the intent's exchangeBean, while the
                // use-range text in onCouponDetailLoaded reads couponDetail's method.
                if (couponDetail.getCouponType() == 4) {
                    if (exchangeBean != null) {
                        if (exchangeBean.getExchageMethod() == 1) {                  //仅快递配送
                            exchangeBySku();
                        } else if (exchangeBean.getExchageMethod() == 0) {           //仅到店自提
                            showExchangeConfirmDialog();
                        } else if (exchangeBean.getExchageMethod() == 2) {           //快递配送或到店自提
                            showExchangeModeDialog();
                        }
                    }
                } else {
                    showExchangeConfirmDialog();
                }
            }
        });

    }

    /**
     * Used for in-store pickup of gift coupons and for every other coupon type. Only the positive
     * button is wired, so dismissing the dialog sends nothing. The request uses exchangeBean's
     * record id, and success comes back through onExchangeSuccess.
     */
    private void showExchangeConfirmDialog() {
        MaterialDialogHelper.getInstance().createBuilder(this)
                .content("是否确定兑换")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ((IntegralExchangePresenter) getPresenter()).exchangeCoupon(AppSession.getCustomerId() + "", exchangeBean.getRecordId());
                    }
                }).show();

    }

    /**
     * Created on first use and kept for later calls, so one sheet object serves repeated taps.
     */
    private android.support.design.widget.BottomSheetDialog exchangeModeDialog = null;

    /**
     * 领取到店或者快递领取的dialog
     */

    private void showExchangeModeDialog() {
        if (exchangeModeDialog == null) {
            exchangeModeDialog = new android.support.design.widget.BottomSheetDialog(this);
        }
        // The layout is set again on every call, so the click listeners below are attached to the
        // freshly set views each time.
        exchangeModeDialog.setContentView(R.layout.dialog_integral_exchange_mode);
        exchangeModeDialog.show();
        // Views are looked up through the dialog window after show(). Each button dismisses the
        // sheet before starting its own step.
        Window window = exchangeModeDialog.getWindow();
        if (window != null) {
            // Express delivery goes to SKU selection, which needs skuInfo loaded, or it shows the
            // low-stock toast.
            window.findViewById(R.id.ll_ExpressDelivery).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exchangeModeDialog.dismiss();
                    exchangeBySku();
                }
            });
            // In-store pickup uses the same confirm dialog as non-gift coupons.
            window.findViewById(R.id.ll_ToShop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exchangeModeDialog.dismiss();
                    showExchangeConfirmDialog();
                }
            });
            window.findViewById(R.id.ll_CloseExchangeModelDialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exchangeModeDialog.dismiss();
                }
            });
        }
    }


    /**
     * 跳转到商品列表页
     */
    private void gotoCouponGoodsList() {
        // Precondition: couponDetail is non-null, which the caller checks. Gift coupons open the
        // product page for their local item, and this intent stays unused for them. Other coupons
        // open TicketToGoodsListActivity, limited either by item or by category.
        Intent intent = new Intent();
        if (couponDetail.getCouponType() == 4) {     //礼物券
            OrderNavigator.openProductDetail(this, couponDetail.getLocalItemId());
        } else {
            // getIsApplicableItem() must be non-null here, since equals is called on it. Value "1"
            // sends the isApplicableItem flag; any other value falls back to the category list.
            if (couponDetail.getIsApplicableItem().equals("1")) {
                // secondTitle is built per coupon type. For type 1 with value 10 and name N it is
                // "10元N". Type 3 with subtitle "满100可用", value 20 and name N gives "满100减20元N".
                // Type 2 and unknown types send no secondTitle.
                switch (couponDetail.getCouponType()) {
                    case 1:
                        intent.putExtra("secondTitle", couponDetail.getCouponValue() + "元" + couponDetail.getCouponName());
                        break;
                    case 2:
                        break;
                    case 3:
                        intent.putExtra("secondTitle", (couponDetail.getSubTitle()).replace("可用", "") + "减" + couponDetail.getCouponValue() + "元" + couponDetail.getCouponName());
                        break;
                    case 4:
                        intent.putExtra("secondTitle", couponDetail.getCouponValue() + "元" + couponDetail.getCouponName());
                        break;
                    case 5:
                        // Keeps only the subtitle text before the first full-width parenthesis.
                        // "全场8折（最高减50）" with value 5 and name N gives "全场8折5元N".
                        intent.putExtra("secondTitle", (couponDetail.getSubTitle()).split("（")[0] + couponDetail.getCouponValue() + "元" + couponDetail.getCouponName());
                        break;
                    default:
                        break;
                }
                intent.putExtra("recordId", couponDetail.getRecordId());
                intent.putExtra("isApplicableItem", couponDetail.getIsApplicableItem());
                intent.putExtra("useCouponTerminal", couponDetail.getUseCouponTerminal());
                intent.putExtra("ticketDetail", "ticketDetail");
                intent.putExtra("type", 1);
                intent.setClass(this, TicketToGoodsListActivity.class);
                startActivity(intent);
            } else {
                // When the category list is empty or null, nothing opens, so a tap on the range
                // text does nothing.
                if (!CollectionUtils.isEmpty(couponDetail.getApplicableCategoryList())) {
                    switch (couponDetail.getCouponType()) {
                        case 1:
                            intent.putExtra("secondTitle", couponDetail.getCouponValue() + "元" + couponDetail.getCouponName());
                            break;
                        case 2:
                            break;
                        case 3:
                            intent.putExtra("secondTitle", (couponDetail.getSubTitle()).replace("可用", "") + "减" + couponDetail.getCouponValue() + "元" + couponDetail.getCouponName());
                            break;
                        case 4:
                            intent.putExtra("secondTitle", couponDetail.getCouponValue() + "元" + couponDetail.getCouponName());
                            break;
                        case 5:
                            intent.putExtra("secondTitle", (couponDetail.getSubTitle()).split("（")[0] + couponDetail.getCouponValue() + "元" + couponDetail.getCouponName());
                            break;
                        default:
                            break;
                    }
                    intent.putExtra("recordId", couponDetail.getRecordId());
                    // The cast requires the returned list's runtime class to implement
                    // Serializable, as ArrayList does; otherwise it throws ClassCastException.
                    intent.putExtra("applicableCategoryList", (Serializable) couponDetail.getApplicableCategoryList());
                    intent.putExtra("useCouponTerminal", couponDetail.getUseCouponTerminal());
                    intent.putExtra("ticketDetail", "ticketDetail");
                    intent.putExtra("type", 1);
                    intent.setClass(this, TicketToGoodsListActivity.class);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * 选择sku属性
     */
    private NewProdetailSkuDialog skuDialog;

    /**
     * There are three outcomes. If the item has SKU properties and loaded stock above zero, a
     * picker opens and its confirm button starts the order with the chosen SKU. If stock is above
     * zero but there are no SKU properties, the order opens directly with SKU id "0". Otherwise a
     * low-stock toast appears, which also happens before loadSkuInfo has delivered skuInfo.
     */
    private void exchangeBySku() {
        if (couponDetail != null && couponDetail.getSkuProps() != null && couponDetail.getSkuProps().size() > 0 && skuInfo != null && skuInfo.getStoreCount() > 0) {
            if (skuDialog == null) {
                skuDialog = new NewProdetailSkuDialog(this);
            }
            if (skuInfo != null) {
                // The shared skuInfo object is changed in place before the dialog gets it. It
                // receives the points price, the item id, business type 1, and the region code, or
                // "" when none was cached.
                skuInfo.setExchangePoint(exchangeBean.getExchagePointNum());
                skuInfo.setLocalItemId(couponDetail.getLocalItemId());
                skuInfo.setBusinessType(1);
                skuInfo.setRegionCode(StringUtils.isEmpty(regionCode) ? "" : regionCode);
                skuDialog.setSkuInfo(skuInfo, 1);
            }
            skuDialog.setOnSkuActionListener(new NewProdetailSkuDialog.OnSkuActionListener() {
                @Override
                public void onExchangeCancel(Map<String, Object> proInfo, Button button) {

                }

                @Override
                public void onExchangeClick(Map<String, Object> proInfo, Button button) {
                    // Reads the chosen SKU from the SkuId entry of the map the dialog passes, and
                    // opens the exchange order for this coupon.
                    OrderNavigator.openIntegralExchange(IntegralExchangeProDetailActivity.this, exchangeBean.getCouponId(), proInfo.get("SkuId").toString());
                }
            });
            if (skuDialog != null && skuInfo != null) {
                skuDialog.show();
            }
        } else if (skuInfo != null && skuInfo.getStoreCount() > 0) {
            OrderNavigator.openIntegralExchange(IntegralExchangeProDetailActivity.this, exchangeBean.getCouponId(), "0");
        } else {
            showToast("商品库存不足!");
        }

    }


    /**
     * Set only from the local LitePal cache in onCouponDetailLoaded. It stays null when no cached
     * row matches, and exchangeBySku then sends "".
     */
    private String regionCode;

    @Override
    public void onCouponDetailLoaded(CouponDetailBean couponDetailBean) {
        // Assigned first, so the click handlers can act even if a later line of this method
        // throws.
        this.couponDetail = couponDetailBean;
        if (couponDetailBean.getLocalItemId() != null) {
            // Queries the local LitePal table for NextDayAddressBean rows whose proId equals the
            // item id. When several match, the first row's region code is used.
            List<NextDayAddressBean> list = DataSupport.where("proId = ?", couponDetailBean.getLocalItemId()).find(NextDayAddressBean.class);
            if (list != null && list.size() != 0) {
                NextDayAddressBean nextDayAddressBean = list.get(0);
                regionCode = nextDayAddressBean.getRegionCode();
            }
        }
        // Picture and title come from the intent's bean; every other field below comes from the
        // loaded detail.
        ImageLoader.getInstance().load(exchangeBean.getPicUrl(), R.drawable.list_loading_goods2, mPicIv);
        //标题
        if (StringUtils.isNotEmpty(exchangeBean.getTitle())) {
            mTitleTv.setText(exchangeBean.getTitle());
        }
        //剩余数量
        if (StringUtils.isNotEmpty(couponDetailBean.getRemainNum() + "")) {
            // A remaining count of -1 is shown as unlimited; 5 becomes "仅剩5件".
            mRemainNumTv.setText(couponDetailBean.getRemainNum() == -1 ? "无限" : ("仅剩" + couponDetailBean.getRemainNum() + "件"));
        }
        //所需积分
        if (StringUtils.isNotEmpty(couponDetailBean.getExchangePointNum() + "")) {
            // The number is concatenated with "", so the emptiness check above sees a non-empty
            // string and the text is set.
            mExchangeIntegralNumTv.setText(couponDetailBean.getExchangePointNum() + "积分");
        }
        //使用期限
        if (StringUtils.isNotEmpty(couponDetailBean.getStartTime()) && StringUtils.isNotEmpty(couponDetailBean.getEndTime())) {
            // Keeps only the date part before the first space and swaps "-" for ".". Start
            // "yyyy-MM-dd hh:mm" and end of the same form become "yyyy.MM.dd-yyyy.MM.dd".
            mUseLimitTimeTv.setText(couponDetailBean.getStartTime().split(" ")[0].replace("-", ".") + "-" + couponDetailBean.getEndTime().split(" ")[0].replace("-", "."));
        }
        //可用商品
        if (StringUtils.isNotEmpty(couponDetailBean.getSubTitle())) {
            mUseLimitRangTv.setText(couponDetailBean.getSubTitle());
        }
        //可用积分
        if (StringUtils.isNotEmpty(couponDetailBean.getAvailablePoint() + "") && StringUtils.isNotEmpty(couponDetailBean.getExchangePointNum() + "")) {
            // With 80 points available and 100 required, the button reads "积分不足", is disabled and
            // turns grey. Otherwise it is only re-enabled, and its text and background stay as set
            // in the layout.
            if (couponDetailBean.getAvailablePoint() < couponDetailBean.getExchangePointNum()) {
                mExchangeTv.setText("积分不足");
                mExchangeTv.setEnabled(false);
                mExchangeTv.setBackgroundResource(R.drawable.bg_solid_999999_corners_20);
            } else {
                mExchangeTv.setEnabled(true);
            }
        }
        //配送条件
        mDeliveryConditionLl.setVisibility(couponDetailBean.getCouponType() == 4 ? View.VISIBLE : View.GONE);
        //商品使用范围
        mUseLimitRangLl.setVisibility(couponDetailBean.getCouponType() == 4 ? View.GONE : View.VISIBLE);
        if (couponDetailBean.getCouponType() == 4) {
            mDeliveryConditionTv.setText("1.兑换后若长时间内未收到商品，请与商家及时取得联系，查询商品寄送状态。\n2.请先验货确认后再签收积分商品，若发现商品出现问题，可联系商家申请处理。\n3.积分商品一经兑换不支持退换，且不退还积分。");
        }

        // Gift coupons describe their range by exchange method; others describe it by use
        // terminal. Values outside 0 to 2 leave the layout's text unchanged.
        if (couponDetailBean.getCouponType() == 4) {
            if (couponDetailBean.getExchageMethod() == 0) {
                mUseRangTv.setText("该券限线下门店使用");
            } else if (couponDetailBean.getExchageMethod() == 1) {
                mUseRangTv.setText("该礼品券兑换后的商品仅支持快递配送");
            } else if (couponDetailBean.getExchageMethod() == 2) {
                mUseRangTv.setText("该礼品券兑换后的商品可通过快递配送，也可直接凭此券在线下门店使用");
            }
        } else {
            if (couponDetailBean.getUseCouponTerminal() == 0) {                 //只能门店使用
                mUseRangTv.setText("该券限线下门店使用");
            } else if (couponDetailBean.getUseCouponTerminal() == 1) {          //只能线上使用
                mUseRangTv.setText("该券限线上购物使用");
            } else if (couponDetailBean.getUseCouponTerminal() == 2) {          //都可用
                mUseRangTv.setText("该券线上线下通用");
            }
        }
        //申请门店
        mApplyShopTv.setVisibility(couponDetailBean.getExchageMethod() == 1 || couponDetailBean.getUseCouponTerminal() == 1 ? View.GONE : View.VISIBLE);
        //配送条件
        mDeliveryConditionLl.setVisibility((couponDetailBean.getCouponType() == 4 && couponDetailBean.getExchageMethod() != 0) ? View.VISIBLE : View.GONE);

        // The two tips are joined with a newline only when both are present. "A" and "B" give
        // "A\nB", and "B" alone gives "B".
        StringBuilder stringBuilder = new StringBuilder();
        if (StringUtils.isNotEmpty(couponDetailBean.getCouponLimitTips())) {
            stringBuilder.append(couponDetailBean.getCouponLimitTips());
        }
        if (StringUtils.isNotEmpty(couponDetailBean.getCouponLimitTips()) && StringUtils.isNotEmpty(couponDetailBean.getCanUseDepositTips())) {
            stringBuilder.append("\n");
        }
        if (StringUtils.isNotEmpty(couponDetailBean.getCanUseDepositTips())) {
            stringBuilder.append(couponDetailBean.getCanUseDepositTips());
        }
        //使用条件
        if (StringUtils.isNotEmpty(stringBuilder.toString())) {
            mUseConditionTv.setText(stringBuilder.toString());
        }
        //使用条件
        if (StringUtils.isNotEmpty(couponDetailBean.getCouponLimitTips()) || StringUtils.isNotEmpty(couponDetailBean.getCanUseDepositTips())) {
            mUseConditionLl.setVisibility(View.VISIBLE);
        } else {
            mUseConditionLl.setVisibility(View.GONE);
        }
        // A non-empty apply range replaces the subtitle written into the same view earlier in this
        // method.
        if (StringUtils.isNotEmpty(couponDetailBean.getCouponApplyRange())) {
            mUseLimitRangTv.setText(couponDetailBean.getCouponApplyRange());
        }

        // Without a local item id no SKU request is made, skuInfo stays null, and express exchange
        // shows the low-stock toast.
        if (!StringUtils.isEmpty(couponDetailBean.getLocalItemId())) {
            loadSkuInfo(couponDetailBean);
        }
    }

    private ProSkuInfoBean skuInfo;
    private ProductDetailPresenter presenter; //商品

    /**
     * 加载商品sku信息
     */

    private void loadSkuInfo(CouponDetailBean couponDetailBean) {
        // The request sends CustomerId, ItemId and StockType "0". A new callback replaces any
        // previous one on each call. Failure and completion are ignored, so skuInfo keeps its
        // prior value, which is null the first time.
        Map<String, Object> map = new HashMap<>();
        map.put("CustomerId", AppSession.getCustomerId());
        map.put("ItemId", couponDetailBean.getLocalItemId()); //商品id
        map.put("StockType", "0");
        presenter.setSkuInfoCallback(new SkuInfoCallback() {
            @Override
            public void onSkuInfoLoaded(ProSkuInfoBean proSkuInfoBean) {
                skuInfo = proSkuInfoBean;
            }

            @Override
            public void onSkuInfoFailed(String errorMsg) {
            }

            @Override
            public void onRequestComplete() {
            }
        });
        presenter.loadSkuInfo(map);
    }

    @Override
    public void onExchangeSuccess(IntegralExchangeResultBean integralExchangeResultBean) {
        // Posts IntegralExchangeEvent and then CouponRefreshEvent, both with true, to the default
        // EventBus before the result dialog appears.
        org.greenrobot.eventbus.EventBus.getDefault().post(new IntegralExchangeEvent(true));
        org.greenrobot.eventbus.EventBus.getDefault().post(new CouponRefreshEvent(true));
        MaterialDialog materialDialog = MaterialDialogHelper.getInstance()
                .createBuilder(this)
                .title("兑换成功")
                .customView(R.layout.integral_exchange_coupon_result, false)
                .positiveText("查看此券")
                .negativeText("关闭")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                        // "查看此券" opens the coupon list; "关闭" only closes the dialog, since no
                        // negative callback is set.
                        openActivity(new Intent(IntegralExchangeProDetailActivity.this, NewCouponActivity.class), false);
                    }
                })
                .show();
        TextView resultTipsTv = materialDialog.getCustomView().findViewById(R.id.result_tips_tv);
        TextView couponNoTv = materialDialog.getCustomView().findViewById(R.id.coupon_no_tv);
        // Start index 12 is the opening bracket of "[我的券]" and 17 is just after its closing
        // bracket. Editing the sentence means recomputing both numbers.
        resultTipsTv.setText(SpanUtils2.colorRange("您获得的商品兑换券已放入[我的券]中，到门店出示此券可兑换该商品。",
                getResources().getColor(R.color.main_color),
                12,
                17
        ));
        if (StringUtils.isNotEmpty(integralExchangeResultBean.getExchageCode())) {
            // The prefix "券号：" is three characters long, so coloring from index 3 colors only the
            // exchange code.
            couponNoTv.setText(SpanUtils2.colorFrom("券号：" + integralExchangeResultBean.getExchageCode(),
                    getResources().getColor(R.color.main_color),
                    3
            ));
        }
    }

}
