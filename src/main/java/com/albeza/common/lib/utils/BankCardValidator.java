/*
 * A regex checks the format first, then a checksum is computed over the digits. The card checks
 * are instance methods on a shared instance, while masking is static and validates nothing.
 */
package com.albeza.common.lib.utils;

import android.text.TextUtils;

/**
 * Checks bank card numbers (Luhn) and mainland ID card numbers (18 characters with the check digit
 * of GB 11643), and masks card numbers for display.
 */
public final class BankCardValidator {
    private static final BankCardValidator INSTANCE = new BankCardValidator();
    /**
     * There is one weight for each of the first 17 ID digits; the weighted sum modulo 11 indexes
     * ID_CHECKS, so a remainder of 2 expects 'X'.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECKS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private BankCardValidator() {
    }

    public static BankCardValidator getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the text is 12 to 19 digits that pass the Luhn check.
     */
    public boolean isBankCardValid(String cardNo) {
        if (cardNo == null || !cardNo.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        // Walking from the rightmost digit, every second one is doubled: for "4111111111111111"
        // the 4 becomes 8 and the seven other doubled ones give 2 each, so 8 + 14 + 8 = 30, which
        // passes.
        for (int i = cardNo.length() - 1; i >= 0; i--) {
            int d = cardNo.charAt(i) - '0';
            if (twice) {
                d *= 2;
                // Subtracting 9 adds the digits of the doubled value: 7 doubled is 14, which
                // counts as 5.
                if (d > 9) d -= 9;
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    /**
     * True when the text is not a valid 18-character ID card number.
     */
    public boolean isInvalidIdCard(String idCard) {
        if (idCard == null || !idCard.matches("\\d{17}[0-9Xx]")) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // A lowercase 'x' as the final character is accepted like 'X'.
        return ID_CHECKS[sum % 11] != Character.toUpperCase(idCard.charAt(17));
    }

    /**
     * Keeps the first and last four characters and masks the rest: "6222021234567890" gives
     * "6222********7890". Text of eight characters or fewer comes back as it is.
     */
    public static String formatCardNo(String cardNo) {
        if (TextUtils.isEmpty(cardNo) || cardNo.length() <= 8) {
            return cardNo;
        }
        StringBuilder sb = new StringBuilder(cardNo.substring(0, 4));
        // With nine characters, "123456789" becomes "1234*6789".
        for (int i = 4; i < cardNo.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(cardNo.substring(cardNo.length() - 4)).toString();
    }
}
