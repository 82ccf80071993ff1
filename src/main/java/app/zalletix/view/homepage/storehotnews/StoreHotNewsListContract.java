/*
 * Declares the one view the news list presenter talks to: it gets either a page of news, flagged
 * as first or next, or an error.
 */
package app.zalletix.view.homepage.storehotnews;

import app.zalletix.model.javabean.homepage.StoreHotNewsBean;

import com.u1city.androidframe.framework.mvp.base.BaseView;

public interface StoreHotNewsListContract {

    interface StoreHotNewsListView extends BaseView {

        /** A page of news: the first (isRefresh) or the next one. */
        void showNewsList(boolean isRefresh, StoreHotNewsBean storeHotNewsBean);

        /**
         * Called for both a failed answer and a server error, for refreshes and load-mores alike,
         * so the view cannot tell which kind of load failed.
         */
        void showLoadError();
    }
}
