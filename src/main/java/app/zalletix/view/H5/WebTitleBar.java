/*
 * Wraps the web screen's header views and turns page state into their visibility. The screen
 * passes in titleViews, sets the activity, then toggles the title, close, store, share and scan
 * views as the page changes. setActivity must come before setTitle for the screen's title to
 * follow the bar.
 */
package app.zalletix.view.H5;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import app.zalletix.model.javabean.H5.WebPageBean;

/**
 * The title bar of the in-app web page, over its views in this order: title, close, store, share,
 * the bar itself, scan. The close button shows once the page has history to go back through; store,
 * share and scan show as WebPageFilterPresenter.updateTitleBar says for the page.
 */
public class WebTitleBar {

    private final TextView titleView;
    private final View closeView;
    private final View storeView;
    private final View shareView;
    private final View barView;
    private final View scanView;
    private Activity activity;
    private boolean supportScanBuy;

    /**
     * Reads the views by position, so the list must hold at least six views in the binder's order,
     * with a TextView first; otherwise get or the cast throws.
     */
    public WebTitleBar(List<View> titleViews) {
        titleView = (TextView) titleViews.get(0);
        closeView = titleViews.get(1);
        storeView = titleViews.get(2);
        shareView = titleViews.get(3);
        barView = titleViews.get(4);
        scanView = titleViews.get(5);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** Whether the page may offer the scan button (the catering item supports scan-to-buy). */
    public void setSupportScanBuy(boolean supportScanBuy) {
        this.supportScanBuy = supportScanBuy;
    }

    public boolean isSupportScanBuy() {
        return supportScanBuy;
    }

    public void setTitleBarVisible(boolean visible) {
        barView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows the title, also as the screen's title. */
    public void setTitle(String title) {
        // A null title becomes empty text, so hasTitle then finds no title on the bar.
        titleView.setText(title == null ? "" : title);
        if (activity != null) {
            // The screen title is copied from the view, so it matches what is shown; without an
            // activity only the bar changes.
            activity.setTitle(titleView.getText());
        }
    }

    /** True when the bean or the bar already has a title (then the page is not asked for its own). */
    public boolean hasTitle(WebPageBean bean) {
        // Example: an empty bean title and the bar showing "Menu" give true, and both empty give
        // false. bean must not be null, as it is read directly.
        return !TextUtils.isEmpty(bean.getTitle()) || !TextUtils.isEmpty(titleView.getText());
    }

    public void setCanGoBack(boolean canGoBack) {
        // GONE rather than INVISIBLE, so a hidden button frees its space in the bar; the same
        // holds for the other setters below.
        closeView.setVisibility(canGoBack ? View.VISIBLE : View.GONE);
    }

    public void setStoreVisible(boolean visible) {
        storeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setShareVisible(boolean visible) {
        shareView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setScanVisible(boolean visible) {
        scanView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
