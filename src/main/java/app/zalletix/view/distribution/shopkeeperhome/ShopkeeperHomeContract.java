/*
 * Declares the two outcomes the shopkeeper home page must render: the loaded dashboard or a
 * load-failure message.
 */
package app.zalletix.view.distribution.shopkeeperhome;

import com.u1city.androidframe.framework.mvp.base.BaseView;

/**
 * The shopkeeper home page and its presenter.
 */
public interface ShopkeeperHomeContract {

    interface ShopkeeperHomeView extends BaseView {

        void showShopkeeperHome(ShopkeeperHomeBean result);

        void showLoadError(String loadErrorMsg);
    }
}
