package com.dorrivik.wujigou.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money sums for the cart and the checkout. Amounts are exact decimals; a null or empty string
 * counts as 0, so a running total may start from null.
 */
public final class CurrencyUtils {

    private CurrencyUtils() {
    }

    /**
     * null + "1250" gives 1250.
     */
    public static BigDecimal add(String v1, String v2) {
        return BigDecimalUtil.add(v1, v2);
    }

    /**
     * The sum rounded half up to scale places; with scale 0 fen stay whole, 1250 + 300 gives 1550.
     */
    public static BigDecimal add(BigDecimal v1, BigDecimal v2, int scale) {
        return orZero(v1).add(orZero(v2)).setScale(scale, RoundingMode.HALF_UP);
    }

    /**
     * v1 - v2 rounded half up to scale places; 1550 - 300 with scale 0 gives 1250.
     */
    public static BigDecimal minus(BigDecimal v1, BigDecimal v2, int scale) {
        return orZero(v1).subtract(orZero(v2)).setScale(scale, RoundingMode.HALF_UP);
    }

    /**
     * "1250" x "2" gives 2500.
     */
    public static BigDecimal multiply(String v1, String v2) {
        return BigDecimalUtil.mul(v1, v2);
    }

    /**
     * True only when v1 is strictly more than v2 by value, so "100" is not greater than "100.00".
     */
    public static boolean greaterThan(String v1, String v2) {
        return BigDecimalUtil.toDecimal(v1).compareTo(BigDecimalUtil.toDecimal(v2)) > 0;
    }

    private static BigDecimal orZero(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }
}
