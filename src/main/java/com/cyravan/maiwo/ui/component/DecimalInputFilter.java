package com.cyravan.maiwo.ui.component;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits with at most one point and at most {@code decimalDigits} digits after it.
 * An input that would break the rule is refused (the edit leaves the text as it was); a leading
 * point becomes "0.", and with 0 decimal digits no point is accepted.
 */
public class DecimalInputFilter implements InputFilter {

    private final int decimalDigits;

    public DecimalInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String inserted = source.subSequence(start, end).toString();
        String result = dest.subSequence(0, dstart) + inserted + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (result.equals(".")) {
            return decimalDigits > 0 ? "0." : "";
        }
        int point = result.indexOf('.');
        if (point >= 0) {
            if (decimalDigits <= 0 || result.indexOf('.', point + 1) >= 0) {
                return "";
            }
            if (result.length() - point - 1 > decimalDigits) {
                return "";
            }
        }
        for (int i = 0; i < result.length(); i++) {
            char c = result.charAt(i);
            if (c != '.' && (c < '0' || c > '9')) {
                return "";
            }
        }
        return null;
    }
}
