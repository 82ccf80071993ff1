/*
 * Binds and releases the view fields of PrivilegeIntroFragment for ButterKnife. bind looks up each
 * required view by id in the source and casts it to its field's type, and unbind clears the same
 * three fields.
 */
package app.zalletix.view.distribution.myprivilege;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.ButterKnife;

import com.u1city.androidframe.customView.NoScrollRecyclerView;

public class PrivilegeIntroFragment$$ViewBinder<T extends PrivilegeIntroFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The description string names the field in the error raised when no view with this id exists
    // in the source.
    target.mTvLevelName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_privilege_intro_level_name_tv, "field 'mTvLevelName'"), R.id.my_privilege_intro_level_name_tv, "field 'mTvLevelName'");
    target.mTvPrivilegeTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_privilege_intro_title_tv, "field 'mTvPrivilegeTitle'"), R.id.my_privilege_intro_title_tv, "field 'mTvPrivilegeTitle'");
    // Cast to NoScrollRecyclerView to match the type of the fragment's field.
    target.mRvPrivileges = (NoScrollRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.my_privilege_intro_rv, "field 'mRvPrivileges'"), R.id.my_privilege_intro_rv, "field 'mRvPrivileges'");
  }

  @Override
  public void unbind(T target) {
    target.mTvLevelName = null;
    target.mTvPrivilegeTitle = null;
    target.mRvPrivileges = null;
  }
}
