/*
 * Stand-in for the native key store com.jx.crtptonative.CryptUtils (a JNI library that can't load on
 * the JVM). It hands out the app's AES key: the Base64 text of the key comes from the system property
 * "maiwo.cryptKey" (the server stand-in reads the same setting), with a 128-bit default.
 */
package com.jx.crtptonative;

import android.content.Context;
import android.util.Base64;

public class CryptUtils {

    /** System property holding the Base64 AES key; the server stand-in reads the same one. */
    public static final String KEY_PROPERTY = "maiwo.cryptKey";
    /** Base64 of the 16 ASCII bytes "maiwo-local-key!". */
    public static final String DEFAULT_KEY = "bWFpd28tbG9jYWwta2V5IQ==";

    /** The AES key as Base64 text. */
    public static String getKey(Context context) {
        return System.getProperty(KEY_PROPERTY, DEFAULT_KEY);
    }

    /** The AES key bytes. */
    public static byte[] a(Context context) {
        return Base64.decode(getKey(context), Base64.DEFAULT);
    }
}
