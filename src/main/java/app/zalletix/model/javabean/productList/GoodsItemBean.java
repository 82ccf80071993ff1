/*
 * Read-only holder of one goods row; price is kept as the server's string, not as a number, so it
 * can be shown as given.
 */
package app.zalletix.model.javabean.productList;

/**
 * One row of a goods list (server keys title, picUrl, price).
 */
public class GoodsItemBean {
    private String title;
    private String picUrl;
    private String price;

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPrice() {
        return price;
    }
}
