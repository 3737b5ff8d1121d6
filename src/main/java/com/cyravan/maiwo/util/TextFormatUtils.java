/*
 * Builds coloured HTML text from font tags and formats Double values with fixed decimals,
 * returning an empty string when formatting fails.
 */
package com.cyravan.maiwo.util;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.text.DecimalFormat;

public class TextFormatUtils {

    /**
     * 处理HTML颜色字体
     *
     * @param colorStr 颜色值,包括#号
     * @param desc     描述
     * @param givenStr 字符串
     * @return Spanned
     */
    @Deprecated
    public static Spanned colorHtml(String colorStr, String desc, String givenStr) {
        return Html.fromHtml(desc + "<font color='" + colorStr + "'>" + givenStr + "</font>");
    }

    public static String formatThreeDecimals(Double in) {
        DecimalFormat df = new DecimalFormat("#0.000");
        try {
            // DecimalFormat throws for a null Double, so null gives "". The value 2.5 gives
            // "2.500".
            return df.format(in);
        } catch (Exception e) {
            return "";
        }
    }
    public static String formatEightDecimals(Double in) {
        DecimalFormat df = new DecimalFormat("#0.00000000");
        try {
            return df.format(in);
        } catch (Exception e) {
            return "";
        }
    }

    public static Spanned buildColoredHtml(String... args) {
        StringBuilder html = new StringBuilder();
        // Arguments are read as colour and text pairs; an odd trailing argument is ignored, and no
        // arguments give empty text. ("#ff0000", "A", "#0000ff", "B") gives "A" in red followed by
        // "B" in blue.
        for (int i = 0; i < args.length - 1; i += 2) {
            html.append("<font color='" + args[i] + "'>" + args[i + 1] + "</font>");
        }
        return Html.fromHtml(html.toString());
    }

    /** Two coloured texts in a row. */
    public static Spanned colorHtml(String color1, String text1, String color2, String text2) {
        return buildColoredHtml(color1, text1, color2, text2);
    }

    /** Three coloured texts in a row. */
    public static Spanned buildTripleColoredHtml(String color1, String text1, String color2, String text2,
                                                 String color3, String text3) {
        return buildColoredHtml(color1, text1, color2, text2, color3, text3);
    }

    public static String blankIfZero(String val) {
        // Only these exact texts are blanked: null, empty, "0", "0.0" and "null" in any case;
        // "0.00" is returned unchanged. isEmpty runs first, so toLowerCase never sees null.
        return TextUtils.isEmpty(val) || "0".equals(val) || "0.0".equals(val) || "null".equals(val.toLowerCase()) ? "" : val;
    }

    public static String formatTwoDecimals(Double in) {
        DecimalFormat df = new DecimalFormat("#0.00");
        try {
            return df.format(in);
        } catch (Exception e) {
            return "";
        }
    }
}
