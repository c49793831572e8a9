/*
 * Computes HmacSHA1 signatures as lowercase hex over raw bytes or a UTF-8 string; the string form
 * hands off to the byte form.
 */
package com.taobao.sophix.util;

import android.text.TextUtils;

import java.nio.charset.Charset;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HmacSHA1，小写十六进制；没有密钥时返回 null
 */
public class CryptoUtils {

    public static String sign(String content, String key) {
        // A null string gives null before the key is checked.
        return content == null ? null : sign(content.getBytes(Charset.forName("UTF-8")), key);
    }

    public static String sign(byte[] content, String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(Charset.forName("UTF-8")), "HmacSHA1"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(content)) {
                // %02x prints each byte, negatives included, as two hex digits, so the 20-byte MAC
                // becomes 40 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            SophixLog.errorWithThrowable("CryptoUtils", "sign", e);
            return null;
        }
    }
}
