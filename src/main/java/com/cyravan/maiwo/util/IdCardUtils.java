package com.cyravan.maiwo.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks of the identity fields in the forms: mainland mobile numbers, resident ID card numbers
 * and bank card numbers.
 */
public class IdCardUtils {

    /** 11 digits, a 1 and then 3 to 9: 13812345678. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_18 = Pattern.compile("^\\d{17}[0-9Xx]$");
    private static final Pattern ID_15 = Pattern.compile("^\\d{15}$");
    private static final Pattern BANK_CARD = Pattern.compile("^\\d{15,19}$");

    /** Weights of the first 17 digits, and the check character for each sum mod 11. */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * An 18-character number needs a real birth date (digits 7 to 14) and the right check
     * character (x counts as X); a 15-digit number of the old cards needs a real 19yyMMdd date.
     */
    public static boolean isValidIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim();
        if (ID_18.matcher(id).matches()) {
            if (!isDate(id.substring(6, 14))) {
                return false;
            }
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            return Character.toUpperCase(id.charAt(17)) == CHECK_CODES[sum % 11];
        }
        if (ID_15.matcher(id).matches()) {
            return isDate("19" + id.substring(6, 12));
        }
        return false;
    }

    public static boolean isIdCard(String idCard) {
        return isValidIdCard(idCard);
    }

    /** 15 to 19 digits whose last digit is the Luhn check digit of the others. */
    public static boolean isBankCard(String cardNumber) {
        if (cardNumber == null) {
            return false;
        }
        String number = cardNumber.trim();
        if (!BANK_CARD.matcher(number).matches()) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            format.parse(yyyyMMdd);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
