/*
 * Declares the calls that MePresenter makes on the member centre tab while it loads.
 */
package app.zalletix.view.customer.me;

import com.u1city.androidframe.framework.mvp.base.BaseView;
import com.u1city.module.http.HttpResponse;

/**
 * The member centre tab (MeFragment) and its presenter (MePresenter).
 */
public interface MeContract {

    /**
     * The presenter checks for an attached view before each of these calls, so they only run while
     * the tab is attached.
     */
    interface MeView extends BaseView {

        /** Shows the loading dialog (the first load of the tab). */
        void showRequestLoading();

        /** The member centre info from the server (Result: NewCustomerMineInfoBean keys and homeDataList). */
        void onMineInfoLoaded(HttpResponse responseData, boolean isLoadCache);

        /** The request has ended, answered or not. */
        void onRequestFinish();
    }
}
