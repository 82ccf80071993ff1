/*
 * A page of point records together with total, the size of the whole list, so a paged list can
 * tell when every record has been loaded.
 */
package app.zalletix.model.javabean.integral;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the member's point records (积分明细) and the size of the whole list.
 */
public class IntegralDetailBean implements Serializable {

    private List<DetailBean> pointDetailList;
    private int total;

    public List<DetailBean> getPointDetailList() {
        return pointDetailList;
    }

    public int getTotal() {
        return total;
    }

    /** One record: what the points were for, the signed amount ("+5", "-50") and when. */
    public static class DetailBean implements Serializable {
        private String title;
        /**
         * Kept as signed text and shown as given; parse it with its sign before doing arithmetic.
         */
        private String pointNum;
        private String created;

        public String getTitle() {
            return title;
        }

        public String getPointNum() {
            return pointNum;
        }

        public String getCreated() {
            return created;
        }
    }
}
