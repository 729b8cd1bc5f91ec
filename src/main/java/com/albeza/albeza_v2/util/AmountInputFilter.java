/*
 * Accepts or rejects an edit by checking the whole text the field would hold after it, built from
 * the part before the edit, the new characters and the part after.
 */
package com.albeza.albeza_v2.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets an amount field take only a number with at most two decimals and no leading zeros, e.g. "12.34".
 */
public class AmountInputFilter implements InputFilter {

    private static final int DECIMALS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        // Digits with at most one dot; any other character, or a second dot, rejects the typed
        // text.
        if (!result.matches("\\d*(\\.\\d*)?")) {
            return "";
        }
        int dot = result.indexOf('.');
        if (dot == 0) {
            // A leading dot is read as "0.", so typing "." gives "0."
            return dstart == 0 && end > start ? "0" + source.subSequence(start, end) : "";
        }
        // For example "12.345" has three digits after the dot and is refused, while "12." and
        // "12.3" pass.
        if (dot > 0 && result.length() - dot - 1 > DECIMALS) {
            return "";
        }
        String integer = dot < 0 ? result : result.substring(0, dot);
        // A zero may start the number only on its own or before the dot: "0.5" passes, "05" is
        // refused.
        if (integer.length() > 1 && integer.startsWith("0")) {
            return "";
        }
        return null;
    }
}
