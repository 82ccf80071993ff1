package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

/**
 * A delivery type a product offers (deliveryTypeList), as ProSkuInfoBean holds it; no screen here reads its fields.
 */
public class DeliveryTypeBean implements Serializable {
}
