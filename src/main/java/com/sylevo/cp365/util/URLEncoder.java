/*
 * Percent-encodes a value by adjusting java.net.URLEncoder's form encoding: the + for a space
 * becomes %20, * becomes %2A and %7E goes back to ~.
 */
package com.sylevo.cp365.util;

import java.io.UnsupportedEncodingException;

/**
 * RFC 3986 百分号编码：只保留 A-Z a-z 0-9 - _ . ~，空格编码为 %20。
 */
public class URLEncoder {

    public static String percentEncode(String value, String charset) {
        try {
            // A literal + in the input is already %2B at this point, so only spaces turn into %20.
            return java.net.URLEncoder.encode(value, charset)
                    .replace("+", "%20")
                    .replace("*", "%2A")
                    .replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name comes out as an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
