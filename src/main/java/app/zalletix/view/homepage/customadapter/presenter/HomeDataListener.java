package app.zalletix.view.homepage.customadapter.presenter;

import java.util.List;

import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

/**
 * Told by HomeDataPresenter about the home modules it has read.
 */
public interface HomeDataListener {

    /** The modules have been handed over (after onHomeDataLoaded). */
    void onLoadFinish();

    /** Modules already shown have changed. */
    void onItemsUpdated(List<BaseDataBean> data);

    /** The modules read from a homeDataList array (an empty list when it holds none). */
    void onHomeDataLoaded(boolean isLoadCache, List<BaseDataBean> data);
}
