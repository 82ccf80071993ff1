/*
 * Wires the web page screen's header to its target. Each of five header views gets a click
 * listener that calls the matching target method. Six header views are gathered, in a fixed order,
 * into target.titleViews, which WebTitleBar takes apart by position. bind must run before the
 * screen uses titleViews, and unbind clears only that list.
 */
package app.zalletix.view.H5;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class U1CityWebViewActivity$$ViewBinder<T extends U1CityWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the layout lacks the id, so every id
    // bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_head_share, "method 'shareData'");
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a double tap calls shareData only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareData(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scan, "method 'cateringSao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cateringSao(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_head_back, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_close, "method 'onCloseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_head_store, "method 'onStoreClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreClick(p0);
      }
    });
    // The order of this list is the contract with the WebTitleBar constructor: index 0 must be the
    // title TextView and index 5 the scan view.
    target.titleViews = ButterKnife.Finder.listOf(
        finder.<View>findRequiredView(source, R.id.tv_title, "titleViews"),
        finder.<View>findRequiredView(source, R.id.tv_close, "titleViews"),
        finder.<View>findRequiredView(source, R.id.iv_head_store, "titleViews"),
        finder.<View>findRequiredView(source, R.id.iv_head_share, "titleViews"),
        finder.<View>findRequiredView(source, R.id.activity_webview_title_layout, "titleViews"),
        finder.<View>findRequiredView(source, R.id.iv_scan, "titleViews"));
  }

  @Override
  public void unbind(T target) {
    // Only the list is released; the click listeners stay on the views.
    target.titleViews = null;
  }
}
