/*
 * Gives the MD5 of a text's UTF-8 bytes as 32 lower-case hex digits, and returns null rather than
 * throwing for null input.
 */
package com.albeza.common.lib.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a text, as lower-case hex; null for null.
 */
public final class Md5Utils {

    private Md5Utils() {
    }

    public static String md5(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // 16 digest bytes at two hex digits each fill exactly 32 characters.
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // b & 0xff keeps a negative byte such as -1 from printing with a sign, so it gives
                // "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
