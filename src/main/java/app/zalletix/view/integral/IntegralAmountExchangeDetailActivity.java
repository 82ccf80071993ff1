/*
 * Shows one points-exchange item and runs its exchange. On start it reads the exchange id and item
 * id from the launching intent, asks the IntegralAmountPresenter for the detail, and fills the
 * title, tips, a square image pager, a web page for the item and the exchange button from the
 * reply. A tap on the button sends an order map to a ProductDetailPresenter for SKU info; its
 * callback stamps that info with this screen's ids and opens the SKU dialog. The dialog's exchange
 * action submits through the IntegralAmountPresenter, directly or after a confirm dialog for
 * simple points items. Success or failure then closes the dialog that was used and either opens
 * the order page or shows a toast.
 */
package app.zalletix.view.integral;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.base.BaseMvpActivity;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.integral.IntegralAmountDetailBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.productDetail.NextDayAddressBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.navigation.OrderNavigator;
import app.zalletix.presenter.integral.IntegralAmountContract;
import app.zalletix.presenter.integral.IntegralAmountPresenter;
import app.zalletix.presenter.productDetail.ProductDetailPresenter;
import app.zalletix.presenter.productDetail.SkuInfoCallback;
import app.zalletix.view.ImagePagerAdapter;
import app.zalletix.view.customView.ConfirmDialog;
import app.zalletix.view.productDetail.NewProdetailSkuDialog;
import app.zalletix.view.productDetail.TouchWebView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.u1city.androidframe.common.collection.CollectionUtils;
import com.u1city.androidframe.common.number.NumberUtils;
import com.u1city.androidframe.common.display.DisplayUtils;
import com.u1city.androidframe.common.javabean.BaseModel;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.litepal.crud.DataSupport;

import rx.functions.Action1;

public class IntegralAmountExchangeDetailActivity extends BaseMvpActivity implements IntegralAmountContract.ExchangeDetailView, NewProdetailSkuDialog.OnSkuActionListener {

    /**
     * Intent keys read in initData; whoever launches this screen puts the item id and
     * points-exchange id under them.
     */
    public static final String ITEM_ID_EXTRA = "EXTRA_ITEM_ID";
    public static final String POINT_EXCHANGE_ID_EXTRA = "EXTRA_POINT_EXCHANGE_ID";

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.pro_detail_banner_rl)
    RelativeLayout mDetailBannerRl;
    @Bind(R.id.pro_detail_img_vp)
    ViewPager mDetailImgVp;
    @Bind(R.id.pro_detail_web_view)
    TouchWebView mDetailWebView;
    @Bind(R.id.pro_img_page_tv)
    TextView mImgPageTv;
    @Bind(R.id.exchange_tv)
    TextView mExchangeTv;
    @Bind(R.id.points_exchange_tips_tv)
    TextView mPointsExchangeTips;
    @Bind(R.id.integral_amount_title)
    TextView mIntegralAmountTitle;

    /**
     * Image models for the banner, rebuilt from the URL array each time a detail arrives.
     */
    private ArrayList<BaseModel> picList;
    private ImagePagerAdapter imageAdapter;
    private String pointExchangeId;
    private String itemId;
    private String pageUrl;
    /**
     * Kept apart from the screen's own presenter; it loads SKU info and reports it through the
     * callback set in initDialogs.
     */
    private ProductDetailPresenter exchangePresenter;
    private ProSkuInfoBean skuInfo;
    private NewProdetailSkuDialog skuDialog;
    private ConfirmDialog confirmDialog;
    /**
     * Last detail received; it stays null until onDetailLoaded, and onExchangeClick ignores taps
     * until then.
     */
    private IntegralAmountDetailBean detail;
    /**
     * These request values start as shown and are sent in requestExchange's map; a packageId of
     * null or "0" goes out as an empty value.
     */
    private String stockType = "";
    private String packageId = "0";
    private String regionCode = "";
    private String activityId = "";
    private String pickStoreId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_amount_exchange_detail;
    }

    @Override
    protected void setupViews() {
        setupToolbar();
        // The toolbar title starts blank; the item title is shown in mIntegralAmountTitle instead.
        setToolbarTitle(mToolbar, "");
        initData();
    }

    @Override
    public void setupToolbar() {
        getToolbarHelper().initToolbar(mToolbar, true);
    }

    @NonNull
    @Override
    public IntegralAmountPresenter newPresenter() {
        return new IntegralAmountPresenter(mContext);
    }

    private void setupBannerAndPager() {
        // Sets the banner's height to the screen width, so a banner spanning the screen is square.
        ViewGroup.LayoutParams layoutParams = mDetailBannerRl.getLayoutParams();
        layoutParams.height = DisplayUtils.getScreenWidth(this);
        mDetailBannerRl.setLayoutParams(layoutParams);
        mDetailImgVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // imageAdapter is only read here after a page is selected, which needs an adapter
                // on the pager, and showDetail sets both together.
                mImgPageTv.setText(String.format("", (position + 1) + "", imageAdapter.getCount()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The presenter answers through onDetailLoaded, which fills the screen.
     */
    private void loadDetail() {
        ((IntegralAmountPresenter) getPresenter()).loadExchangeDetail(pointExchangeId);
    }

    /**
     * The intent ids are read first because initDialogs queries the local address store with
     * itemId and every later request carries both ids.
     */
    private void initData() {
        pointExchangeId = getIntent().getStringExtra(POINT_EXCHANGE_ID_EXTRA);
        itemId = getIntent().getStringExtra(ITEM_ID_EXTRA);
        initDialogs();
        setupBannerAndPager();
        loadDetail();
        bindExchangeClick();
    }

    private void bindExchangeClick() {
        // throttleFirst passes the first tap and drops any further taps for two seconds, so a
        // quick double tap sends one SKU request, not two.
        RxView.clicks(mExchangeTv).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                requestExchange(activityId);
            }
        });
    }

    private void initDialogs() {
        //sku对话框初始化
        skuDialog = new NewProdetailSkuDialog(this);
        exchangePresenter = new ProductDetailPresenter(this);
        skuDialog.setMode(1);
        // The dialog reports its exchange and cancel actions back to onExchangeClick and
        // onExchangeCancel.
        skuDialog.setOnSkuActionListener(this);

        exchangePresenter.setSkuInfoCallback(new SkuInfoCallback() {
            @Override
            public void onSkuInfoLoaded(ProSkuInfoBean skuInfoBean) {
                // A null reply is dropped and the dialog stays closed.
                if (skuInfoBean != null) {
                    skuInfo = skuInfoBean;
                    // The info is stamped with this screen's item id, region code, stock type and
                    // exchange id before the dialog receives it in mode 1.
                    skuInfoBean.setLocalItemId(itemId);
                    skuInfoBean.setRegionCode(regionCode);
                    skuInfoBean.setStockType(NumberUtils.toInt(stockType));
                    skuInfoBean.setPointsExchangeId(pointExchangeId);
                    if (skuDialog != null) {
                        skuDialog.setSkuInfo(skuInfoBean, 1);
                        skuDialog.show();
                    }
                }
            }

            @Override
            public void onRequestComplete() {

            }

            @Override
            public void onSkuInfoFailed(String error) {

            }



        });

        //库存类型不是1或2时，地区编码从本地数据库中取
        if (NumberUtils.toInt(stockType) != 1 && NumberUtils.toInt(stockType) != 2) {
            List<NextDayAddressBean>
                    addressBeen = DataSupport.where("", itemId).find(NextDayAddressBean.class);
            // Only the first stored address is used; with none stored, regionCode stays empty and
            // is sent as an empty value.
            if (!CollectionUtils.isEmpty(addressBeen)) {
                regionCode = addressBeen.get(0).getRegionCode();
            }
        }
    }

    /**
     * Builds a fresh confirm dialog on each call and keeps it in confirmDialog, so
     * onExchangeSuccess and onExchangeFailed dismiss the one last shown. Confirm submits the
     * quantity parsed from the map's ItemCount text; cancel only closes the dialog.
     */
    private void showExchangeConfirm(final Map<String, Object> map) {
        confirmDialog = new ConfirmDialog((Activity) mContext);
        confirmDialog.getMessageView().setText("是否确定兑换?");
        confirmDialog.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((IntegralAmountPresenter) getPresenter()).submitExchange(pointExchangeId,
                        NumberUtils.toInt((String) map.get("ItemCount")), (String) map.get(""));
            }
        });
        confirmDialog.show();
    }


    /**
     * @param activityId 发起的活动id
     */
    private void requestExchange(String activityId) {
        // Builds the order map the SKU request needs; ItemNumber is always the integer 1 and
        // isRecruit is always "0".
        Map<String, Object> map = new HashMap<>();
        map.put("CustomerId", AppSession.getCustomerId());
        map.put("ItemId", itemId);
        map.put("StockType", stockType);
        map.put("RegionCode", StringUtils.isEmpty(regionCode) ? "" : regionCode);
        // A packageId of null or "0" is sent as an empty value; any other id is sent as it is.
        map.put("PackageId", packageId == null || packageId.equals("0") ? "" : packageId);
        map.put("PickStoreId", pickStoreId);
        map.put("isRecruit", "0");
        //活动id
        map.put("GroupActivityId", activityId);
        //积分兑换id
        map.put("PointsExchaneId", pointExchangeId);
        map.put("ItemNumber", 1);
        // exchangePresenter is set in initDialogs, which runs before the click binding in
        // initData.
        if (exchangePresenter != null) {
            exchangePresenter.loadSkuInfo(map);
        }
    }

    /**
     * Shows tips and title, then rebuilds the banner: each URL in the detail's picture array
     * becomes a BaseModel, and a null or empty array leaves picList empty. The new adapter gets
     * the screen width, FIT_CENTER scaling and a default product drawable.
     */
    private void showDetail(IntegralAmountDetailBean bean) {
        mPointsExchangeTips.setText(bean.getPointsExchaneTips());
        mIntegralAmountTitle.setText(bean.getTitle());
        String[] picUrls = bean.getPicUrlList();
        picList = new ArrayList<>();
        if (picUrls != null && picUrls.length > 0) {
            for (String pic : picUrls) {
                BaseModel baseModel = new BaseModel();
                baseModel.setPicUrl(pic);
                picList.add(baseModel);
            }
        }
        int screenWidth = DisplayUtils.getScreenWidth(this);
        imageAdapter = new ImagePagerAdapter(this, picList, screenWidth, ImageView
                .ScaleType.FIT_CENTER, 1, R.drawable.ic_default_pro_bg);
        mDetailImgVp.setAdapter(imageAdapter);
        mImgPageTv.setText(String.format("", imageAdapter
                .getCount()));
    }

    /**
     * Loads the item's web page only when a detail arrived and itemId is non-empty. The address is
     * the session base URL with its "http:" text swapped for "https:", followed by /pageDetail
     * with the item id and itemType 1; a base URL already on https is left as it is.
     */
    private void loadWebDetail(IntegralAmountDetailBean bean) {
        if (bean == null || !StringUtils.isNotEmpty(itemId)) return;
        pageUrl = String.format("%s/pageDetail?itemId=%s&itemType=%s",
                AppSession.getBaseUrl().replace("http:", "https:"),
                itemId, "1");
        mDetailWebView.loadUrl(pageUrl);
    }

    /**
     * 根据状态更新状态按钮
     */
    private void updateExchangeButton(IntegralAmountDetailBean bean) {
        // Status 1 and status 2 both grey out and disable the button; any other status leaves it
        // as it is, so no later detail turns it back on.
        if (bean.getItemStatus() == 1) {
            mExchangeTv.setBackgroundResource(R.color.rc_picsel_toolbar_send_text_disable);
            mExchangeTv.setText("");
            // A disabled view no longer fires its click listener, so the throttled click stream
            // sends no further SKU requests.
            mExchangeTv.setEnabled(false);
            mExchangeTv.setClickable(false);
        } else if (bean.getItemStatus() == 2) {
            mExchangeTv.setBackgroundResource(R.color.rc_picsel_toolbar_send_text_disable);
            mExchangeTv.setText("");
            mExchangeTv.setEnabled(false);
            mExchangeTv.setClickable(false);
        }
    }

    @Override
    public void onDetailLoaded(IntegralAmountDetailBean exchangeDetailBean) {
        // detail is stored before the views are filled because onExchangeClick, onExchangeSuccess
        // and onExchangeFailed all read it.
        detail = exchangeDetailBean;
        showDetail(detail);
        loadWebDetail(detail);
        updateExchangeButton(detail);
    }

    @Override
    public void onExchangeSuccess(String tradNumber) {
        // A flag of "1" marks the path that went through the confirm dialog, so that dialog is
        // closed and the user stays here. Otherwise the trade number and exchange id open the
        // order page and the SKU dialog is closed.
        if (detail.getIsSimplePointsItem().equals("1")) {
            ToastUtil.show(this, "");
            confirmDialog.dismiss();
        } else {
            OrderBean orderBean = new OrderBean();
            orderBean.setTid(tradNumber);
            orderBean.setPointsExchangeId(pointExchangeId);
            OrderNavigator.open(this, orderBean);
            skuDialog.dismiss();
        }


    }

    @Override
    public void onExchangeFailed(String msg) {
        // Only the simple-item path opened the confirm dialog; on the other path the SKU dialog is
        // left open and only the toast shows.
        if (detail.getIsSimplePointsItem().equals("1")) {
            confirmDialog.dismiss();
        }
        ToastUtil.show(this, msg);
    }

    @Override
    public void onExchangeClick(Map<String, Object> map, Button button) {
        // Taps before the detail arrives are ignored, since the choice between the two paths needs
        // the detail's IsSimplePointsItem flag.
        if (detail != null) {
            //判断是否是简单积分商品
            if (detail.getIsSimplePointsItem().equals("1")) {
                showExchangeConfirm(map);
            } else {
                ((IntegralAmountPresenter) getPresenter()).submitExchange(pointExchangeId,
                        NumberUtils.toInt((String) map.get("ItemCount")), (String) map.get(""));
            }
        }
    }

    @Override
    public void onExchangeCancel(Map<String, Object> map, Button button) {

    }
}
