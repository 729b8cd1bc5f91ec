/*
 * A regex accepts a name made of at least one allowed character, a dot and an alphanumeric
 * extension. isImage then compares that extension, ignoring case, with a fixed list.
 */
package com.albeza.common.lib.utils;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Checks on the names of files to upload.
 */
public final class FileUtils {
    private static final String[] IMAGE_TYPES = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};

    private FileUtils() {
    }

    /**
     * A name with no path or reserved characters and an extension, such as "img1.jpg".
     */
    public static boolean isValidFileName(String name) {
        // Dots are allowed before the last one, so "a.b.jpg" passes, while ".jpg" and "photo."
        // fail.
        return !TextUtils.isEmpty(name) && name.matches("[^\\\\/:*?\"<>|]+\\.[A-Za-z0-9]+");
    }

    public static boolean isImage(String name) {
        if (!isValidFileName(name)) {
            return false;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        for (String type : IMAGE_TYPES) {
            if (type.equals(ext)) {
                return true;
            }
        }
        return false;
    }
}
