/*
 * Looks up fifteen views of the coupon detail screen by id into fields of
 * IntegralExchangeProDetailActivity, and unbind clears the same fifteen fields. Each lookup is a
 * find then a cast, both failing with the quoted field description when the id is missing or the
 * view's type does not match the field.
 */
package app.zalletix.view.integral;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

/**
 * Binds the coupon detail's views by id.
 */
public class IntegralExchangeProDetailActivity$$ViewBinder<T extends IntegralExchangeProDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups are independent of each other, so their order has no effect; all must succeed or bind
   * stops at the first failure.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The toolbar is bound as a field only; no listener is attached anywhere in this binder.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.pic_iv, "field 'mPicIv'");
    target.mPicIv = finder.castView(view, R.id.pic_iv, "field 'mPicIv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.remain_num_tv, "field 'mRemainNumTv'");
    target.mRemainNumTv = finder.castView(view, R.id.remain_num_tv, "field 'mRemainNumTv'");
    view = finder.findRequiredView(source, R.id.exchange_integral_num_tv, "field 'mExchangeIntegralNumTv'");
    target.mExchangeIntegralNumTv = finder.castView(view, R.id.exchange_integral_num_tv, "field 'mExchangeIntegralNumTv'");
    view = finder.findRequiredView(source, R.id.use_limit_rang_tv, "field 'mUseLimitRangTv'");
    target.mUseLimitRangTv = finder.castView(view, R.id.use_limit_rang_tv, "field 'mUseLimitRangTv'");
    view = finder.findRequiredView(source, R.id.use_limit_time_tv, "field 'mUseLimitTimeTv'");
    target.mUseLimitTimeTv = finder.castView(view, R.id.use_limit_time_tv, "field 'mUseLimitTimeTv'");
    // The _ll ids are bound separately from the text views with related names, so a container and
    // its text can be handled independently, for example to show or hide a whole row.
    view = finder.findRequiredView(source, R.id.use_limit_rang_ll, "field 'mUseLimitRangLl'");
    target.mUseLimitRangLl = finder.castView(view, R.id.use_limit_rang_ll, "field 'mUseLimitRangLl'");
    view = finder.findRequiredView(source, R.id.use_rang_tv, "field 'mUseRangTv'");
    target.mUseRangTv = finder.castView(view, R.id.use_rang_tv, "field 'mUseRangTv'");
    view = finder.findRequiredView(source, R.id.use_condition_tv, "field 'mUseConditionTv'");
    target.mUseConditionTv = finder.castView(view, R.id.use_condition_tv, "field 'mUseConditionTv'");
    view = finder.findRequiredView(source, R.id.apply_shop_tv, "field 'mApplyShopTv'");
    target.mApplyShopTv = finder.castView(view, R.id.apply_shop_tv, "field 'mApplyShopTv'");
    // exchange_tv gets only a field here; unlike the login binder, no click listener is set on any
    // view in this class.
    view = finder.findRequiredView(source, R.id.exchange_tv, "field 'mExchangeTv'");
    target.mExchangeTv = finder.castView(view, R.id.exchange_tv, "field 'mExchangeTv'");
    // Same pattern as use_limit_rang_ll: a container field kept apart from use_condition_tv bound
    // above.
    view = finder.findRequiredView(source, R.id.use_condition_ll, "field 'mUseConditionLl'");
    target.mUseConditionLl = finder.castView(view, R.id.use_condition_ll, "field 'mUseConditionLl'");
    view = finder.findRequiredView(source, R.id.delivery_condition_tv, "field 'mDeliveryConditionTv'");
    target.mDeliveryConditionTv = finder.castView(view, R.id.delivery_condition_tv, "field 'mDeliveryConditionTv'");
    // The last lookup; if any earlier one failed, this field and the later ones stay unset.
    view = finder.findRequiredView(source, R.id.delivery_condition_ll, "field 'mDeliveryConditionLl'");
    target.mDeliveryConditionLl = finder.castView(view, R.id.delivery_condition_ll, "field 'mDeliveryConditionLl'");
  }

  /**
   * Nulls exactly the fields bind set, in the same order; views are not touched, only the
   * references dropped.
   */
  @Override
  public void unbind(T target) {
    // After this, any field access on the target sees null until bind runs again.
    target.mToolbar = null;
    target.mPicIv = null;
    target.mTitleTv = null;
    target.mRemainNumTv = null;
    target.mExchangeIntegralNumTv = null;
    target.mUseLimitRangTv = null;
    target.mUseLimitTimeTv = null;
    target.mUseLimitRangLl = null;
    target.mUseRangTv = null;
    target.mUseConditionTv = null;
    target.mApplyShopTv = null;
    target.mExchangeTv = null;
    target.mUseConditionLl = null;
    target.mDeliveryConditionTv = null;
    target.mDeliveryConditionLl = null;
  }
}
