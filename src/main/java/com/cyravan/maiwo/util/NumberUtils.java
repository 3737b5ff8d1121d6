package com.cyravan.maiwo.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberUtils {

    public static String formatTwoDecimals(double number) {
        DecimalFormat df = new DecimalFormat("0.00");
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
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(number);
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
            number2 = Double.parseDouble(number + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        DecimalFormat df = new DecimalFormat("#");
        return df.format(number2);
    }

    public static final int OP_ADD = 0;
    public static final int OP_SUBTRACT = 1;
    public static final int OP_MULTIPLY = 2;
    public static final int OP_DIVIDE = 3;

    public @interface Operation {

    }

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
                if (b2.doubleValue() == 0) {
                    throw new RuntimeException("The divisor cannot be 0");
                }
                return b1.divide(b2, 4).doubleValue();
            default:
                throw new RuntimeException("not support Operation");
        }
    }
}
