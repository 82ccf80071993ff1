/*
 * Sets IntegralParadiseFragment's list, end tip and content layout fields from their views by id;
 * a missing id makes findRequiredView fail with the field name in its message. unbind sets the
 * same three fields back to null so no view is held after release.
 */
package app.zalletix.view.integral;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

public class IntegralParadiseFragment$$ViewBinder<T extends IntegralParadiseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.end_tip_tv, "field 'mEndTipTv'");
    target.mEndTipTv = finder.castView(view, R.id.end_tip_tv, "field 'mEndTipTv'");
    view = finder.findRequiredView(source, R.id.content_rl, "field 'mContentRl'");
    target.mContentRl = finder.castView(view, R.id.content_rl, "field 'mContentRl'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mEndTipTv = null;
    target.mContentRl = null;
  }
}
