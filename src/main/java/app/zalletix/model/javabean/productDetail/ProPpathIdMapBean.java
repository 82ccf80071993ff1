package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

/**
 * A suggested property path of a product's SKUs (ppathIdMap), as ProSkuInfoBean holds it; no screen here reads its fields.
 */
public class ProPpathIdMapBean implements Serializable {
}
