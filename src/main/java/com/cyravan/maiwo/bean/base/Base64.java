package com.cyravan.maiwo.bean.base;

import java.nio.charset.Charset;

/**
 * Base64 of request parameters as the server reads them: the UTF-8 bytes of the text, standard
 * alphabet with padding, on one line.
 */
public class Base64 {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encodeUTF8(String text) {
        return android.util.Base64.encodeToString(text.getBytes(UTF_8), android.util.Base64.NO_WRAP);
    }
}
