/*
 * Read-only holder: fields have getters but no setters, and HomeDataPresenter's JSON parsing
 * creates the instances that HomeAdAdapter reads.
 */
package app.zalletix.view.homepage.customadapter.bean;

import java.io.Serializable;

/**
 * One home module of a homeDataList (an ad: its title and picture).
 */
public class BaseDataBean implements Serializable {

    private String title;
    private String picUrl;

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
