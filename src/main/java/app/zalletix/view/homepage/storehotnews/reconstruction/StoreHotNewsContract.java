/*
 * Declares the two callbacks the news-type presenter drives on its view: one receives the loaded
 * types, the other reports a failed load.
 */
package app.zalletix.view.homepage.storehotnews.reconstruction;

import app.zalletix.model.javabean.homepage.StoreHotNewsType;

import com.u1city.androidframe.framework.mvp.base.BaseView;

public interface StoreHotNewsContract {

    interface StoreHotNewsView extends BaseView {

        void showNewsTypes(StoreHotNewsType newsTypes);
        void showLoadError();
    }
}
