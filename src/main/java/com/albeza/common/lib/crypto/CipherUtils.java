/*
 * Turns text into Base64 AES cipher text and back, using a key derived from a key text, so the
 * same text always gives the same key. encrypt throws on failure, while decrypt reports every
 * failure as null.
 */
package com.albeza.common.lib.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with a key made from a text (the first 16 bytes of its SHA-256); cipher text is Base64.
 */
public final class CipherUtils {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private CipherUtils() {
    }

    public static String encrypt(String key, String plain) {
        // A null key or plain text throws a NullPointerException, which this catch does not cover.
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keyOf(key));
            // NO_WRAP keeps the output on one line, the same form decrypt expects.
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns null when the key or the text is missing or the text was not made with that key.
     */
    public static String decrypt(String key, String cipherText) {
        if (key == null || cipherText == null || key.isEmpty() || cipherText.isEmpty()) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keyOf(key));
            return new String(cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static SecretKeySpec keyOf(String key) throws GeneralSecurityException {
        // SHA-256 gives 32 bytes, and the first 16 of them make a 128-bit AES key.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
    }
}
