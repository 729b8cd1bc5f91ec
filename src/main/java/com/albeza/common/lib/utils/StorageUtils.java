/*
 * Resolves one storage root when the class loads and derives the download folder from it, so path
 * checks and screenshot saving in this package share the same base. decodeBitmap reads an image
 * twice through read(): first only its bounds, to choose a power-of-two sample size, then its
 * pixels. read() tries the content uri first and falls back to the file, so either source alone is
 * enough.
 */
package com.albeza.common.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's storage folder (its external files folder, or its internal one when there is no
 * external storage) and images read from it at a size fit for the screen.
 */
public final class StorageUtils {
    /**
     * Computed once at class load; later changes in storage state do not move it.
     */
    public static final String ROOT_PATH = rootPath();
    /** Where downloaded files go. */
    static final String DOWNLOAD_PATH = ROOT_PATH + "/albeza_v2";
    private static final int MAX_SIDE = 1280;

    private StorageUtils() {
    }

    private static String rootPath() {
        try {
            Context context = DoubleListUtils.getContext();
            File dir = context.getExternalFilesDir(null);
            return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
        } catch (IllegalStateException e) {
            // When getting the context throws IllegalStateException, the root falls back to the
            // shared external storage directory.
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
    }

    /**
     * Whether a file exists at the path, or, for a bare name, in the download folder.
     */
    public static boolean isFileExists(String path) {
        File file = new File(path);
        // A relative name such as "a.png" is looked up as DOWNLOAD_PATH/a.png; an absolute path is
        // checked as given.
        return (file.isAbsolute() ? file : new File(DOWNLOAD_PATH, path)).exists();
    }

    /**
     * Deletes the folder and all it holds.
     */
    public static void deleteDir(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        // listFiles() returns null for a plain file or an unreadable folder, so the recursion
        // stops there and deletes the file itself. Failed deletes are not reported.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * The image at the uri (or, failing that, in the file), scaled down so neither side exceeds
     * 1280 pixels; null when it cannot be read.
     */
    public static Bitmap decodeBitmap(Context context, Uri uri, File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        read(context, uri, file, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits. For a 4000 x 3000 image: 4000/1 =
        // 4000, 4000/2 = 2000, 4000/4 = 1000, so inSampleSize ends at 4. If the bounds could not
        // be read, the sizes stay at or below zero and the size stays 1.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        return read(context, uri, file, options);
    }

    private static Bitmap read(Context context, Uri uri, File file, BitmapFactory.Options options) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            // In bounds-only mode decodeStream returns null even on success, so a positive
            // outWidth counts as success. In any other case a null bitmap falls through to the
            // file.
            if (bitmap != null || options.inJustDecodeBounds && options.outWidth > 0) {
                return bitmap;
            }
        } catch (IOException | RuntimeException ignored) {
        }
        return file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }
}
