/*
 * Hashes strings with MD5 into lowercase hex.
 */
package com.taldeza.manage.utils;

import java.security.MessageDigest;

/**
 * MD5 工具类
 */
public class Md5Utils {

    // 32位小写十六进制
    public static String getStringMd5(String str) {
        try {
            // Encodes the input as UTF-8 first, so the same text gives the same hash on every
            // device. A null input throws and ends in the catch.
            byte[] bytes = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff treats the byte as unsigned, so -1 becomes "ff" and not a
                // sign-extended value.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Failures return "" instead of throwing.
            return "";
        }
    }

    public static String md5(String str) {
        return getStringMd5(str);
    }
}
