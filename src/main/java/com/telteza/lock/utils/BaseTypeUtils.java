/*
 * Formats a fraction as a percentage string using Chinese locale symbols, with the caller choosing
 * at most how many decimal places are kept.
 */
package com.telteza.lock.utils;

import java.text.NumberFormat;
import java.util.Locale;

public class BaseTypeUtils {

    /**
     * 百分比数字格式化
     *
     * @param percentNum 百分比数值
     * @param decimal    保留小数点后位数（四舍五入）
     * @return 格式化后的百分比，例如：40%
     */
    public static String formatPercent(double percentNum, int decimal) {
        // The percent instance multiplies by 100, so the input is a fraction: 0.4 with decimal 0
        // gives "40%", and 0.1234 with decimal 1 gives "12.3%".
        NumberFormat formater = NumberFormat.getPercentInstance(Locale.CHINA);
        formater.setMaximumFractionDigits(decimal);
        return formater.format(percentNum);
    }
}
