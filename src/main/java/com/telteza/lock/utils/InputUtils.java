/*
 * Stateless checks and masks for user input. One method each validates a mobile number, a password
 * or an order id, and others mask digits of a phone number or account. isValidPassword() combines
 * the letter, digit and Chinese character checks.
 */
package com.telteza.lock.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tool for input
 */

public class InputUtils {

    /**
     * check is the input a valid phone number
     *
     * @param str needed check string
     * @return true if is valid phone number
     */
    public static boolean isMobile(String str) {
        // Exactly 11 digits, where the first is 1 and the second is 3 to 9; a number starting "12"
        // is rejected. A null string throws NullPointerException.
        Pattern p = Pattern.compile("^1[3-9]\\d{9}$");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Requires 6–20 characters, at least one letter and one digit, and no CJK ideograph: "abc123"
     * passes, "abcdef" fails. Character.isLetter also counts Chinese characters as letters, which
     * is why containsChinese is checked separately.
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= 6 && password.length() <= 20
                && containsLetter(password)
                && containsDigit(password)
                && !containsChinese(password);
    }

    public static boolean containsChinese(String psd) {
        // Covers the basic CJK Unified Ideographs range U+4E00–U+9FA5; find() matches a single
        // such character anywhere in the string.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(psd);
        if (m.find())
            return true;
        return false;
    }

    public static boolean containsLetter(String password) {
        int size = password.length();
        while (--size >= 0) if (Character.isLetter(password.charAt(size))) return true;
        return false;
    }

    public static boolean containsDigit(String password) {
        int size = password.length();
        while (--size >= 0) if (Character.isDigit(password.charAt(size))) return true;
        return false;
    }

    /**
     * 手机号码掩掉第 3-6 位（从 0 开始计数），例如 137****0000
     */
    public static String maskMobile(String phoneNumber) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < phoneNumber.length(); i++) {
            char c = phoneNumber.charAt(i);
            if (i >= 3 && i <= 6) b.append('*');
            else b.append(c);
        }
        return b.toString();
    }

    /**
     * 账号掩掉第 3-13 位（从 0 开始计数）
     */
    public static String maskAccount(String account) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < account.length(); i++) {
            char c = account.charAt(i);
            if (i >= 3 && i <= 13) b.append('*');
            else b.append(c);
        }
        return b.toString();
    }

    public static boolean isValidOrderId(String orderId) {
        // Checks only that the id is non-null and exactly 10 characters long, not which characters
        // it contains.
        return !TextUtils.isEmpty(orderId) && orderId.length() == 10;
    }


}
