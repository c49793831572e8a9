/*
 * Computes MD5 digests and renders bytes as lowercase hexadecimal, two characters per byte.
 */
package com.alibaba.mtl.log.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /** MD5 */
    public static byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            // Wraps the checked exception; the Java platform is required to provide MD5.
            throw new IllegalStateException(e);
        }
    }

    public static String encodeHex(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The mask removes the sign bits that the shift carries in. For byte -1, both nibbles
            // index 15, which gives ff.
            out[i * 2] = HEX[(data[i] >> 4) & 0xf];
            out[i * 2 + 1] = HEX[data[i] & 0xf];
        }
        return new String(out);
    }
}
