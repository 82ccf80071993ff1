/*
 * Builds a brand filter panel inside a given RelativeLayout. The panel has a three-column grid of
 * brands, fed page by page from a list held here, and buttons that clear the checks and tell a
 * DrawerListener the choice is done. setBrands copies the full list, works out the page count and
 * shows the first page; the adapter's load-more callback then adds later slices. Tapping a cell
 * flips that brand's checked flag, and buildBrandInfoJson turns the checked brands in the
 * adapter's data into the filter JSON. The constructor builds the views and the held list first,
 * so setBrands and the clicks can rely on both.
 */
package app.zalletix.view.customView;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.productList.GoodsAllBrandBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类商品品牌筛选栏
 */

public class GoodsCategoryDrawer implements View.OnClickListener{
    private Context context;
    private RelativeLayout container;
    /**
     * Every brand from setBrands; the adapter holds only the pages shown so far.
     */
    private List<GoodsAllBrandBean> brands;
    private GoodsBrandAdapter brandAdapter;
    private DrawerListener listener;

    @LayoutRes
    private static final int drawerLayoutRes = R.layout.goods_category_drawer_layout;
    @LayoutRes
    private static final int itemLayoutRes = R.layout.item_goods_category_drawer;

    private static final int SPAN_COUNT = 3;
    private static final int ITEM_LIMIT = 7;
    /**
     * 21 brands per page, which is seven rows of the three-column grid.
     */
    private static final int PAGE_SIZE = SPAN_COUNT * ITEM_LIMIT;
    /**
     * Pages already given to the adapter. setBrands sets it to 1 because the first page is shown
     * at once.
     */
    private int currentPage;
    private int pageCount;

    public GoodsCategoryDrawer(Context context, RelativeLayout container, DrawerListener listener) {
        this.context = context;
        this.container = container;
        this.listener = listener;
        initView();
        initData();
    }

    private void initView() {
        // Inflated without a parent, so the root's layout_* attributes are not applied, and
        // addView gives it the container's default params.
        View root = LayoutInflater.from(context).inflate(drawerLayoutRes, null);
        TextView tvAllBrands = root.findViewById(R.id.goods_category_drawer_all_brands_tv);
        TextView tvReset = root.findViewById(R.id.goods_category_drawer_reset_tv);
        TextView tvConfirm = root.findViewById(R.id.goods_category_drawer_confirm_tv);
        tvAllBrands.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        RecyclerView rvBrands = root.findViewById(R.id.goods_category_drawer_brands_rv);
        //init adapter
        brandAdapter = new GoodsBrandAdapter(itemLayoutRes);
        brandAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
               GoodsCategoryDrawer.this.loadPage(false);
            }
        }, rvBrands);
        brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsCategoryDrawer.this.toggleItem(position);
            }
        });
        rvBrands.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT, LinearLayoutManager.VERTICAL, false));
        rvBrands.setAdapter(brandAdapter);
        rvBrands.setHasFixedSize(true);
        rvBrands.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = 0;
                super.getItemOffsets(outRect, view, parent, state);
            }
        });
        container.addView(root);
    }

    private void initData() {
        brands = new ArrayList<>();
    }

    /**
     * With 50 brands (pageCount 3), a reload shows brands 0–20 and the first load-more adds 21–41
     * and sets currentPage to 2. On the next load-more, the page that follows is the last, so
     * setNewData(brands) shows all 50 at once and paging ends. With a single page, currentPage
     * already equals pageCount, so load-more does nothing.
     */
    private void loadPage(boolean reload) {
        if (reload) {//首次加载
            if (brands.size() > PAGE_SIZE) {
                // A copy: the adapter keeps the list it gets and adds later pages to it.
                brandAdapter.setNewData(new ArrayList<>(brands.subList(0, PAGE_SIZE)));
                brandAdapter.loadMoreComplete();
            } else {
                brandAdapter.setNewData(brands);
                brandAdapter.loadMoreEnd(true);
            }
        } else if(currentPage < pageCount) {
            if (isLastPage()) {
                brandAdapter.setNewData(brands);
                brandAdapter.loadMoreEnd(true);
            } else {
                int start = currentPage * PAGE_SIZE;
                int end = ++currentPage * PAGE_SIZE;
                brandAdapter.addData(brands.subList(start, end));
                brandAdapter.loadMoreComplete();
            }
        }
    }

    private boolean isLastPage() {
        return currentPage + 1 == pageCount ? true : false;
    }

    /**
     * toggle brand select state
     * @param position position
     */
    private void toggleItem(int position) {
        // The bean is the same object held in brands, because the page lists copy references, so
        // its flag survives when the last page swaps in the whole list.
        GoodsAllBrandBean item = brandAdapter.getItem(position);
        item.toggle();
        brandAdapter.notifyItemChanged(position);
    }

    /**
     * set brand list
     * @param brands brand list
     */
    public void setBrands(List<GoodsAllBrandBean> brands) {
        // A null list leaves the drawer as it is. An empty list gives pageCount 0 and a reload
        // that shows nothing and ends paging.
        if (null != brands) {
            currentPage = 1;
            pageCount = (int) Math.ceil(brands.size()/((double)PAGE_SIZE));
            this.brands.clear();
            this.brands.addAll(brands);
            loadPage(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Only all-brands and confirm notify the listener; reset just clears the checks.
        switch (v.getId()) {
            case R.id.goods_category_drawer_all_brands_tv:
                clearSelection(true);
                listener.onConfirm();
                break;
            case R.id.goods_category_drawer_reset_tv:
                clearSelection(false);
                break;
            case R.id.goods_category_drawer_confirm_tv:
                listener.onConfirm();
                break;
            default: break;
        }
    }

    /**
     * clear select state
     */
    private void clearSelection(boolean isAll) {
        // Reset and "all brands" (isAll) both clear the checks, so "all brands" confirms with none.
        // Only items already held by the adapter can be checked, so only they are cleared.
        List<GoodsAllBrandBean> brands = brandAdapter.getData();
        int size = brands.size();
        for (int i = 0; i < size; i++) {
            brands.get(i).setChecked(false);
        }
        brandAdapter.notifyDataSetChanged();
    }

    /**
     * 生成品牌建json
     *
     * @return {"BrandInfo": [{"BrandId":"12"},{"BrandId":"15"}]}, or "" when nothing is checked
     */
    public String buildBrandInfoJson() {
        StringBuilder brandInfo = new StringBuilder();
        List<GoodsAllBrandBean> brands = brandAdapter.getData();
        int size = brands.size();
        for (int i = 0; i < size; i++) {
            if (brands.get(i).isChecked()) {
                brandInfo.append("{\"BrandId\":\"").append(brands.get(i).getBrandId()).append("\"},");
            }
        }
        String returnData = "";
        // If no brand is checked, the builder is empty, lastIndexOf gives -1 and the empty string
        // is returned. Otherwise the last comma is the one appended after the final object, even
        // when an id holds a comma, so swapping it for "]}" closes the array before the opening
        // part is put in front.
        int lastIndex = brandInfo.lastIndexOf(",");
        if (-1 != lastIndex) {
            brandInfo.replace(lastIndex, lastIndex + 1, "]}");
            brandInfo.insert(0, "{\"BrandInfo\": [");
            returnData = brandInfo.toString();
        }
        return returnData;
    }

    /**
     * onConfirm carries no data; the checked brands can be read with buildBrandInfoJson.
     */
    public interface DrawerListener {
        void onConfirm();
    }
}
