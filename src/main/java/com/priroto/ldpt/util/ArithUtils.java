/*
 * Adds or multiplies through BigDecimal values built from each double's decimal text.
 */
package com.priroto.ldpt.util;

import java.math.BigDecimal;

/**
 * 精确的金额运算，避免 double 直接相加相乘的误差(如 0.1 + 0.2)
 */
public class ArithUtils {

    public static double add(double v1, double v2) {
        // Double.toString gives the short text "0.1" rather than the binary value, so 0.1 + 0.2
        // sums to exactly 0.3.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    public static double mul(double v1, int v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).doubleValue();
    }
}
