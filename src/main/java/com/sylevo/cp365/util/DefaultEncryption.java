/*
 * Encrypts request data with AES and returns the ciphertext as an uppercase hex string, using
 * parseByte2HexStr to turn the cipher's bytes into text.
 */
package com.sylevo.cp365.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求参数加密：AES（ECB/PKCS5Padding，16 字节密钥），密文以十六进制字符串传输。
 */
public class DefaultEncryption {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String Encrypt(byte[] data, String key) throws Exception {
        // The key's UTF-8 bytes are the AES key as they are, so they must be 16, 24 or 32 bytes
        // long or init throws.
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("utf-8"), "AES");
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        return parseByte2HexStr(cipher.doFinal(data));
    }

    /** 字节数组转大写十六进制字符串 */
    public static String parseByte2HexStr(byte[] buf) {
        StringBuilder sb = new StringBuilder(buf.length * 2);
        for (byte b : buf) {
            // Masking with 0xFF makes -1 come out as FF rather than a sign-extended value; the
            // zero pad keeps each byte two characters, so 10 gives 0A.
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }
}
