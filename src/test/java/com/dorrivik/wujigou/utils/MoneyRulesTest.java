package com.dorrivik.wujigou.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The money rules of the cart and the checkout: amounts in fen as strings, shown in yuan.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyRulesTest {

    @Test
    public void cartTotalsInFenShowInYuan() {
        // ShoppingFragment: a line of 3 at 12.50 yuan added onto the shop total reset to "0.00".
        String line = BigDecimalUtil.mul("1250", "3").toString();
        String shop = BigDecimalUtil.add("0.00", line).toString();
        assertEquals("37.50", NumberUtils.stringToDoublePrice(shop));
        // Full-reduce lines start from a null running total.
        assertEquals("2500", CurrencyUtils.add(null, CurrencyUtils.multiply("1250", "2").toString()).toString());
        assertEquals("12", NumberUtils.stringToDoublePrice("1200"));
        assertEquals("0", NumberUtils.stringToDoublePrice(""));
        // StoreActivity's sku popup keeps whole fen when a unit is added or taken off.
        BigDecimal sum = CurrencyUtils.add(new BigDecimal("1550"), new BigDecimal("300"), 0);
        assertEquals("1850", sum.toString());
        assertEquals("1550", CurrencyUtils.minus(sum, new BigDecimal("300"), 0).toString());
    }

    @Test
    public void couponIsTakenOffOnceAndGivenBack() {
        // ConfirmOrderActivity: pickup subtracts the coupon from tPrice, deselecting restores it.
        assertEquals("90.00", BigDecimalUtil.sub("100.00", "10").toString());
        assertEquals("100.00", BigDecimalUtil.add("90.00", "10").toString());
        // Delivery shows fee + price - coupon: 100 + 5 - 10.
        assertEquals("95", BigDecimalUtil.sub(NumberUtils.replace(String.valueOf(100d + 5)), "10").toString());
        // A coupon applies only when the order reaches its threshold.
        assertTrue(CurrencyUtils.greaterThan("10000", "9999"));
        assertFalse(CurrencyUtils.greaterThan("10000", "10000.00"));
        assertFalse(CurrencyUtils.greaterThan(null, "0"));
    }

    @Test
    public void couponSharedOverGoodsInProportion() {
        // CouponUseActivity: subtotals 30 and 70 of 100 share a 10 coupon as 3 and 7.
        double first = Double.parseDouble(BigDecimalUtil.mul(BigDecimalUtil.div("30", "100").toString(), "10").toString());
        double second = Double.parseDouble(BigDecimalUtil.mul(BigDecimalUtil.div("70", "100").toString(), "10").toString());
        assertEquals(10.0, Math.ceil(first + second), 0);
        assertEquals(3.0, first, 0);
        assertEquals(BigDecimal.ZERO, BigDecimalUtil.div("30", "0"));
    }
}
