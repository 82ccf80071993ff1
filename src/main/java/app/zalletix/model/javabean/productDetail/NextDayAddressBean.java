/*
 * A LitePal row, saved and looked up through DataSupport; each row ties a product id to the region
 * code of its pick-up address.
 */
package app.zalletix.model.javabean.productDetail;

import org.litepal.crud.DataSupport;

/**
 * The next-day pick-up address kept on the device (LitePal table) for a product (proId); its region
 * code goes with the product's SKU request.
 */
public class NextDayAddressBean extends DataSupport {

    private String proId;
    private String regionCode;

    public String getRegionCode() {
        return regionCode;
    }
}
