/*
 * Encrypts and decrypts byte arrays with AES in ECB mode with PKCS7 padding, using one key built
 * when the class is first loaded.
 */
package com.cyravan.maiwo.util;

import com.cyravan.maiwo.App;
import com.jx.crtptonative.CryptUtils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public static final String TRANSFORMATION = "AES/ECB/PKCS7Padding";
    public static final String ALGORITHM = "AES";

    /**
     * Built once, at class load, from App.applicationContext, which must already be set before the
     * first encrypt or decrypt.
     */
    private static SecretKey secretKey = new SecretKeySpec(CryptUtils.a(App.applicationContext), ALGORITHM);

    public static byte[] decrypt(final byte[] data) throws Exception {
        // A new Cipher is made per call, so calls share no cipher state.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        return cipher.doFinal(data);
    }

    public static byte[] encrypt(final byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        return cipher.doFinal(data);
    }
}
