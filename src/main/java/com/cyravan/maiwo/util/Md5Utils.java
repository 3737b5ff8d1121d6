/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters, or an empty
 * string if MD5 is unavailable.
 */
package com.cyravan.maiwo.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static String md5(String plainText) {
        byte[] secretBytes;
        try {
            // getBytes uses the platform default charset.
            secretBytes = MessageDigest.getInstance("MD5").digest(
                    plainText.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        StringBuffer md5code = new StringBuffer();
        for (byte secretByte : secretBytes) {
            // The mask gives the unsigned value, and single digits are padded. Byte -1 becomes
            // 255, written "ff"; byte 10 becomes "a", written "0a".
            String hexString = Integer.toHexString(secretByte & 0xFF);
            if (hexString.length() == 1) {
                md5code.append("0");
            }
            md5code.append(hexString);
        }
        return md5code.toString();
    }

}
