package app.zalletix.model.javabean.productList;

/**
 * One row of a goods list (server keys itemId, title, picUrl, price, brandId).
 */
public class GoodsItemBean {
    private String itemId;
    private String title;
    private String picUrl;
    private String price;
    private String brandId;

    public String getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getBrandId() {
        return brandId;
    }
}
