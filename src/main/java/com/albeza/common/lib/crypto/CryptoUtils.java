/*
 * Encrypts a password with CipherUtils under the key held in PASSWORD_KEY, giving Base64 text.
 */
package com.albeza.common.lib.crypto;

/**
 * Encrypts a password before it is sent.
 */
public final class CryptoUtils {
    private static final String PASSWORD_KEY = "YOUR_PASSWORD_KEY";

    private CryptoUtils() {
    }

    public static String encrypt(String plain) {
        return CipherUtils.encrypt(PASSWORD_KEY, plain);
    }
}
