/*
 * Hashes the UTF-8 bytes of text with SHA-1 and returns the 20-byte digest as 40 lowercase hex
 * characters.
 */
package com.sylevo.cp365.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 摘要（UTF-8），结果为小写十六进制字符串。
 */
public class SHA1Utils {

    public static String hex_sha1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // %02x pads to two digits, so 10 gives 0a; the mask turns -1 into ff.
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
