/*
 * Pins the strings PriceFormatter and NumberUtils give for prices in 万 and amounts in 元. Inputs
 * arrive either as text from the server or as doubles worked out on screen, and the results drop
 * trailing zeros and round halves up. Each bad, blank or non-positive input has a fixed answer: an
 * empty string that lets a caller hide the row, or a zero.
 */
package com.cyravan.maiwo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * How prices (万) and amounts (元) are shown and sent: PriceFormatter for guide prices and the
 * price checks of the forms, NumberUtils for the order, advance-money and release screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MoneyFormattingTest {

    @Test
    public void guidePriceShowsTwoDecimalsAtMostInWan() {
        // "25.9800" loses its trailing zeros; true adds the 指导价 label, while false gives the bare
        // number with 万, as in "30万".
        assertEquals("指导价：25.98万", PriceFormatter.formatGuidePrice("25.9800", true));
        assertEquals("30万", PriceFormatter.formatPrice("30.00", false));
        // The double overload rounds half up to two decimals: 12.345 becomes 12.35.
        assertEquals("12.35万", PriceFormatter.formatPrice(12.345, false));
    }

    @Test
    public void missingOrBadGuidePriceHidesTheRow() {
        // Empty, null, zero, non-numeric and negative prices all give "", so an empty result means
        // the row is hidden.
        assertEquals("", PriceFormatter.formatPrice("", true));
        assertEquals("", PriceFormatter.formatPrice((String) null, true));
        assertEquals("", PriceFormatter.formatPrice("0", true));
        assertEquals("", PriceFormatter.formatPrice("abc", true));
        assertEquals("", PriceFormatter.formatPrice("-3", true));
    }

    @Test
    public void priceInputChecks() {
        assertTrue(PriceFormatter.isNumeric("12.5"));
        // A trailing point or an exponent is not numeric; isValidPrice also needs a value above
        // zero, so "0.01" passes and "0.00" does not.
        assertFalse(PriceFormatter.isNumeric("1."));
        assertFalse(PriceFormatter.isNumeric("1e3"));
        assertTrue(PriceFormatter.isValidPrice("0.01"));
        assertFalse(PriceFormatter.isValidPrice("0.00"));
    }

    @Test
    public void amountsDropTrailingZerosAndRoundHalfUp() {
        // The same rule holds across these helpers: trailing zeros go, whole values lose the
        // point, and "0.00" becomes "0".
        assertEquals("500", NumberUtils.formatNumber("500.00"));
        assertEquals("39.6", NumberUtils.formatTenThousand("39.60"));
        assertEquals("12.35", NumberUtils.formatWan("12.345"));
        assertEquals("1500", NumberUtils.formatPrice(500.0 * 3));
        // 500 × 2 / 10000 is 0.1 万, so 39.6 + 0.1 shows as "39.7".
        assertEquals("39.7", NumberUtils.formatWanValue(39.6 + 500 * 2 / 10000.0));
        assertEquals("2000.5", NumberUtils.formatAmount("2000.50"));
        assertEquals("0", NumberUtils.formatPriceText("0.00"));
    }

    @Test
    public void offeredPercentOfZeroFormatsToZero() {
        // OfferMoneyView leaves the percent unset when it formats to "0"
        assertEquals("0", NumberUtils.formatNumber("" + 0f));
        assertEquals("10", NumberUtils.formatNumber("" + 10f));
    }

    @Test
    public void blankOrBadAmountCountsAsZero() {
        // Blank and null amounts read as zero; a non-number in the two-decimal form gives "0.00".
        assertEquals("0", NumberUtils.formatAmount(""));
        assertEquals("0", NumberUtils.formatAmount(null));
        assertEquals("0.00", NumberUtils.formatTwoDecimals("x"));
    }

    @Test
    public void releasePricesAreSentAsPlainNumbers() {
        assertEquals("25.98", NumberUtils.formatDouble("25.98"));
        // "26.0" goes out as "26", and "25.980" still parses back to 25.98, so trailing zeros are
        // not sent.
        assertEquals("26", NumberUtils.formatDouble("26.0"));
        assertEquals(25.98, Double.parseDouble(NumberUtils.formatDouble("25.980")), 0);
    }

    @Test
    public void groupBuyDropAndPictureRatio() {
        // guide 25.98万, group price 22.36万: 直降 3.6万
        assertEquals(3.6, NumberUtils.subtract("25.98", "22.36", 1), 0);
        assertEquals("3.6", NumberUtils.format(NumberUtils.subtract("25.98", "22.36", 1)));
        // The scale is 3: 1080 / 1920 = 0.5625, given as 0.563, so the half is rounded up.
        assertEquals(0.563, NumberUtils.divide("1080", "1920", 3), 0);
    }

    @Test
    public void fixedDecimalFormats() {
        // The fixed formats pad with zeros, and formatWholeNumber drops the fraction, so 12.3
        // gives "12".
        assertEquals("12.30", NumberUtils.formatTwoDecimals(12.3));
        assertEquals("12.300", NumberUtils.formatThreeDecimals("12.3"));
        assertEquals("12", NumberUtils.formatWholeNumber("12.3"));
    }
}
