// Stand-in for the vendor framework's com.u1city.androidframe.common.text.SpanUtils2:
// colours part of a text.
package com.u1city.androidframe.common.text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class SpanUtils2 {

    /** The text with the characters from start (inclusive) to end (exclusive) in the colour. */
    public static SpannableStringBuilder colorRange(String text, int color, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /** The text with the characters from start to its end in the colour. */
    public static SpannableStringBuilder colorFrom(String text, int color, int start) {
        return colorRange(text, color, start, text.length());
    }
}
