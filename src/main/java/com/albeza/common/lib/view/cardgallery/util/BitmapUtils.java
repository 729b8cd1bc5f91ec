/*
 * Turns Base64 text, bare or as a data URI, into a Bitmap.
 */
package com.albeza.common.lib.view.cardgallery.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

/**
 * Images sent as Base64 text.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Decodes Base64 image data, with or without a "data:image/...;base64," prefix; null when the
     * text is empty or not an image.
     */
    public static Bitmap decodeBse64Image(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        // Only a data: prefix is stripped. For "data:image/png;base64,AAAA" the comma is at index
        // 21 and "AAAA" is decoded; without the prefix, comma is -1 and substring(0) keeps the
        // whole text.
        int comma = data.startsWith("data:") ? data.indexOf(',') : -1;
        try {
            byte[] bytes = Base64.decode(data.substring(comma + 1), Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not an image it can read.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
