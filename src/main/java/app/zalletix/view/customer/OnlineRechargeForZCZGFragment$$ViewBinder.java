/*
 * Binds the fragment's ten view fields to the views with matching ids in an inflated layout, and
 * clears them again. bind looks each id up through the given Finder, which resolves it against the
 * source object. It then casts the found view to the field's declared type. unbind sets the same
 * fields back to null so the fragment stops holding those views. bind must run before any code
 * reads these fields, and unbind only after the last such read.
 */
package app.zalletix.view.customer;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

public class OnlineRechargeForZCZGFragment$$ViewBinder<T extends OnlineRechargeForZCZGFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required: if an id is missing, the Finder fails with an error that quotes the
     * "field '...'" text. A layout without any one of these ids therefore cannot be bound. The
     * order of the lookups does not matter, since each one writes a separate field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // chargeRecycleview
        target.chargeRecycleview = finder.castView((View) finder.findRequiredView(source, R.id.activity_list_elv, "field 'chargeRecycleview'"), R.id.activity_list_elv, "field 'chargeRecycleview'");
        // mRecycleview
        target.mRecycleview = finder.castView((View) finder.findRequiredView(source, R.id.third_party_pay_elv, "field 'mRecycleview'"), R.id.third_party_pay_elv, "field 'mRecycleview'");
        // mPayBtn
        target.mPayBtn = finder.castView((View) finder.findRequiredView(source, R.id.pay_btn, "field 'mPayBtn'"), R.id.pay_btn, "field 'mPayBtn'");
        // mRechargeResultLl
        target.mRechargeResultLl = finder.castView((View) finder.findRequiredView(source, R.id.recharge_result_ll, "field 'mRechargeResultLl'"), R.id.recharge_result_ll, "field 'mRechargeResultLl'");
        // mEmptyLayoutView
        target.mEmptyLayoutView = finder.castView((View) finder.findRequiredView(source, R.id.ll_charge_empty_view, "field 'mEmptyLayoutView'"), R.id.ll_charge_empty_view, "field 'mEmptyLayoutView'");
        // mRewardInfoLl
        target.mRewardInfoLl = finder.castView((View) finder.findRequiredView(source, R.id.reward_info_ll, "field 'mRewardInfoLl'"), R.id.reward_info_ll, "field 'mRewardInfoLl'");
        // mRightTv
        target.mRightTv = finder.castView((View) finder.findRequiredView(source, R.id.right_tv, "field 'mRightTv'"), R.id.right_tv, "field 'mRightTv'");
        // mSeeRightTv
        target.mSeeRightTv = finder.castView((View) finder.findRequiredView(source, R.id.see_right_tv, "field 'mSeeRightTv'"), R.id.see_right_tv, "field 'mSeeRightTv'");
        // mAmountCl
        target.mAmountCl = finder.castView((View) finder.findRequiredView(source, R.id.amount_cl, "field 'mAmountCl'"), R.id.amount_cl, "field 'mAmountCl'");
        // mLevelCl
        target.mLevelCl = finder.castView((View) finder.findRequiredView(source, R.id.level_cl, "field 'mLevelCl'"), R.id.level_cl, "field 'mLevelCl'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here, one for one, so a field added to bind needs a
        // matching line in this method.
        target.chargeRecycleview = null;
        target.mRecycleview = null;
        target.mPayBtn = null;
        target.mRechargeResultLl = null;
        target.mEmptyLayoutView = null;
        target.mRewardInfoLl = null;
        target.mRightTv = null;
        target.mSeeRightTv = null;
        target.mAmountCl = null;
        target.mLevelCl = null;
    }
}
