/*
 * Holds one brand's server fields plus a checked mark that only setChecked and toggle change.
 * Example: toggle on a fresh brand sets it to true, and a second toggle returns it to false.
 */
package app.zalletix.model.javabean.productList;

import java.io.Serializable;

/**
 * One brand of the brand filter (server keys brandId, brandName, brandLogo). checked is the
 * drawer's own mark: false until the member taps the brand.
 */
public class GoodsAllBrandBean implements Serializable {
    private String brandId;
    private String brandName;
    private String brandLogo;
    private boolean checked;

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void toggle() {
        checked = !checked;
    }
}
