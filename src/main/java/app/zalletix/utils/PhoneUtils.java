/*
 * Validates a phone number against the rule for the picked area code. The mainland pattern applies
 * when that code is 86 or nothing is stored; any other code gets a digits-only length check.
 */
package app.zalletix.utils;

import java.util.regex.Pattern;

/**
 * Phone number checks for the login country picked in AddressStore.
 */
public final class PhoneUtils {

    /** A mainland mobile number: 11 digits, 1 then 3-9. */
    private static final Pattern MAINLAND = Pattern.compile("1[3-9]\\d{9}");
    /** Any other area code: 5 to 20 digits. */
    private static final Pattern OTHER = Pattern.compile("\\d{5,20}");

    private PhoneUtils() {
    }

    public static boolean isValidPhone(String phone) {
        if (phone == null) {
            return false;
        }
        // Passes a null context, so AddressStore.init must have run; only the picked area code
        // matters here, not the login one.
        String areaCode = CountryUtils.getCountryInfo(null, false)[0];
        Pattern rule = CountryUtils.DEFAULT_AREA_CODE.equals(areaCode) ? MAINLAND : OTHER;
        return rule.matcher(phone).matches();
    }
}
