/*
 * Parses one JSON array into a list of BaseDataBean and reports it to a single listener fixed at
 * construction, always in two calls: first the data, then the finish signal.
 */
package app.zalletix.view.homepage.customadapter.presenter;

import com.u1city.androidframe.utils.json.JsonUtils;

import org.json.JSONArray;

import java.util.List;

import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

/**
 * Turns a homeDataList array of the server into the home module beans and hands them to its listener.
 */
public class HomeDataPresenter {

    private final HomeDataListener listener;

    public HomeDataPresenter(HomeDataListener listener) {
        this.listener = listener;
    }

    /**
     * isLoadCache is passed through untouched; onHomeDataLoaded always precedes onLoadFinish, so a
     * listener may rely on the list having arrived when told loading ended.
     */
    public void handleHomeData(boolean isLoadCache, JSONArray homeDataList) {
        List<BaseDataBean> modules = JsonUtils.getInstance().parseList(homeDataList, BaseDataBean.class);
        listener.onHomeDataLoaded(isLoadCache, modules);
        listener.onLoadFinish();
    }
}
