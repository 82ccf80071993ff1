/*
 * Wires the six views of a HomeGuiderInviteDialog into its fields and clears them again. bind
 * looks up each id in the source, then casts the view to the field's type. unbind nulls the same
 * six fields, so a released target keeps no view references.
 */
package app.zalletix.view.distribution;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

public class HomeGuiderInviteDialog$$ViewBinder<T extends HomeGuiderInviteDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, so a
    // missing or renamed id shows up at bind time.
    view = finder.findRequiredView(source, R.id.iv_invite_bg, "field 'mIvInviteBg'");
    target.mIvInviteBg = finder.castView(view, R.id.iv_invite_bg, "field 'mIvInviteBg'");
    view = finder.findRequiredView(source, R.id.tv_title1, "field 'mTvTitle1'");
    target.mTvTitle1 = finder.castView(view, R.id.tv_title1, "field 'mTvTitle1'");
    view = finder.findRequiredView(source, R.id.tv_title2, "field 'mTvTitle2'");
    target.mTvTitle2 = finder.castView(view, R.id.tv_title2, "field 'mTvTitle2'");
    view = finder.findRequiredView(source, R.id.tv_title_hint, "field 'mTvTitleHint'");
    target.mTvTitleHint = finder.castView(view, R.id.tv_title_hint, "field 'mTvTitleHint'");
    view = finder.findRequiredView(source, R.id.tv_go_invite, "field 'mTvGoInvite'");
    target.mTvGoInvite = finder.castView(view, R.id.tv_go_invite, "field 'mTvGoInvite'");
    view = finder.findRequiredView(source, R.id.close_iv, "field 'mCloseIv'");
    target.mCloseIv = finder.castView(view, R.id.close_iv, "field 'mCloseIv'");
  }

  @Override
  public void unbind(T target) {
    target.mIvInviteBg = null;
    target.mTvTitle1 = null;
    target.mTvTitle2 = null;
    target.mTvTitleHint = null;
    target.mTvGoInvite = null;
    target.mCloseIv = null;
  }
}
