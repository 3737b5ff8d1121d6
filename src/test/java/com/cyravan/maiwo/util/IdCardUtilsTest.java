/*
 * Checks the validators of IdCardUtils with plain JUnit and no Android runtime: mobile numbers,
 * 18- and 15-digit identity numbers, and bank-card numbers. Each is fed valid samples, then single
 * changes that must fail. For isMobile, isValidIdCard and isBankCard the checks include null,
 * which each must answer with false.
 */
package com.cyravan.maiwo.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The identity checks of the advance-money, pick-up, login and booking forms.
 */
public class IdCardUtilsTest {

    @Test
    public void mobileIsElevenDigitsFromThirteenOn() {
        assertTrue(IdCardUtils.isMobile("13812345678"));
        assertTrue(IdCardUtils.isMobile("19912345678"));
        // "128" fails while "138" and "199" pass, so the second digit decides; too short, too
        // long, a letter, empty and null all fail too.
        assertFalse(IdCardUtils.isMobile("12812345678"));
        assertFalse(IdCardUtils.isMobile("1381234567"));
        assertFalse(IdCardUtils.isMobile("138123456789"));
        assertFalse(IdCardUtils.isMobile("1381234567a"));
        assertFalse(IdCardUtils.isMobile(""));
        assertFalse(IdCardUtils.isMobile(null));
    }

    @Test
    public void idCardNeedsItsCheckCharacter() {
        assertTrue(IdCardUtils.isValidIdCard("11010519491231002X"));
        // The check character X is accepted in lower case as well.
        assertTrue(IdCardUtils.isValidIdCard("11010519491231002x"));
        assertTrue(IdCardUtils.isIdCard("440524188001010014"));
        // The same seventeen digits with check character 1 instead of X fail.
        assertFalse(IdCardUtils.isValidIdCard("110105194912310021"));
        assertFalse(IdCardUtils.isIdCard("440524188001010015"));
    }

    @Test
    public void idCardNeedsARealBirthDate() {
        // check character right for the digits, but February 30th
        assertFalse(IdCardUtils.isValidIdCard("110105194902300020"));
        // A 15-digit number carries its birth date as two digits each of year, month and day:
        // 491231 passes, while month 13 fails, and 16 digits match neither length.
        assertTrue(IdCardUtils.isValidIdCard("110105491231002"));
        assertFalse(IdCardUtils.isValidIdCard("110105491331002"));
        assertFalse(IdCardUtils.isValidIdCard("1101051949123100"));
        assertFalse(IdCardUtils.isValidIdCard(null));
    }

    @Test
    public void bankCardPassesLuhn() {
        assertTrue(IdCardUtils.isBankCard("6222020200112233446"));
        assertTrue(IdCardUtils.isBankCard("4111111111111111"));
        // Changing the last digit of 4111111111111111 from 1 to 2 breaks the Luhn sum; a 14-digit
        // number and one with spaces fail as well.
        assertFalse(IdCardUtils.isBankCard("4111111111111112"));
        assertFalse(IdCardUtils.isBankCard("41111111111111"));
        assertFalse(IdCardUtils.isBankCard("4111 1111 1111 1111"));
        assertFalse(IdCardUtils.isBankCard(null));
    }
}
