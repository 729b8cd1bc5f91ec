/*
 * Two independent static checks on strings. Null or empty input counts as not Chinese and as
 * length 0.
 */
package com.albeza.common.lib.utils;

import android.text.TextUtils;

/**
 * Checks on names typed by the user.
 */
public final class TextCheckUtils {

    private TextCheckUtils() {
    }

    /**
     * Whether the text is made of Chinese characters only.
     */
    public static boolean isChinese(String text) {
        // Digits, letters, spaces or punctuation anywhere in the text make this false, as does
        // null.
        return !TextUtils.isEmpty(text) && text.matches("[\\u4e00-\\u9fa5]+");
    }

    /**
     * The length counting each non-ASCII character as 2, as in GBK.
     */
    public static int getByteLength(String text) {
        if (text == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            // "ab中" gives 1 + 1 + 2 = 4. Counting is per UTF-16 char, so a surrogate pair adds 4.
            length += text.charAt(i) < 0x80 ? 1 : 2;
        }
        return length;
    }
}
