/*
 * Saves one image to shared storage in the background. A Builder gathers a bitmap or a URL, a
 * folder and a callback, build() fixes them in an ImageSaver, and save() does the work on a new
 * thread: a given bitmap wins over the URL, otherwise load() fetches or decodes it, write() stores
 * it as a full-quality JPEG, and a media-scanner broadcast adds the file to the gallery. Whatever
 * the outcome, the callback is posted to the main thread.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Saves a bitmap, or an image loaded from a URL (http(s) or data:), as a JPEG under Pictures/&lt;folder&gt; and adds it to the gallery.
 */
public final class ImageSaver {

    private static final String DEFAULT_FOLDER = "albeza_images";

    private final Context context;
    private final Bitmap bitmap;
    private final String url;
    private final String folder;
    private final SaveCallback callback;
    /**
     * Bound to the main looper, so results reach the main thread whichever thread built the saver.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageSaver(Builder builder) {
        // The application context is kept so the worker thread doesn't hold on to an Activity.
        context = builder.context.getApplicationContext();
        bitmap = builder.bitmap;
        url = builder.url;
        folder = builder.folder == null ? DEFAULT_FOLDER : builder.folder;
        callback = builder.callback;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * Loads and writes on a worker thread; the callback is answered on the main thread.
     */
    public void save() {
        // Each call starts its own thread; the saver keeps no state between saves, so save() may
        // be called again.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap image = bitmap != null ? bitmap : load(url);
                    if (image == null) {
                        fail("图片保存失败");
                        return;
                    }
                    final File file = write(image);
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSuccess("图片已保存至" + file.getAbsolutePath());
                            }
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    fail("图片保存失败");
                }
            }
        }, "ImageSaver").start();
    }

    private void fail(final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(message);
                }
            }
        });
    }

    private static Bitmap load(String url) throws IOException {
        if (url == null || url.isEmpty()) {
            return null;
        }
        if (url.startsWith("data:")) {
            // Everything after the first comma is taken as Base64 data; with no comma, indexOf
            // gives -1 and the whole string is decoded. decodeByteArray returns null for bytes
            // that aren't an image, which save() reports as a failure.
            byte[] bytes = Base64.decode(url.substring(url.indexOf(',') + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Fifteen-second connect and read timeouts; on an HTTP error status getInputStream throws
        // an IOException, and the connection is closed either way.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try (InputStream in = connection.getInputStream()) {
            return BitmapFactory.decodeStream(in);
        } finally {
            connection.disconnect();
        }
    }

    private File write(Bitmap image) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
        // An existing folder is reused; one that can't be created fails the save.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // The file name carries the current time in milliseconds.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting; try-with-resources closes the stream even
            // when encoding fails.
            if (!image.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("cannot encode " + file);
            }
        }
        return file;
    }

    /**
     * Collects what to save; url/load, folder/setFolderName and callback/setCallback are the same settings.
     */
    public static final class Builder {
        private final Context context;
        private Bitmap bitmap;
        private String url;
        private String folder;
        private SaveCallback callback;

        /**
         * The context is stored as given and reduced to the application context only when the
         * ImageSaver is built.
         */
        private Builder(Context context) {
            this.context = context;
        }

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder load(String url) {
            this.url = url;
            return this;
        }

        public Builder url(String url) {
            return load(url);
        }

        public Builder setFolderName(String folder) {
            this.folder = folder;
            return this;
        }

        public Builder folder(String folder) {
            return setFolderName(folder);
        }

        public Builder setCallback(SaveCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder callback(SaveCallback callback) {
            return setCallback(callback);
        }

        /**
         * With neither a bitmap nor a URL the saver still builds, and save() reports a failure.
         */
        public ImageSaver build() {
            return new ImageSaver(this);
        }
    }

    /**
     * Outcome with a message to show. Override one success and one failure hook: onSuccess passes
     * on to onSaveSuccess, onFailure to onFailed and onFailed to onSaveFailed.
     */
    public abstract static class SaveCallback {
        public void onSuccess(String message) {
            onSaveSuccess(message);
        }

        public void onSaveSuccess(String message) {
        }

        public void onFailure(String message) {
            onFailed(message);
        }

        public void onFailed(String message) {
            onSaveFailed(message);
        }

        public void onSaveFailed(String message) {
        }
    }
}
