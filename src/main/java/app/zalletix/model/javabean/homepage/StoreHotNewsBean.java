/*
 * One page of news. total counts every matching item, so comparing it with the number of items
 * loaded so far tells whether another page exists.
 */
package app.zalletix.model.javabean.homepage;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of store news of a type (news/list): the items and the number of all matching items.
 */
public class StoreHotNewsBean {

    private int total;
    /**
     * Starts as an empty list, so a bean with nothing filled in returns no items rather than null.
     */
    private List<ItemWikipediaModelBean> itemWikipediaModel = new ArrayList<>();

    public int getTotal() {
        return total;
    }

    public List<ItemWikipediaModelBean> getItemWikipediaModel() {
        return itemWikipediaModel;
    }

    public static class ItemWikipediaModelBean {
        /**
         * A long, so ids beyond the int range are kept.
         */
        private long itemWikipediaId;
        private String newsTypeId;
        private String title;
        private String summary;
        private String picUrl;
        private String created;

        public long getItemWikipediaId() {
            return itemWikipediaId;
        }

        public String getNewsTypeId() {
            return newsTypeId;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getCreated() {
            return created;
        }
    }
}
