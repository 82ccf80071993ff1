// Stand-in for the vendor framework's com.u1city.androidframe.common.text.StringUtils:
// null-safe string checks, TextView setters and URL parameter encoding.
package com.u1city.androidframe.common.text;

import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringUtils {

    /** True for null or "". */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /** True for null, "" or whitespace only. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /** Shows the text, or nothing for null. */
    public static void setText(TextView view, String text) {
        view.setText(text == null ? "" : text);
    }

    /** Shows prefix + text; an empty text leaves the prefix alone on show. */
    public static void setPrefixedText(TextView view, String prefix, String text) {
        setPrefixedTextWithOption(view, prefix, text, true);
    }

    /**
     * Shows prefix + text. When the text is empty, the prefix alone is shown if showPrefixWhenEmpty,
     * otherwise the view is left empty.
     */
    public static void setPrefixedTextWithOption(TextView view, String prefix, String text, boolean showPrefixWhenEmpty) {
        String head = prefix == null ? "" : prefix;
        if (isEmpty(text)) {
            view.setText(showPrefixWhenEmpty ? head : "");
        } else {
            view.setText(head + text);
        }
    }

    /** The value URL-encoded as UTF-8 for a query parameter; null gives "". */
    public static String toUrlParam(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
