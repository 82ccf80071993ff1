/*
 * The view the points+money presenter reports to: the loaded item detail, or the outcome of an
 * exchange submit.
 */
package app.zalletix.presenter.integral;

import com.u1city.androidframe.framework.mvp.base.BaseView;

import app.zalletix.model.javabean.integral.IntegralAmountDetailBean;

/**
 * The points+money item detail page.
 */
public interface IntegralAmountContract {

    interface ExchangeDetailView extends BaseView {

        void onDetailLoaded(IntegralAmountDetailBean exchangeDetailBean);

        /** tradeNumber: the order the exchange made. */
        void onExchangeSuccess(String tradeNumber);

        /**
         * msg is the server's message for a failed submit.
         */
        void onExchangeFailed(String msg);
    }
}
