/*
 * Read-only points+money item: it costs exchangePoint points plus price, with price kept as text
 * for display. It names both the item and the exchange it belongs to.
 */
package app.zalletix.model.javabean.integral;

import java.io.Serializable;

/**
 * An item of the points home's points+money list (pointsAndAmountExchaneList).
 */
public class IntegralAndAmountBean implements Serializable {

    private String itemId;
    /**
     * The id of the exchange itself, separate from itemId.
     */
    private String pointsExchaneId;
    private String title;
    private String picUrl;
    private int exchangePoint;
    private String price;

    public String getItemId() {
        return itemId;
    }

    public String getPointsExchaneId() {
        return pointsExchaneId;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getExchangePoint() {
        return exchangePoint;
    }

    public String getPrice() {
        return price;
    }
}
