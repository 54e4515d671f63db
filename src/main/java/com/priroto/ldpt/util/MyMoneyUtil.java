/*
 * Formats a decimal amount string to exactly two fraction digits, rounded half-up, in plain
 * notation without an exponent.
 */
package com.priroto.ldpt.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额显示
 */
public class MyMoneyUtil {

    /**
     * 保留两位小数(四舍五入)，如 "88.5" 为 "88.50"，"0.30000000000000004" 为 "0.30"
     */
    public static String getDecimalFormat(String money) {
        return new BigDecimal(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
