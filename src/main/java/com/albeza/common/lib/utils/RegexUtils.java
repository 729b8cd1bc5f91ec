/*
 * Wraps Pattern.matches, compiling the regex on each call, so the pattern must match the entire
 * input and not just part of it.
 */
package com.albeza.common.lib.utils;

import java.util.regex.Pattern;

/**
 * Whole-text matching of input against a pattern.
 */
public final class RegexUtils {

    private RegexUtils() {
    }

    /**
     * Whether the whole input matches the regex; null input never matches.
     */
    public static boolean matches(String input, String regex) {
        return input != null && Pattern.matches(regex, input);
    }
}
