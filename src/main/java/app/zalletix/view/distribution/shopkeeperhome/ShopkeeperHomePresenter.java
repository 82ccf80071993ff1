/*
 * loadShopkeeperHome requests the dashboard, parses the result into a ShopkeeperHomeBean and
 * passes it to the attached view, or forwards the failure message to showLoadError. Each call
 * sends a fresh request, and nothing is cached.
 */
package app.zalletix.view.distribution.shopkeeperhome;

import android.content.Context;

import com.u1city.androidframe.framework.mvp.base.presenter.BasePresenter;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.http.HttpCallback;
import com.u1city.module.http.HttpResponse;

import app.zalletix.api.RequestApi;

/**
 * Loads the shopkeeper dashboard of the logged-in member.
 */
public class ShopkeeperHomePresenter extends BasePresenter<ShopkeeperHomeContract.ShopkeeperHomeView> {

    public ShopkeeperHomePresenter(Context context) {
        super(context);
    }

    public void loadShopkeeperHome() {
        RequestApi.getInstance().getShopkeeperHome(new HttpCallback(context) {
            @Override
            public void onSuccess(HttpResponse response) throws Exception {
                ShopkeeperHomeBean bean = JsonUtils.getInstance().fromJson(response.getResult(), ShopkeeperHomeBean.class);
                // The view may have detached before the response arrives; the result is then
                // discarded instead of reaching a closed page.
                if (getView() != null) {
                    getView().showShopkeeperHome(bean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (getView() != null) {
                    getView().showLoadError(response.getMessage());
                }
            }
        });
    }
}
