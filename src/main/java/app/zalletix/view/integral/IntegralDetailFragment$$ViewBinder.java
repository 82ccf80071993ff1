/*
 * Binds the list and its refresh layout of IntegralDetailFragment in bind and nulls both fields in
 * unbind.
 */
package app.zalletix.view.integral;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

/**
 * Binds the list and its refresh layout by id.
 */
public class IntegralDetailFragment$$ViewBinder<T extends IntegralDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails in bind if recycler_view is missing from the inflated layout or is not of the field's
    // type.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null until the next bind, so code running later must not use
    // them.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
