/*
 * Converts between strings and byte arrays in a named charset. It returns null instead of throwing
 * when the input is null or the charset name is unsupported.
 */
package com.evsatix.fileshare.util;

import java.io.UnsupportedEncodingException;

public class CharsetUtils {
    final CharsetUtils self = this;
    public static final String CHARSET_UTF8 = "UTF-8";

    /**
     * 编码字符串
     */
    public static byte[] encode(String source, String charset) {
        byte[] bytes = null;
        if (source != null) {
            try {
                // With CHARSET_UTF8, "é" encodes to two bytes; an unknown charset name throws,
                // which is printed and leaves bytes null.
                bytes = source.getBytes(charset);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return bytes;
    }

    /**
     * 解码字符串
     */
    public static String decode(byte[] source, String charset) {
        String str = null;
        if (source != null) {
            try {
                // An unknown charset name is caught and printed here, so the method returns null.
                str = new String(source, charset);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return str;
    }
}
