/*
 * Formats numbers as strings with fixed or trimmed decimals and does decimal arithmetic on numeric
 * strings through BigDecimal. The fixed formats use DecimalFormat, whose default rounding is
 * half-even, and treat text that does not parse as 0. The trimmed amount formats round half up to
 * two decimals and drop trailing zeros, and several differently named methods simply delegate to
 * them.
 */
package com.cyravan.maiwo.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberUtils {

    public static String formatTwoDecimals(double number) {
        // Locale.US keeps the dot as the decimal separator whatever the device locale, so 1.5
        // gives "1.50". The other DecimalFormat uses in this class take the default locale's
        // symbols.
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return df.format(number);
    }

    /**
     * 只保留整数位，小数部分按 DecimalFormat 默认方式舍入
     */
    public static String formatWholeNumber(String octopuid) {
        double number = 0;
        try {
            number = Double.parseDouble(octopuid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Half-even rounding with no decimals: 2.5 gives "2" and 3.5 gives "4". Text that does not
        // parse counts as 0 and gives "0".
        DecimalFormat df = new DecimalFormat("#");
        return df.format(number);
    }

    public static String formatThreeDecimals(double number) {
        DecimalFormat df = new DecimalFormat("0.000");
        return df.format(number);
    }

    public static String formatTwoDecimals(String numStr) {
        double number = 0;
        try {
            number = Double.parseDouble(numStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatTwoDecimals(number);
    }

    public static String formatThreeDecimals(String numStr) {
        double number = 0;
        try {
            number = Double.parseDouble(numStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DecimalFormat df = new DecimalFormat("0.000");
        return df.format(number);
    }

    public static String formatWholeNumber(double number) {
        double number2 = 0;
        try {
            // The number is turned into text and parsed back, then formatted with the same "#"
            // pattern as the String overload.
            number2 = Double.parseDouble(number + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        DecimalFormat df = new DecimalFormat("#");
        return df.format(number2);
    }

    /**
     * A money amount shown with at most two decimals, rounded half up, trailing zeros dropped:
     * "39.60" gives "39.6", "500.00" gives "500", 12.345 gives "12.35". A blank or non-numeric text
     * counts as 0, like the fixed-decimal formats above.
     */
    public static String formatNumber(String numStr) {
        return stripZeros(toBigDecimal(numStr));
    }

    /** An amount in units of ten thousand yuan (万), formatted as {@link #formatNumber(String)}. */
    public static String formatTenThousand(String numStr) {
        return formatNumber(numStr);
    }

    public static String formatWan(String numStr) {
        return formatNumber(numStr);
    }

    public static String formatWanValue(double number) {
        return format(number);
    }

    /** An amount in yuan (元), formatted as {@link #formatNumber(String)}. */
    public static String formatAmount(String numStr) {
        return formatNumber(numStr);
    }

    public static String formatPriceText(String numStr) {
        return formatNumber(numStr);
    }

    public static String formatPrice(double number) {
        return format(number);
    }

    public static String formatDouble(String numStr) {
        return formatNumber(numStr);
    }

    public static String formatDouble(double number) {
        return format(number);
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so 0.1 stays 0.1 rather than becoming its
     * binary expansion. The value is then trimmed as in formatNumber.
     */
    public static String format(double number) {
        return stripZeros(BigDecimal.valueOf(number));
    }

    /** v1 - v2, rounded half up to scale decimals. */
    public static double subtract(String v1, String v2, int scale) {
        // A null or non-numeric argument throws here, unlike in the format methods.
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** v1 / v2, rounded half up to scale decimals. */
    public static double divide(String v1, String v2, int scale) {
        return new BigDecimal(v1).divide(new BigDecimal(v2), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private static BigDecimal toBigDecimal(String numStr) {
        try {
            // Blanks at either end are trimmed. Null or bad text is caught and gives zero.
            return new BigDecimal(numStr.trim());
        } catch (Exception e) {
            e.printStackTrace();
            return BigDecimal.ZERO;
        }
    }

    private static String stripZeros(BigDecimal value) {
        // A value that rounds to zero, such as 0.004, is returned as "0" directly, whatever its
        // scale. toPlainString avoids exponent notation, so 500.00, which strips to 5E+2, prints
        // as "500".
        BigDecimal scaled = value.setScale(2, BigDecimal.ROUND_HALF_UP);
        if (scaled.signum() == 0) {
            return "0";
        }
        return scaled.stripTrailingZeros().toPlainString();
    }

    /**
     * Operation codes for calculate. Any other value makes calculate throw.
     */
    public static final int OP_ADD = 0;
    public static final int OP_SUBTRACT = 1;
    public static final int OP_MULTIPLY = 2;
    public static final int OP_DIVIDE = 3;

    public @interface Operation {

    }

    /**
     * Add, subtract and multiply are exact in BigDecimal and lose precision only in the final
     * doubleValue.
     */
    public static double calculate(String v1, String v2, @Operation int operation) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        switch (operation) {
            case OP_ADD:
                return b1.add(b2).doubleValue();
            case OP_SUBTRACT:
                return b1.subtract(b2).doubleValue();
            case OP_MULTIPLY:
                return b1.multiply(b2).doubleValue();
            case OP_DIVIDE:
                // A zero of any scale, such as "0.00", is rejected before dividing.
                if (b2.doubleValue() == 0) {
                    throw new RuntimeException("The divisor cannot be 0");
                }
                // The quotient is rounded half up to four decimals: "1" and "3" give 0.3333, and
                // "2" and "3" give 0.6667.
                return b1.divide(b2, 4, BigDecimal.ROUND_HALF_UP).doubleValue();
            default:
                throw new RuntimeException("not support Operation");
        }
    }
}
