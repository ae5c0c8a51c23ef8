/*
 * String-to-number helpers for display: rounding with DecimalFormat patterns, percent text,
 * dividing hundredths or thousandths into larger units, and a discount figure. Empty input usually
 * maps to zero, and non-numeric input throws NumberFormatException from the parsing calls.
 * DecimalFormat rounds half-even and uses the default locale.
 */
package com.dorrivik.wujigou.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NumberUtils {

    //保留一位小数
    public static double stringToDouble(String number) {
        double convert = 0;

        if (TextUtils.isEmpty(number)) {
            convert = Double.valueOf("0");
        } else {
            convert = Double.valueOf(number);
        }
        // "#.0" keeps one decimal with half-even rounding, so 1.25 becomes "1.2" and 3.14159
        // becomes "3.1"; 0.5 formats as ".5", which still parses.
        DecimalFormat fnum = new DecimalFormat("#.0");//保留一位小数
        String tempNum = fnum.format(convert);
        return Double.valueOf(tempNum);

    }

    //保留两位小数
    public static double stringToDoubleTo(String number) {
        double convert = 0;

        if (TextUtils.isEmpty(number)) {
            convert = Double.valueOf("0");
        } else {
            convert = Double.valueOf(number);
        }

        // Two decimals: 3.14159 becomes "3.14", which parses back to 3.14.
        DecimalFormat fnum = new DecimalFormat("#.00");//保留两位小数
        String tempNum = fnum.format(convert);

        return Double.valueOf(tempNum);

    }

    //保留距离两位小数
    public static double stringToDoubleToDistance(String number) {
        double convert = 0;

        if (TextUtils.isEmpty(number)) {
            convert = Double.valueOf("0");
        } else {
            // Divides by 1000 before rounding, so "1234" gives 1.234 and then 1.23.
            convert = Double.valueOf(number) / 1000;
        }

        DecimalFormat fnum = new DecimalFormat("#.00");//保留两位小数
        String tempNum = fnum.format(convert);

        return Double.valueOf(tempNum);

    }


    //double转百分比
    public static String doubleToPercent(String number, int minimumFraction) {
        double convert = 0;
        if (TextUtils.isEmpty(number)) {
            convert = Double.valueOf("0");
        } else {
            convert = Double.valueOf(number);
        }
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        // The percent instance multiplies by 100, so "0.125" with a minimum of 1 fraction digit
        // gives 12.5 percent in the locale's format.
        numberFormat.setMinimumFractionDigits(minimumFraction);
        String result = numberFormat.format(convert);
        return result;
    }


    //保留两位小数
    public static String stringToDoublePrice(String number) {
        double convert = 0;

        if (!TextUtils.isEmpty(number)) {
            // Divides by 100 before formatting: "1250" gives 12.5 and then "12.50", while "1200"
            // gives 12.0 and then "12". Empty input returns "0" directly.
            convert = Double.valueOf(number) / 100;
        } else {
            return "0";
        }

        DecimalFormat fnum = new DecimalFormat("#.00");//保留两位小数
        String tempNum = fnum.format(convert);

        double value = Double.valueOf(tempNum);

        String result = getDoubleString(value);

        return result;

    }


    //保留两位小数
    private static String getDoubleString(double val) {
        int tempVal = (int) val;
        // Compares the value at three-decimal precision with its integer part: 12.0 gives 12000 ==
        // 12000 and returns "12", while 12.5 gives 12000 vs 12500 and returns "12.50".
        if (tempVal * 1000 == (int) (val * 1000)) {
            return String.valueOf(tempVal);
        } else {
            DecimalFormat valFormater = new DecimalFormat("######0.00");
            return valFormater.format(val);
        }
    }

    /**
     * 返回两位小数的比值
     *
     * @param a 被除数
     * @param b 除数
     * @return 比如 0.33
     */
    public static String getGoRatio(int a, int b) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Float division, so b = 0 does not throw; for example, 1 and 3 give "0.33".
        float ratio = (float) a / b;
        return df.format(ratio);//保留两位小数输出
    }


    public static String replace(String balance) {
        // Only applies when a dot follows the first character: "12.500" becomes "12.5" and "12.0"
        // becomes "12", while "100" has no dot and is unchanged.
        return balance != null && balance.indexOf(".") > 0 ? balance
                .replaceAll("0+?$", "")//去掉尾部多余的0
                .replaceAll("[.]$", "")//如最后一位是.则去掉
                : balance;
    }


    public static String getDiscount(String newp, String oldp) {
        if (TextUtils.isEmpty(newp) || TextUtils.isEmpty(oldp)) {
            return "全价";
        }
        // new/old × 100 is formatted, rounded up and cut to its integer part, then every '0' is
        // removed: "80","100" gives "8", and "75","100" gives "75".
        double f = Double.parseDouble(newp) / Double.parseDouble(oldp) * 100;
        String mf = new DecimalFormat("0.##").format(f);//保留两位小数输出
        String temp = String.valueOf(Math.ceil(Double.parseDouble(mf)));//向上取整
        String number = temp;
        if (temp.contains(".")) {
            number = temp.substring(0, temp.indexOf("."));
        }
        if (temp.contains("0")) {
            number = number.replace("0", "");//去掉所有0
        }
        return number;
    }

    public static String getSaleNum(int num) {
        DecimalFormat format = new DecimalFormat("0.0");
        // Divides by 1000 with one decimal: 1500 gives "1.5", and 999 gives "1.0".
        return format.format(num / 1000f);
    }

    public static String getUpPrice(String origPrice) {
        if (!TextUtils.isEmpty(origPrice)) {
            // BigDecimal keeps the multiplication exact: "12.5" gives "1250" and "0.01" gives "1";
            // empty input returns null.
            BigDecimal bigDecimal = new BigDecimal(origPrice);
            return bigDecimal.multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString();
        }
        return null;
    }
}
