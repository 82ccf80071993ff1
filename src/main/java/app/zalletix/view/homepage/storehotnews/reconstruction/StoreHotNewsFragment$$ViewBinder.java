/*
 * Connects the news list fragment's two bound fields to views in its inflated layout. bind looks
 * each one up by id and casts it into the matching field, and unbind clears both references.
 */
package app.zalletix.view.homepage.storehotnews.reconstruction;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreHotNewsFragment$$ViewBinder<T extends StoreHotNewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with the quoted field description when the layout lacks this
    // id, and castView fails if the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.fragment_store_hot_news_refresh_layout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.fragment_store_hot_news_refresh_layout, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.fragment_store_hot_news_main_rv, "field 'mRvDisplay'");
    target.mRvDisplay = finder.castView(view, R.id.fragment_store_hot_news_main_rv, "field 'mRvDisplay'");
  }

  @Override
  public void unbind(T target) {
    target.mSmartRefreshLayout = null;
    target.mRvDisplay = null;
  }
}
