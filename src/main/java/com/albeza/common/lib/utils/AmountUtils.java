/*
 * Amounts given as text or doubles are turned into BigDecimal, rounded to two places half up, and
 * printed as plain decimal text or grouped display text. Fen values are shifted two places to
 * become yuan. Text goes through toDecimal, which turns empty or unparseable text into zero
 * instead of throwing.
 */
package com.albeza.common.lib.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Money amounts as text: two decimals, rounded half up; an empty or non-numeric amount counts as 0.
 */
public final class AmountUtils {
    /**
     * US symbols keep '.' as the decimal point and ',' as the separator whatever the device
     * locale.
     */
    private static final DecimalFormatSymbols SYMBOLS = DecimalFormatSymbols.getInstance(Locale.US);

    private AmountUtils() {
    }

    /**
     * "1234.5" gives "1234.50".
     */
    public static String formatAmount(String amount) {
        return toDecimal(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatAmount(double amount) {
        // valueOf goes through the double's shortest text, so 1.005 rounds to 1.01 rather than the
        // 1.00 its exact binary value would give.
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * With thousands separators: "1234567.8" gives "1,234,567.80".
     */
    public static String toDisplayAmount(String amount) {
        // The value is already at two places, so the format's own rounding never changes it.
        return new DecimalFormat("#,##0.00", SYMBOLS).format(toDecimal(amount).setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * An amount in fen as yuan: "12345" gives "123.45".
     */
    public static String toYuan(String fen) {
        return toDecimal(fen).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String toYuan(double fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static double parse(String amount) {
        return toDecimal(amount).doubleValue();
    }

    /**
     * Whether the text is a plain non-negative number, such as "12" or "12.5".
     */
    public static boolean isNumeric(String text) {
        // Signs, grouping commas and a bare point all fail: "-1", "1,000", ".5" and "1." give
        // false.
        return text != null && text.matches("\\d+(\\.\\d+)?");
    }

    private static BigDecimal toDecimal(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return BigDecimal.ZERO;
        }
        try {
            // Commas are stripped so display text parses back: "1,234.5" gives 1234.5.
            return new BigDecimal(amount.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
