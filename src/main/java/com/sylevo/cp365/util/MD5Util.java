/*
 * Hashes the UTF-8 bytes of text with MD5 and returns the raw 16-byte digest.
 */
package com.sylevo.cp365.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要（UTF-8），返回 16 字节结果，转十六进制用 DefaultEncryption.parseByte2HexStr。
 */
public class MD5Util {

    public static byte[] encode(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide MD5, so this path is not expected and is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
