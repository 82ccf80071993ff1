/*
 * Holds a total count and a list of entries, each entry an id string and a title string, through
 * plain getters and setters; the count is stored separately and nothing here keeps it equal to the
 * list size.
 */
package app.zalletix.model.javabean.homepage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreHotNewsType implements Serializable {

    private int total;

    /**
     * Starts as an empty list, so getNewsTypeList returns non-null until setNewsTypeList is given
     * null.
     */
    private List<StoreHotNewsItemType> newsTypeList = new ArrayList<>();

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<StoreHotNewsItemType> getNewsTypeList() {
        return newsTypeList;
    }

    public void setNewsTypeList(List<StoreHotNewsItemType> newsTypeList) {
        this.newsTypeList = newsTypeList;
    }

    /**
     * Non-static, so each item belongs to an enclosing StoreHotNewsType instance and is created as
     * outer.new StoreHotNewsItemType().
     */
    public class StoreHotNewsItemType implements Serializable {

        private String newsTypeId;

        private String newsTypeTitle;

        public String getNewsTypeId() {
            return newsTypeId;
        }

        public void setNewsTypeId(String newsTypeId) {
            this.newsTypeId = newsTypeId;
        }

        public String getNewsTypeTitle() {
            return newsTypeTitle;
        }

        public void setNewsTypeTitle(String newsTypeTitle) {
            this.newsTypeTitle = newsTypeTitle;
        }

    }

}
