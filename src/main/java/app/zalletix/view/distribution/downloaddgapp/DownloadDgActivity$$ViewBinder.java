/*
 * Wires the eight views of a DownloadDgActivity, from the shared toolbar to the floating-layer
 * tip, into its fields, and unbind nulls all eight again. Every lookup is required. bind stops
 * with an error naming the field as soon as an id is missing from the layout or its view has the
 * wrong type. This binder attaches no click listeners.
 */
package app.zalletix.view.distribution.downloaddgapp;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

public class DownloadDgActivity$$ViewBinder<T extends DownloadDgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // toolbar and toolbar_title are common ids, so the activity's layout has to include that
    // toolbar for binding to succeed.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTvPageTitle'");
    target.mTvPageTitle = finder.castView(view, R.id.toolbar_title, "field 'mTvPageTitle'");
    view = finder.findRequiredView(source, R.id.download_dg_bg_iv, "field 'mIvBg'");
    target.mIvBg = finder.castView(view, R.id.download_dg_bg_iv, "field 'mIvBg'");
    view = finder.findRequiredView(source, R.id.download_dg_title_tv, "field 'mTvDownTitle'");
    target.mTvDownTitle = finder.castView(view, R.id.download_dg_title_tv, "field 'mTvDownTitle'");
    view = finder.findRequiredView(source, R.id.download_dg_app_icon_iv, "field 'mIvAppLogo'");
    target.mIvAppLogo = finder.castView(view, R.id.download_dg_app_icon_iv, "field 'mIvAppLogo'");
    view = finder.findRequiredView(source, R.id.download_dg_app_name_tv, "field 'mTvAppName'");
    target.mTvAppName = finder.castView(view, R.id.download_dg_app_name_tv, "field 'mTvAppName'");
    view = finder.findRequiredView(source, R.id.download_dg_download_tv, "field 'mTbDownload'");
    target.mTbDownload = finder.castView(view, R.id.download_dg_download_tv, "field 'mTbDownload'");
    view = finder.findRequiredView(source, R.id.download_dg_floating_layer_tip_tv, "field 'mTvFloatingLayerTip'");
    target.mTvFloatingLayerTip = finder.castView(view, R.id.download_dg_floating_layer_tip_tv, "field 'mTvFloatingLayerTip'");
  }

  /**
   * unbind must mirror bind field for field; a field assigned in bind but not cleared here would
   * keep its view after the target is released.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mTvPageTitle = null;
    target.mIvBg = null;
    target.mTvDownTitle = null;
    target.mIvAppLogo = null;
    target.mTvAppName = null;
    target.mTbDownload = null;
    target.mTvFloatingLayerTip = null;
  }
}
