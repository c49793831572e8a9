/*
 * Validates phone numbers, passwords and ID-card numbers with whole-string regexes. Null is always
 * invalid.
 */
package com.taldeza.manage.utils;

/**
 * 手机号、密码、身份证号校验
 */
public class PhoneUtils {

    public static boolean isValidPhone(String phone) {
        // Exactly 11 digits, with 1 as the first.
        return phone != null && phone.matches("1\\d{10}");
    }

    // 6-18位字母、数字
    public static boolean isValidPassword(String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,18}");
    }

    public static boolean isValidIdCard(String idCard) {
        // Either 15 digits, or 17 digits followed by a digit or X in either case.
        return idCard != null && idCard.matches("\\d{15}|\\d{17}[\\dXx]");
    }
}
