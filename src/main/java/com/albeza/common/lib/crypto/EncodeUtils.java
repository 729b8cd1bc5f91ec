/*
 * Turns text into single-line Base64 of its UTF-8 bytes; a null text throws a
 * NullPointerException.
 */
package com.albeza.common.lib.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 of a text's UTF-8 bytes.
 */
public final class EncodeUtils {

    private EncodeUtils() {
    }

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
