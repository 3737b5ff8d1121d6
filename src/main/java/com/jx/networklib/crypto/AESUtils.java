/*
 * Encrypts and decrypts strings with AES using one key built when the class loads, and carries
 * ciphertext as Base64 text. Each call creates its own Cipher, so the methods share only the key.
 * Both print the stack trace and return null if any step fails, for example on bad Base64, wrong
 * padding or an unsupported algorithm name.
 */
package com.jx.networklib.crypto;

import android.util.Base64;

import com.jx.networklib.NetWorkLib;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    /** 算法名称 */
    public static final String KEY_ALGORITHM = "AES";
    /** 加解密算法/分组加密模式/分组填充方式 */
    public static final String CIPHER_ALGORITHM = "AES/ECB/PKCS7Padding";


    /**
     * The key text from NetWorkLib is Base64-decoded during class initialization, so NetWorkLib
     * must already return it before AESUtils is first touched. A decoded length of 16, 24 or 32
     * bytes selects AES-128, 192 or 256.
     */
    private static SecretKey sSecretKey = new SecretKeySpec(Base64.decode(NetWorkLib.getAesKey(),Base64.DEFAULT), KEY_ALGORITHM);

    /**
     * 解密，解密密钥和加密密钥相同
     */
    public static String decrypt(String cipherMessage)
    {
        try
        {
            //根据AESUtil算法名称获取AESUtil密码器
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);

            //解密
            //将加密并编码后的内容解码成字节数组
            byte[] cipherTextBytes = Base64.decode(cipherMessage,Base64.DEFAULT);
            //初始化密码信息
            cipher.init(Cipher.DECRYPT_MODE, sSecretKey);

            //解密得到明文字节
            byte[] plainTextBytes = cipher.doFinal(cipherTextBytes);

            // Bytes become text with the platform default charset, which matches the getBytes()
            // call in encrypt.
            return new String(plainTextBytes);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }



    /**
     * 加密，返回Base64编码后的密文
     */
    public static String encrypt(String messageClear)
    {

        try
        {
            //根据AES算法名称获取AES密码器
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            //初始化密码器信息，将工作模式设置为加密模式，用密钥初始化密码器
            cipher.init(Cipher.ENCRYPT_MODE, sSecretKey);
            //加密，执行加密操作。加密后细节结果保存在字节数组中
            byte[] texts = cipher.doFinal(messageClear.getBytes());
            //将加密后的字节数组转换成Base64编码后的字符串
            return Base64.encodeToString(texts, Base64.DEFAULT);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
