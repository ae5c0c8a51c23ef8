package com.dorrivik.wujigou.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact arithmetic on amounts kept as strings (prices in fen, or yuan with decimals), so no
 * double rounding creeps into totals. A null or empty operand counts as 0.
 */
public final class BigDecimalUtil {

    /**
     * Decimal places kept by div.
     */
    private static final int DIV_SCALE = 10;

    private BigDecimalUtil() {
    }

    /**
     * "90.00" + "10" gives 100.00; the scale is the larger of the two.
     */
    public static BigDecimal add(String v1, String v2) {
        return toDecimal(v1).add(toDecimal(v2));
    }

    /**
     * "100.00" - "10" gives 90.00.
     */
    public static BigDecimal sub(String v1, String v2) {
        return toDecimal(v1).subtract(toDecimal(v2));
    }

    /**
     * "12.50" x "3" gives 37.50.
     */
    public static BigDecimal mul(String v1, String v2) {
        return toDecimal(v1).multiply(toDecimal(v2));
    }

    /**
     * v1 / v2 rounded half up to 10 places, e.g. "30" / "100" gives 0.3000000000. A zero divisor
     * gives 0 instead of throwing.
     */
    public static BigDecimal div(String v1, String v2) {
        BigDecimal divisor = toDecimal(v2);
        if (divisor.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return toDecimal(v1).divide(divisor, DIV_SCALE, RoundingMode.HALF_UP);
    }

    static BigDecimal toDecimal(String value) {
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(value.trim())) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(value.trim());
    }
}
