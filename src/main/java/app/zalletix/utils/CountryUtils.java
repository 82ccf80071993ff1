/*
 * Resolves the login country's area code and name from AddressStore, filling in 86 and 中国大陆
 * separately for whichever one is empty.
 */
package app.zalletix.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * The login country as kept in AddressStore.
 */
public final class CountryUtils {

    public static final String DEFAULT_AREA_CODE = "86";
    public static final String DEFAULT_COUNTRY_NAME = "中国大陆";

    private CountryUtils() {
    }

    /**
     * Returns {areaCode, countryName}: the picked country, or 86 / 中国大陆 when none is stored. With
     * useLoginAreaCode the area code is the one the login sends (AddressStore.setLoginAreaCode, "" for
     * the mainland) instead of the picked one.
     */
    public static String[] getCountryInfo(Context context, boolean useLoginAreaCode) {
        // With useLoginAreaCode, the stored mainland value "" falls back to DEFAULT_AREA_CODE, so
        // the result is "86" either way. The name always comes from the picked country.
        String areaCode = useLoginAreaCode ? AddressStore.getLoginAreaCode() : AddressStore.getAreaCode(context);
        String countryName = AddressStore.getCountryName(context);
        if (TextUtils.isEmpty(areaCode)) {
            areaCode = DEFAULT_AREA_CODE;
        }
        if (TextUtils.isEmpty(countryName)) {
            countryName = DEFAULT_COUNTRY_NAME;
        }
        return new String[]{areaCode, countryName};
    }
}
