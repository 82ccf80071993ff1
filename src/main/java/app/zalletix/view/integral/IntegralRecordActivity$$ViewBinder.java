/*
 * Connects IntegralRecordActivity's toolbar, tab layout and pager fields to their views by id;
 * findRequiredView fails with the field name in its message when an id is missing, and castView
 * assigns the view as the field's type. unbind clears the three fields.
 */
package app.zalletix.view.integral;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

public class IntegralRecordActivity$$ViewBinder<T extends IntegralRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.integral_detail_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.integral_detail_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
    target.toolbar = null;
  }
}
