/*
 * Connects the views of IntegralParadiseActivity's layout to the activity's @Bind fields, and
 * clears those fields again, as the binder ButterKnife uses for that activity. bind looks up each
 * view by resource id inside the given source. It stores each view on the target, cast to the
 * field's declared type where the field is narrower than View. unbind sets every one of those same
 * fields back to null. The binder sits in the activity's package, which lets it write the
 * package-private fields directly, and bind has to run before any code reads them.
 */
package app.zalletix.view.integral;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.widgets.AutoHeightViewPager;
import app.zalletix.view.widgets.ListeningScrollView;

import butterknife.ButterKnife;

/**
 * T is bounded by the activity, so each assignment below is checked against the field types the
 * activity declares.
 */
public class IntegralParadiseActivity$$ViewBinder<T extends IntegralParadiseActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls first finds a view that has to exist, then casts it to the field's type.
     * The quoted text names the field in the error ButterKnife raises if the id is not found. The
     * pairs do not depend on each other, so adding a bound field means adding one more pair here
     * and one more null in unbind.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
        target.mToolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.integral_scroll_view, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.integral_scroll_view, "field 'mScrollView'");
        view = finder.findRequiredView(source, R.id.total_point, "field 'mTotalPointTv'");
        target.mTotalPointTv = finder.castView(view, R.id.total_point, "field 'mTotalPointTv'");
        view = finder.findRequiredView(source, R.id.signPointNum, "field 'mSignPointNumTv'");
        target.mSignPointNumTv = finder.castView(view, R.id.signPointNum, "field 'mSignPointNumTv'");
        view = finder.findRequiredView(source, R.id.evaluatePointNum, "field 'mEvaluatePointNumTv'");
        target.mEvaluatePointNumTv = finder.castView(view, R.id.evaluatePointNum, "field 'mEvaluatePointNumTv'");
        view = finder.findRequiredView(source, R.id.downLoadPointNum, "field 'mDownLoadPointNumTv'");
        target.mDownLoadPointNumTv = finder.castView(view, R.id.downLoadPointNum, "field 'mDownLoadPointNumTv'");
        view = finder.findRequiredView(source, R.id.signature, "field 'mSignatureTv'");
        target.mSignatureTv = finder.castView(view, R.id.signature, "field 'mSignatureTv'");
        view = finder.findRequiredView(source, R.id.head_pic_iv, "field 'mHeadPicIv'");
        target.mHeadPicIv = finder.castView(view, R.id.head_pic_iv, "field 'mHeadPicIv'");
        view = finder.findRequiredView(source, R.id.rl_sign, "field 'mSignRl'");
        target.mSignRl = finder.castView(view, R.id.rl_sign, "field 'mSignRl'");
        view = finder.findRequiredView(source, R.id.rl_evaluater, "field 'mEvaluaterRl'");
        target.mEvaluaterRl = finder.castView(view, R.id.rl_evaluater, "field 'mEvaluaterRl'");
        view = finder.findRequiredView(source, R.id.all_integral_task, "field 'mAllIntegralTaskRl'");
        target.mAllIntegralTaskRl = finder.castView(view, R.id.all_integral_task, "field 'mAllIntegralTaskRl'");
        view = finder.findRequiredView(source, R.id.rl_share, "field 'mInviteFriendRl'");
        target.mInviteFriendRl = finder.castView(view, R.id.rl_share, "field 'mInviteFriendRl'");
        view = finder.findRequiredView(source, R.id.integral_detail, "field 'mIntegralDetailTv'");
        target.mIntegralDetailTv = finder.castView(view, R.id.integral_detail, "field 'mIntegralDetailTv'");
        // These divider and spacer views are stored without a castView step because their fields
        // are declared as plain View.
        view = finder.findRequiredView(source, R.id.line_1, "field 'mEvaluateLine'");
        target.mEvaluateLine = view;
        view = finder.findRequiredView(source, R.id.line_2, "field 'mInviteFriendLine'");
        target.mInviteFriendLine = view;
        view = finder.findRequiredView(source, R.id.space_view, "field 'mSpaceView'");
        target.mSpaceView = view;
        view = finder.findRequiredView(source, R.id.space_view_2, "field 'mSpaceView2'");
        target.mSpaceView2 = view;
        view = finder.findRequiredView(source, R.id.exchange_record_tv, "field 'mExchangeRecordTv'");
        target.mExchangeRecordTv = finder.castView(view, R.id.exchange_record_tv, "field 'mExchangeRecordTv'");
        view = finder.findRequiredView(source, R.id.integral_money_exchange_tv, "field 'mIntegralMoneyExchangeTv'");
        target.mIntegralMoneyExchangeTv = finder.castView(view, R.id.integral_money_exchange_tv, "field 'mIntegralMoneyExchangeTv'");
        view = finder.findRequiredView(source, R.id.integral_exchange_tv, "field 'mIntegralExchangeTv'");
        target.mIntegralExchangeTv = finder.castView(view, R.id.integral_exchange_tv, "field 'mIntegralExchangeTv'");
        // The view with this id has to be an AutoHeightViewPager or a subclass of it, or the cast
        // fails while bind is running.
        view = finder.findRequiredView(source, R.id.integral_viewpager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.integral_viewpager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.top_content_ll, "field 'mTopLl'");
        target.mTopLl = finder.castView(view, R.id.top_content_ll, "field 'mTopLl'");
        view = finder.findRequiredView(source, R.id.content_ll, "field 'mContentLl'");
        target.mContentLl = finder.castView(view, R.id.content_ll, "field 'mContentLl'");
    }

    /**
     * Nulls exactly the 24 fields that bind fills, so after unbind the activity no longer
     * references views of the old layout. Any code that reads these fields after this point will
     * see null.
     */
    @Override
    public void unbind(T target) {
        target.mToolbarRightTv = null;
        target.mToolbar = null;
        target.mScrollView = null;
        target.mTotalPointTv = null;
        target.mSignPointNumTv = null;
        target.mEvaluatePointNumTv = null;
        target.mDownLoadPointNumTv = null;
        target.mSignatureTv = null;
        target.mHeadPicIv = null;
        target.mSignRl = null;
        target.mEvaluaterRl = null;
        target.mAllIntegralTaskRl = null;
        target.mInviteFriendRl = null;
        target.mIntegralDetailTv = null;
        target.mEvaluateLine = null;
        target.mInviteFriendLine = null;
        target.mSpaceView = null;
        target.mSpaceView2 = null;
        target.mExchangeRecordTv = null;
        target.mIntegralMoneyExchangeTv = null;
        target.mIntegralExchangeTv = null;
        target.mViewPager = null;
        target.mTopLl = null;
        target.mContentLl = null;
    }
}
