/*
 * Binds three views of IntegralDetailActivity into its fields in bind and releases them in unbind;
 * each lookup uses the view id plus a field description for error messages.
 */
package app.zalletix.view.integral;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

/**
 * Binds the tab layout, pager and toolbar by id.
 */
public class IntegralDetailActivity$$ViewBinder<T extends IntegralDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, and castView fails if
    // the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.integral_detail_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.integral_detail_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the views be released once bind's owner is done with them; they
    // stay null until bind runs again.
    target.mTabLayout = null;
    target.mViewPager = null;
    target.toolbar = null;
  }
}
