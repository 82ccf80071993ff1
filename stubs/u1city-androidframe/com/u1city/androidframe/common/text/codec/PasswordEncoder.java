// Stand-in for the vendor framework's com.u1city.androidframe.common.text.codec.PasswordEncoder:
// encodes a password for a URL parameter as URL-safe Base64 (no padding, no line breaks) of its
// UTF-8 bytes.
package com.u1city.androidframe.common.text.codec;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class PasswordEncoder {

    public static String encode(String password) {
        try {
            byte[] bytes = password.getBytes("UTF-8");
            return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
