/*
 * Connects the news activity's four bound fields (toolbar, search box, tab strip and pager) to
 * views in its layout. bind looks each one up by id and casts it into the matching field. unbind
 * clears all four, so the activity no longer holds the views.
 */
package app.zalletix.view.homepage.storehotnews.reconstruction;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

import com.u1city.androidframe.customView.ClearEditText;
import com.u1city.androidframe.customView.NoScrollViewPager;

public class StoreHotNewsReconstructionActivity$$ViewBinder<T extends StoreHotNewsReconstructionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with the quoted field description when an id is missing, and
    // castView fails if the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.title_search_cet_news, "field 'titleSearchCet'");
    target.titleSearchCet = finder.castView(view, R.id.title_search_cet_news, "field 'titleSearchCet'");
    view = finder.findRequiredView(source, R.id.store_hot_news_tl, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.store_hot_news_tl, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.store_hot_news_noscrollvp, "field 'mNoscrollViewPager'");
    target.mNoscrollViewPager = finder.castView(view, R.id.store_hot_news_noscrollvp, "field 'mNoscrollViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.titleSearchCet = null;
    target.mTabLayout = null;
    target.mNoscrollViewPager = null;
  }
}
