/*
 * Binds the level name, privilege title, privilege list and toolbar of a PrivilegeIntroActivity,
 * and unbind releases them. Each id is required, so a missing view or one of the wrong type stops
 * bind with an error naming the field. No click listeners are attached.
 */
package app.zalletix.view.distribution.myprivilege;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

public class PrivilegeIntroActivity$$ViewBinder<T extends PrivilegeIntroActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_privilege_intro_level_name_tv, "field 'mTvLevelName'");
    target.mTvLevelName = finder.castView(view, R.id.my_privilege_intro_level_name_tv, "field 'mTvLevelName'");
    view = finder.findRequiredView(source, R.id.my_privilege_intro_title_tv, "field 'mTvPrivilegeTitle'");
    target.mTvPrivilegeTitle = finder.castView(view, R.id.my_privilege_intro_title_tv, "field 'mTvPrivilegeTitle'");
    view = finder.findRequiredView(source, R.id.my_privilege_intro_rv, "field 'mRvPrivileges'");
    target.mRvPrivileges = finder.castView(view, R.id.my_privilege_intro_rv, "field 'mRvPrivileges'");
    // The toolbar is found by the common toolbar id, so the activity's layout has to include it.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    target.mTvLevelName = null;
    target.mTvPrivilegeTitle = null;
    target.mRvPrivileges = null;
    target.mToolbar = null;
  }
}
