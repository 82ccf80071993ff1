/*
 * Lists, ten at a time, the goods a coupon applies to. It reads the coupon's terms from the Intent
 * once in initView, and every call to loadGoods sends them again with the current brand filter and
 * page. Page 1 replaces the adapter's data, later pages append, and the server's total decides
 * when loading more stops. The brand drawer is filled from the server the first time the filter
 * opens. Its confirm stores the checked brands in brandInfo and reloads from page 1, so the filter
 * and the paging share brandInfo and pageIndex.
 */
package app.zalletix.view.product.productList;

import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.http.HttpCallback;
import com.u1city.module.http.HttpResponse;

import java.util.List;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.BaseActivity;
import app.zalletix.model.javabean.productList.GoodsAllBrandBean;
import app.zalletix.model.javabean.productList.GoodsItemBean;
import app.zalletix.view.customView.GoodsCategoryDrawer;

/**
 * The goods a coupon applies to, as the coupon detail opens it: extras "secondTitle" (shown above
 * the list), "recordId", "isApplicableItem" ("1": the coupon's own goods) or
 * "applicableCategoryList" (its categories), "useCouponTerminal", "ticketDetail" and "type". The
 * filter opens a drawer with the server's brands; its confirm lists the goods again for the checked
 * brands (buildBrandInfoJson), "" meaning all brands.
 */
public class TicketToGoodsListActivity extends BaseActivity {

    private static final int PAGE_SIZE = 10;

    private String recordId;
    private String isApplicableItem;
    private String applicableCategoryList;
    private int useCouponTerminal;
    private int type;

    private DrawerLayout drawerLayout;
    private GoodsCategoryDrawer brandDrawer;
    private boolean brandsLoaded;
    private TicketGoodsAdapter goodsAdapter;
    /**
     * Starts empty, so the first load and any load before a filter is confirmed ask for all
     * brands.
     */
    private String brandInfo = "";
    /**
     * The last page that loaded successfully. A load-more asks for pageIndex + 1, and a refresh
     * asks for 1.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_to_goods_list;
    }

    @Override
    public void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        getToolbarHelper().initToolbar(toolbar, true);
        setToolbarTitle(toolbar, getString(R.string.goods_list_title));
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        // The extra is read as a plain Object and turned into text, so a number or a string both
        // work. A missing extra becomes "".
        Object record = extras == null ? null : extras.get("recordId");
        recordId = record == null ? "" : String.valueOf(record);
        isApplicableItem = getIntent().getStringExtra("isApplicableItem");
        List<?> categories = (List<?>) getIntent().getSerializableExtra("applicableCategoryList");
        // The categories travel to the server as a JSON array string, and "" when the extra is
        // absent.
        applicableCategoryList = categories == null ? "" : new Gson().toJson(categories);
        useCouponTerminal = getIntent().getIntExtra("useCouponTerminal", 0);
        type = getIntent().getIntExtra("type", 0);
        String secondTitle = getIntent().getStringExtra("secondTitle");
        TextView secondTitleTv = findViewById(R.id.goods_list_second_title_tv);
        secondTitleTv.setText(StringUtils.isEmpty(secondTitle) ? "" : secondTitle);

        RecyclerView goodsRv = findViewById(R.id.goods_list_rv);
        goodsRv.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new TicketGoodsAdapter();
        goodsRv.setAdapter(goodsAdapter);
        // The adapter calls this when the list scrolls near its end, which fetches the next page.
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadGoods(false);
            }
        }, goodsRv);

        drawerLayout = findViewById(R.id.goods_list_drawer_layout);
        brandDrawer = new GoodsCategoryDrawer(this, findViewById(R.id.goods_list_drawer_container),
                new GoodsCategoryDrawer.DrawerListener() {
                    @Override
                    public void onConfirm() {
                        drawerLayout.closeDrawer(GravityCompat.END);
                        // The new brand filter must be in brandInfo before loadGoods runs, because
                        // the request reads the field. The reload starts again at page 1.
                        brandInfo = brandDrawer.buildBrandInfoJson();
                        loadGoods(true);
                    }
                });
        findViewById(R.id.goods_list_filter_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBrandFilter();
            }
        });
        loadGoods(true);
    }

    private void loadGoods(final boolean refresh) {
        // The page is chosen before the request and kept final for the callback. A load-more after
        // page 2, for example, asks for page 3.
        final int page = refresh ? 1 : pageIndex + 1;
        RequestApi.getInstance().getCouponGoodsList(recordId, isApplicableItem, applicableCategoryList,
                useCouponTerminal, type, brandInfo, page, PAGE_SIZE, new HttpCallback(this, true, false) {
                    @Override
                    public void onSuccess(HttpResponse response) throws Exception {
                        List<GoodsItemBean> goods = JsonUtils.getInstance().parseList(
                                response.getJsonArray("goodsList"), GoodsItemBean.class);
                        // pageIndex moves only on success, so a failed page is asked for again by
                        // the next load-more rather than skipped.
                        pageIndex = page;
                        if (refresh) {
                            goodsAdapter.setNewData(goods);
                        } else {
                            goodsAdapter.addData(goods);
                        }
                        // Compares the rows now held with the server's total. With a total of 23:
                        // page 1 holds 10 and page 2 holds 20, and both call loadMoreComplete.
                        // Page 3 holds 23 and ends loading. With a total of 7, the first page
                        // already holds everything, and loadMoreEnd(true) hides the end footer.
                        if (goodsAdapter.getData().size() >= response.getTotal()) {
                            goodsAdapter.loadMoreEnd(refresh);
                        } else {
                            goodsAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFailure(HttpResponse response) {
                        super.onFailure(response);
                        // A failed refresh leaves the list as it was, and only a failed load-more
                        // ends the footer.
                        if (!refresh) {
                            // No endless retries from the footer; the next filter or refresh starts over.
                            goodsAdapter.loadMoreEnd();
                        }
                    }
                });
    }

    /** The brands are asked for the first time the filter opens; the drawer keeps them and their checks. */
    private void openBrandFilter() {
        // Once the brands are in the drawer, later taps just open it, and the checks the user made
        // are kept.
        if (brandsLoaded) {
            drawerLayout.openDrawer(GravityCompat.END);
            return;
        }
        RequestApi.getInstance().getGoodsBrandList(new HttpCallback(this, true, false) {
            @Override
            public void onSuccess(HttpResponse response) throws Exception {
                brandDrawer.setBrands(JsonUtils.getInstance().parseList(
                        response.getJsonArray("brandList"), GoodsAllBrandBean.class));
                // Set only after a successful response, so a failed request is tried again on the
                // next tap of the filter.
                brandsLoaded = true;
                drawerLayout.openDrawer(GravityCompat.END);
            }
        });
    }
}
