/*
 * Binds twelve fields of LoginActivity and hooks six clickable views to its single onViewClicked
 * method; one further view is bound only for its click. unbind clears the twelve fields but leaves
 * the listeners on the views.
 */
package app.zalletix.view.login;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the login form's views and sends the clicks of its buttons and links to onViewClicked.
 * findRequiredView fails if any id is absent from the layout.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids stops binding
   * at that id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_cet, "field 'phoneCet'");
    target.phoneCet = finder.castView(view, R.id.phone_cet, "field 'phoneCet'");
    // Bound by id regardless of the field name; castView fails if the view's class does not fit
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.tourist_line_view, "field 'touristLineTv'");
    target.touristLineTv = finder.castView(view, R.id.tourist_line_view, "field 'touristLineTv'");
    // The description names both the field and the method, since this view serves as a field and a
    // click source.
    view = finder.findRequiredView(source, R.id.protocol_tv, "field 'protocolTv' and method 'onViewClicked'");
    target.protocolTv = finder.castView(view, R.id.protocol_tv, "field 'protocolTv'");
    // DebouncingOnClickListener drops further clicks that arrive before the main thread has
    // handled the first, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All click sources reach the same method with the clicked view as its argument, so that
        // method must tell them apart by that view.
        target.onViewClicked(p0);
      }
    });
    // loginRoot is a plain field; no listener is attached to it.
    view = finder.findRequiredView(source, R.id.login_root, "field 'loginRoot'");
    target.loginRoot = finder.castView(view, R.id.login_root, "field 'loginRoot'");
    view = finder.findRequiredView(source, R.id.tourist_tv, "field 'touristTv' and method 'onViewClicked'");
    target.touristTv = finder.castView(view, R.id.tourist_tv, "field 'touristTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onViewClicked'");
    target.registerTv = finder.castView(view, R.id.register_tv, "field 'registerTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The country chooser row is clickable as a whole, through the same shared handler.
    view = finder.findRequiredView(source, R.id.choice_county_rl, "field 'choiceCountyRl' and method 'onViewClicked'");
    target.choiceCountyRl = finder.castView(view, R.id.choice_county_rl, "field 'choiceCountyRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code and name texts are fields only; they get no listener of their own.
    view = finder.findRequiredView(source, R.id.country_code_tv, "field 'countryCodeTv'");
    target.countryCodeTv = finder.castView(view, R.id.country_code_tv, "field 'countryCodeTv'");
    view = finder.findRequiredView(source, R.id.country_name_tv, "field 'countryNameTv'");
    target.countryNameTv = finder.castView(view, R.id.country_name_tv, "field 'countryNameTv'");
    view = finder.findRequiredView(source, R.id.verification_code_cet, "field 'verificationCodeCet'");
    target.verificationCodeCet = finder.castView(view, R.id.verification_code_cet, "field 'verificationCodeCet'");
    view = finder.findRequiredView(source, R.id.verification_tv, "field 'verificationTv' and method 'onViewClicked'");
    target.verificationTv = finder.castView(view, R.id.verification_tv, "field 'verificationTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click handler, no field: this view is not stored on the target, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.dynamic_login_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay on the views and still hold the
   * target.
   */
  @Override
  public void unbind(T target) {
    // Cleared in the same order bind set them; dynamic_login_tv has no field and is absent here.
    target.phoneCet = null;
    target.touristLineTv = null;
    target.protocolTv = null;
    target.loginRoot = null;
    target.touristTv = null;
    target.registerTv = null;
    target.loginBtn = null;
    target.choiceCountyRl = null;
    target.countryCodeTv = null;
    target.countryNameTv = null;
    target.verificationCodeCet = null;
    target.verificationTv = null;
  }
}
