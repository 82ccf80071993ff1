/*
 * Lets the user pick one SKU of a product and a number of items in a bottom dialog. setSkuInfo
 * must run before the dialog is used, because the count buttons and refresh read skuInfo. It
 * builds a name row and a value row per property and fills chosenValues with one null slot per
 * property. A tap on a value stores it and calls refresh, which shows the stock, highlights the
 * chosen values and enables confirm only when stock covers itemCount. The choice is matched to a
 * SKU by joining the chosen values with ";" and comparing the result with each SKU's propValues.
 * choice() packs the result for the listener.
 */
package app.zalletix.view.productDetail;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.u1city.androidframe.Component.imageLoader.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import app.zalletix.R;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.model.javabean.productDetail.ProSkuItemInfoBean;
import app.zalletix.model.javabean.productDetail.ProSkuPropsBean;

/**
 * The SKU dialog of a product at the bottom of the screen: the product, one row of values per SKU
 * property, the number of items and the confirm button. Confirming hands the listener the choice:
 * "ItemCount" (String) and "SkuId" (the chosen SKU, "0" for a product without properties); the
 * button stays off until every property has a value and the chosen SKU is in stock. Closing it tells
 * the listener the exchange was cancelled.
 */
public class NewProdetailSkuDialog extends Dialog {

    /** The user confirmed (or cancelled) the SKU choice; button is the dialog's confirm button. */
    public interface OnSkuActionListener {
        void onExchangeClick(Map<String, Object> map, Button button);

        void onExchangeCancel(Map<String, Object> map, Button button);
    }

    private final Activity activity;
    private final TextView titleTv;
    private final TextView pointTv;
    private final TextView stockTv;
    private final TextView countTv;
    private final ImageView picIv;
    private final LinearLayout propsLl;
    private final Button confirmBtn;
    private OnSkuActionListener listener;
    private ProSkuInfoBean skuInfo;
    /**
     * One slot per SKU property, in the order of getSkuProps. A null slot means that property has
     * no value chosen yet.
     */
    private String[] chosenValues = new String[0];
    /**
     * Kept between 1 and the current stock by changeCount. setSkuInfo may set any starting value.
     */
    private int itemCount = 1;

    public NewProdetailSkuDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sku);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        titleTv = findViewById(R.id.sku_title_tv);
        pointTv = findViewById(R.id.sku_point_tv);
        stockTv = findViewById(R.id.sku_stock_tv);
        countTv = findViewById(R.id.sku_count_tv);
        picIv = findViewById(R.id.sku_pic_iv);
        propsLl = findViewById(R.id.sku_props_ll);
        confirmBtn = findViewById(R.id.sku_confirm_btn);
        findViewById(R.id.sku_minus_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeCount(-1);
            }
        });
        findViewById(R.id.sku_plus_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeCount(1);
            }
        });
        findViewById(R.id.sku_close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The dialog is dismissed before the listener hears of the cancel. The map it gets
                // may carry SkuId "0" when the choice was incomplete.
                if (listener != null) {
                    listener.onExchangeCancel(choice(), confirmBtn);
                }
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming does not dismiss the dialog, so the listener decides whether it
                // closes. The button can be clicked only while refresh has it enabled.
                if (listener != null) {
                    listener.onExchangeClick(choice(), confirmBtn);
                }
            }
        });
    }

    /** mode 1: the dialog confirms an exchange (立即兑换). */
    public void setMode(int mode) {
        confirmBtn.setText(mode == 1 ? "立即兑换" : "确定");
    }

    public void setOnSkuActionListener(OnSkuActionListener listener) {
        this.listener = listener;
    }

    /** Shows the product with itemCount items chosen and no property value chosen yet. */
    public void setSkuInfo(ProSkuInfoBean skuInfo, int itemCount) {
        this.skuInfo = skuInfo;
        this.itemCount = itemCount;
        titleTv.setText(skuInfo.getTitle());
        pointTv.setText(skuInfo.getExchangePoint() + "积分");
        ImageLoader.getInstance().load(skuInfo.getPicUrl(), R.drawable.list_loading_goods2, picIv);
        ProSkuPropsBean[] props = skuInfo.getSkuProps() == null ? new ProSkuPropsBean[0] : skuInfo.getSkuProps();
        // Replaces any earlier choice with all-null slots. A product without properties gets a
        // zero-length array, which stock() and chosenSku() treat as "no SKU needed".
        chosenValues = new String[props.length];
        propsLl.removeAllViews();
        for (int i = 0; i < props.length; i++) {
            addPropRow(i, props[i]);
        }
        refresh();
    }

    private void addPropRow(final int index, ProSkuPropsBean prop) {
        TextView name = new TextView(activity);
        name.setText(prop.getPropName());
        // The name and then the value row are added for every property. refresh relies on this
        // order: property i has its values at child 2 * i + 1.
        propsLl.addView(name);
        LinearLayout values = new LinearLayout(activity);
        propsLl.addView(values);
        String[] propValues = prop.getPropValues() == null ? new String[0] : prop.getPropValues();
        for (final String value : propValues) {
            TextView valueTv = new TextView(activity);
            valueTv.setText(value);
            // The padding is in pixels.
            valueTv.setPadding(24, 12, 24, 12);
            valueTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A later tap in the same row overwrites the earlier value.
                    chosenValues[index] = value;
                    refresh();
                }
            });
            values.addView(valueTv);
        }
    }

    private void changeCount(int delta) {
        int count = itemCount + delta;
        // A change is ignored when it would leave 1..stock. While a property has no value, or the
        // chosen SKU has no stock, stock is 0, so neither button does anything.
        if (count >= 1 && count <= stock()) {
            itemCount = count;
            refresh();
        }
    }

    /** The SKU the chosen values pick; null while a property has no value. */
    private ProSkuItemInfoBean chosenSku() {
        // No properties means no SKU to pick. A missing SKU list also gives null.
        if (chosenValues.length == 0 || skuInfo.getItemInfoList() == null) {
            return null;
        }
        StringBuilder path = new StringBuilder();
        for (String value : chosenValues) {
            if (value == null) {
                return null;
            }
            // Joins the values with ";" and no leading separator. For example, "Red" and "L" make
            // "Red;L", which must equal a SKU's propValues exactly.
            path.append(path.length() == 0 ? "" : ";").append(value);
        }
        for (ProSkuItemInfoBean sku : skuInfo.getItemInfoList()) {
            // The first SKU whose propValues match is returned. If none match, the result is null
            // and the stock is 0.
            if (path.toString().equals(sku.getPropValues())) {
                return sku;
            }
        }
        return null;
    }

    private int stock() {
        // A product without properties uses the product's own stock count.
        if (chosenValues.length == 0) {
            return skuInfo.getStoreCount();
        }
        ProSkuItemInfoBean sku = chosenSku();
        // An incomplete or unmatched choice counts as no stock, which keeps the confirm button
        // disabled.
        return sku == null ? 0 : sku.getStoreCount();
    }

    private void refresh() {
        int stock = stock();
        stockTv.setText("库存" + stock + "件");
        countTv.setText(String.valueOf(itemCount));
        for (int i = 0; i < chosenValues.length; i++) {
            // The cast depends on the layout that addPropRow builds, with the name at 2 * i and
            // the value row at 2 * i + 1.
            ViewGroup values = (ViewGroup) propsLl.getChildAt(2 * i + 1);
            for (int j = 0; j < values.getChildCount(); j++) {
                TextView valueTv = (TextView) values.getChildAt(j);
                // Values are matched by their text, so a value is highlighted when its text equals
                // the chosen one.
                boolean chosen = valueTv.getText().toString().equals(chosenValues[i]);
                valueTv.setTextColor(chosen ? activity.getResources().getColor(R.color.main_color) : Color.DKGRAY);
            }
        }
        // For example, a stock of 3 with 2 items enables the button, and a stock of 0 never does,
        // because itemCount is at least 1.
        confirmBtn.setEnabled(stock >= itemCount);
    }

    private Map<String, Object> choice() {
        Map<String, Object> map = new HashMap<>();
        ProSkuItemInfoBean sku = chosenSku();
        map.put("ItemCount", String.valueOf(itemCount));
        // "0" covers both a product without properties and a choice that does not match a SKU.
        map.put("SkuId", sku != null ? sku.getSkuId() : "0");
        return map;
    }
}
