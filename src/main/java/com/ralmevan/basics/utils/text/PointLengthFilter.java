package com.ralmevan.basics.utils.text;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for amounts: refuses typing that would leave more than the given number of digits
 * after the decimal point.
 */
public class PointLengthFilter implements InputFilter {

    private final int decimalDigits;

    public PointLengthFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        if (point >= 0 && result.length() - point - 1 > decimalDigits) {
            return "";
        }
        return null;
    }
}
