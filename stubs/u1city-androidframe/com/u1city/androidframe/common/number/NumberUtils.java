// Stand-in for the vendor framework's com.u1city.androidframe.common.number.NumberUtils:
// parse-safe number reading of the server's numeric strings (a bad or missing value gives 0
// or the given default).
package com.u1city.androidframe.common.number;

public class NumberUtils {

    public static int toInt(String value) {
        return toInt(value, 0);
    }

    /** Whole numbers are read as they are; a decimal such as "12.50" gives its whole part. */
    public static int toInt(String value, int defaultValue) {
        if (value == null || value.trim().length() == 0) {
            return defaultValue;
        }
        String text = value.trim();
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(text);
            } catch (NumberFormatException e2) {
                return defaultValue;
            }
        }
    }

    public static double toDouble(String value) {
        if (value == null || value.trim().length() == 0) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
