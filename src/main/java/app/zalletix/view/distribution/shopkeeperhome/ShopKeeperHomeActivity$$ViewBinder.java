/*
 * Connects the shopkeeper home layout to ShopKeeperHomeActivity. bind assigns twenty-two view
 * fields and routes twelve clickable views to the single clickBiz method, and unbind nulls the
 * fields. Every lookup is required, so a missing id or a view of the wrong type stops bind with an
 * error naming the field or method. clickBiz receives the tapped view, which is its only way to
 * tell the twelve sources apart. All listeners are debounced, so rapid taps across these views
 * reach clickBiz once per main-thread pass.
 */
package app.zalletix.view.distribution.shopkeeperhome;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ShopKeeperHomeActivity$$ViewBinder<T extends ShopKeeperHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Views of the common toolbar; they are only assigned to fields, with no listener.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTvPageTitle'");
    target.mTvPageTitle = finder.castView(view, R.id.toolbar_title, "field 'mTvPageTitle'");
    view = finder.findRequiredView(source, R.id.shopkeeper_home_portrait_iv, "field 'mIvPortrait'");
    target.mIvPortrait = finder.castView(view, R.id.shopkeeper_home_portrait_iv, "field 'mIvPortrait'");
    view = finder.findRequiredView(source, R.id.shopkeeper_home_keeper_name_tv, "field 'mTvKeeperName'");
    target.mTvKeeperName = finder.castView(view, R.id.shopkeeper_home_keeper_name_tv, "field 'mTvKeeperName'");
    view = finder.findRequiredView(source, R.id.shopkeeper_home_invite_code_tv, "field 'mTvInviteCode'");
    target.mTvInviteCode = finder.castView(view, R.id.shopkeeper_home_invite_code_tv, "field 'mTvInviteCode'");
    // This view is both a field and a click target, so the activity can change its text and still
    // receive its taps through clickBiz.
    view = finder.findRequiredView(source, R.id.shopkeeper_home_invite_tv, "field 'mTvContactInvite' and method 'clickBiz'");
    target.mTvContactInvite = finder.castView(view, R.id.shopkeeper_home_invite_tv, "field 'mTvContactInvite'");
    // DebouncingOnClickListener clears a shared flag on the first click and posts the reset to the
    // main thread. A double tap, or taps on two of these views before that post runs, therefore
    // calls clickBiz only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBiz(p0);
      }
    });
    // The reward container is only held as a field with no listener; only the separate left and
    // right reward views bound below get click listeners.
    view = finder.findRequiredView(source, R.id.shopkeeper_home_invite_reward_rl, "field 'mRlInviteReward'");
    target.mRlInviteReward = finder.castView(view, R.id.shopkeeper_home_invite_reward_rl, "field 'mRlInviteReward'");
    view = finder.findRequiredView(source, R.id.shopkeeper_home_invite_keeper_title_tv, "field 'mTvRewardTitle'");
    target.mTvRewardTitle = finder.castView(view, R.id.shopkeeper_home_invite_keeper_title_tv, "field 'mTvRewardTitle'");
    view = finder.findRequiredView(source, R.id.shopkeeper_home_invite_keeper_award_tv, "field 'mTvRewardIntro'");
    target.mTvRewardIntro = finder.castView(view, R.id.shopkeeper_home_invite_keeper_award_tv, "field 'mTvRewardIntro'");
    view = finder.findRequiredView(source, R.id.shopkeeper_home_accumulative_invite_num_tv, "field 'mTvAccumulativeInviteNum'");
    target.mTvAccumulativeInviteNum = finder.castView(view, R.id.shopkeeper_home_accumulative_invite_num_tv, "field 'mTvAccumulativeInviteNum'");
    // These amount text views get no listener. Taps on the commission and sale figures are caught
    // by the _ll containers bound below, and the withdraw action has its own text view.
    view = finder.findRequiredView(source, R.id.shopkeeper_home_withdrawable_amount_tv, "field 'mTvWithDrawableCommission'");
    target.mTvWithDrawableCommission = finder.castView(view, R.id.shopkeeper_home_withdrawable_amount_tv, "field 'mTvWithDrawableCommission'");
    view = finder.findRequiredView(source, R.id.shopkeeper_home_accumulative_commission_tv, "field 'mTvAccumulateCommission'");
    target.mTvAccumulateCommission = finder.castView(view, R.id.shopkeeper_home_accumulative_commission_tv, "field 'mTvAccumulateCommission'");
    view = finder.findRequiredView(source, R.id.shopkeeper_home_waiting_settled_commission_tv, "field 'mTvWaitSetteledCommission'");
    target.mTvWaitSetteledCommission = finder.castView(view, R.id.shopkeeper_home_waiting_settled_commission_tv, "field 'mTvWaitSetteledCommission'");
    view = finder.findRequiredView(source, R.id.shopkeeper_home_sale_amount_tv, "field 'mTvSaleAmount'");
    target.mTvSaleAmount = finder.castView(view, R.id.shopkeeper_home_sale_amount_tv, "field 'mTvSaleAmount'");
    // The promotion block: its root, the upgrade-condition list and its tip text, all plain
    // fields. This binder sets no adapter or layout manager on either RecyclerView.
    view = finder.findRequiredView(source, R.id.shopkeeper_home_promote_rl, "field 'mRlPromotionRoot'");
    target.mRlPromotionRoot = finder.castView(view, R.id.shopkeeper_home_promote_rl, "field 'mRlPromotionRoot'");
    view = finder.findRequiredView(source, R.id.shopkeeper_home_promotion_intro_rv, "field 'mRvUpgradeIntro'");
    target.mRvUpgradeIntro = finder.castView(view, R.id.shopkeeper_home_promotion_intro_rv, "field 'mRvUpgradeIntro'");
    view = finder.findRequiredView(source, R.id.shopkeeper_home_promotion_condition_tip_tv, "field 'mTvPromotionConIntro'");
    target.mTvPromotionConIntro = finder.castView(view, R.id.shopkeeper_home_promotion_condition_tip_tv, "field 'mTvPromotionConIntro'");
    view = finder.findRequiredView(source, R.id.shopkeeper_home_keeper_compare_tv, "field 'mTvKeeperCmp'");
    target.mTvKeeperCmp = finder.castView(view, R.id.shopkeeper_home_keeper_compare_tv, "field 'mTvKeeperCmp'");
    view = finder.findRequiredView(source, R.id.shopkeeper_home_keeper_compare_rv, "field 'mRvKeeperCmp'");
    target.mRvKeeperCmp = finder.castView(view, R.id.shopkeeper_home_keeper_compare_rv, "field 'mRvKeeperCmp'");
    // The bottom download banner with its logo and tip; its download and close actions are bound
    // as clicks near the end.
    view = finder.findRequiredView(source, R.id.shopkeeper_home_bottom_download_dg_apk_rl, "field 'mRlBottomDownLoadDgApk'");
    target.mRlBottomDownLoadDgApk = finder.castView(view, R.id.shopkeeper_home_bottom_download_dg_apk_rl, "field 'mRlBottomDownLoadDgApk'");
    view = finder.findRequiredView(source, R.id.shopkeeper_home_bottom_dg_icon_iv, "field 'mIvLogo'");
    target.mIvLogo = finder.castView(view, R.id.shopkeeper_home_bottom_dg_icon_iv, "field 'mIvLogo'");
    view = finder.findRequiredView(source, R.id.shopkeeper_home_bottom_tip_tv, "field 'mTvDownTip'");
    target.mTvDownTip = finder.castView(view, R.id.shopkeeper_home_bottom_tip_tv, "field 'mTvDownTip'");
    // From here on the views get no field, only a listener, so the activity never holds them and
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.shopkeeper_home_invite_code_copy_tv, "method 'clickBiz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBiz(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopkeeper_home_withdraw_tv, "method 'clickBiz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBiz(p0);
      }
    });
    // The commission and sale containers are clickable as a whole. A tap on their non-clickable
    // text views therefore reaches clickBiz with the container, not the text view, as the
    // argument.
    view = finder.findRequiredView(source, R.id.shopkeeper_home_accumulative_commission_ll, "method 'clickBiz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBiz(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopkeeper_home_sale_amount_ll, "method 'clickBiz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBiz(p0);
      }
    });
    // The two reward halves are separate click targets sharing clickBiz, so they can be told apart
    // only by the id of the view passed in.
    view = finder.findRequiredView(source, R.id.shopkeeper_home_invite_reward_left_rl, "method 'clickBiz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBiz(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopkeeper_home_invite_reward_right_rl, "method 'clickBiz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBiz(p0);
      }
    });
    // The two links under the promotion and privilege sections likewise arrive at clickBiz with
    // their own view.
    view = finder.findRequiredView(source, R.id.shopkeeper_home_see_promotion_intro_tv, "method 'clickBiz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBiz(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopkeeper_home_see_my_right_tv, "method 'clickBiz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBiz(p0);
      }
    });
    // Close and download on the bottom banner both go to clickBiz as well, so the activity
    // distinguishes them only by the view it receives.
    view = finder.findRequiredView(source, R.id.shopkeeper_home_close_down_dg_apk_iv, "method 'clickBiz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBiz(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopkeeper_home_bottom_download_tv, "method 'clickBiz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBiz(p0);
      }
    });
    // An id bound twice would keep only the later listener, since setOnClickListener replaces the
    // earlier one.
    view = finder.findRequiredView(source, R.id.shopkeeper_home_waiting_settled_commission_ll, "method 'clickBiz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBiz(p0);
      }
    });
  }

  /**
   * Clears exactly the twenty-two fields assigned in bind. The listeners stay on their views and
   * keep a reference to the target through the captured final T.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mTvPageTitle = null;
    target.mIvPortrait = null;
    target.mTvKeeperName = null;
    target.mTvInviteCode = null;
    target.mTvContactInvite = null;
    target.mRlInviteReward = null;
    target.mTvRewardTitle = null;
    target.mTvRewardIntro = null;
    target.mTvAccumulativeInviteNum = null;
    target.mTvWithDrawableCommission = null;
    target.mTvAccumulateCommission = null;
    target.mTvWaitSetteledCommission = null;
    target.mTvSaleAmount = null;
    target.mRlPromotionRoot = null;
    target.mRvUpgradeIntro = null;
    target.mTvPromotionConIntro = null;
    target.mTvKeeperCmp = null;
    target.mRvKeeperCmp = null;
    target.mRlBottomDownLoadDgApk = null;
    target.mIvLogo = null;
    target.mTvDownTip = null;
  }
}
