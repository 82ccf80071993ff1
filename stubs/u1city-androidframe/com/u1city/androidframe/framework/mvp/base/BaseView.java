// Stand-in for com.u1city.androidframe.framework.mvp.base.BaseView, the view interface of the vendor's
// MVP framework (not served here).
package com.u1city.androidframe.framework.mvp.base;

public interface BaseView {

    void showToast(String message);
}
