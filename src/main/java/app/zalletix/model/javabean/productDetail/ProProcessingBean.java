package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

/**
 * A processing option of a product (processingList), as ProSkuInfoBean holds it; no screen here reads its fields.
 */
public class ProProcessingBean implements Serializable {
}
