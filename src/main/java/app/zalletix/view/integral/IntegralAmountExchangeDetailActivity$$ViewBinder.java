/*
 * Copies each view that the exchange detail screen's layout must contain into the matching field
 * of an IntegralAmountExchangeDetailActivity, and clears those fields again. bind looks up every
 * id in the given source and casts it to the field's type. unbind sets the same eight fields to
 * null so the target stops holding the views. bind must run before the activity touches any of
 * these fields.
 */
package app.zalletix.view.integral;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.productDetail.TouchWebView;

import butterknife.ButterKnife;

public class IntegralAmountExchangeDetailActivity$$ViewBinder<T extends IntegralAmountExchangeDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One reusable local holds each found view only until it is cast and stored in its field.
        View view;
        // The label naming the field is passed so a missing id can be reported with it; every
        // lookup here is required, so none of these fields is left null after bind returns.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.pro_detail_banner_rl, "field 'mDetailBannerRl'");
        target.mDetailBannerRl = (RelativeLayout) finder.castView(view, R.id.pro_detail_banner_rl, "field 'mDetailBannerRl'");
        view = finder.findRequiredView(source, R.id.pro_detail_img_vp, "field 'mDetailImgVp'");
        target.mDetailImgVp = (ViewPager) finder.castView(view, R.id.pro_detail_img_vp, "field 'mDetailImgVp'");
        view = finder.findRequiredView(source, R.id.pro_img_page_tv, "field 'mImgPageTv'");
        target.mImgPageTv = (TextView) finder.castView(view, R.id.pro_img_page_tv, "field 'mImgPageTv'");
        view = finder.findRequiredView(source, R.id.pro_detail_web_view, "field 'mDetailWebView'");
        target.mDetailWebView = (TouchWebView) finder.castView(view, R.id.pro_detail_web_view, "field 'mDetailWebView'");
        view = finder.findRequiredView(source, R.id.exchange_tv, "field 'mExchangeTv'");
        target.mExchangeTv = (TextView) finder.castView(view, R.id.exchange_tv, "field 'mExchangeTv'");
        view = finder.findRequiredView(source, R.id.points_exchange_tips_tv, "field 'mPointsExchangeTips'");
        target.mPointsExchangeTips = (TextView) finder.castView(view, R.id.points_exchange_tips_tv, "field 'mPointsExchangeTips'");
        view = finder.findRequiredView(source, R.id.integral_amount_title, "field 'mIntegralAmountTitle'");
        target.mIntegralAmountTitle = (TextView) finder.castView(view, R.id.integral_amount_title, "field 'mIntegralAmountTitle'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields set in bind; a field added to bind needs a matching line here.
        target.mToolbar = null;
        target.mDetailBannerRl = null;
        target.mDetailImgVp = null;
        target.mImgPageTv = null;
        target.mDetailWebView = null;
        target.mExchangeTv = null;
        target.mPointsExchangeTips = null;
        target.mIntegralAmountTitle = null;
    }
}
