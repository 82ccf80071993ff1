/*
 * Fills IntegralRecordFragment's refresh layout and list fields from the inflated views by id when
 * ButterKnife.bind runs in onCreateView, and clears both in unbind, which ButterKnife.unbind in
 * onDestroyView reaches.
 */
package app.zalletix.view.integral;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

public class IntegralRecordFragment$$ViewBinder<T extends IntegralRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
