/*
 * The Builder collects the URL, the target name and an optional listener. download then runs on a
 * single background thread: it asks Glide for the file through its download cache, copies that
 * file into the download folder, and posts the result back to the main thread. Any failure along
 * the way is reported with a toast instead of the listener.
 */
package com.albeza.common.lib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads a file (through Glide's cache) into the download folder under the given name:
 * ImageLoader.with(context).setUrl(url).setFileName(name).listener(l).build().download().
 * The listener hears the name; without a listener the user is told where the file went.
 */
public final class ImageLoader {
    /**
     * One shared thread runs downloads one after another, in the order they were started.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private final Builder builder;

    public interface OnDownloadListener {
        /**
         * The file's name in the download folder; called on the main thread.
         */
        void onDownloaded(String fileName);
    }

    private ImageLoader(Builder builder) {
        this.builder = builder;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public void download() {
        // The application context is captured, so a download that outlives its screen does not
        // hold that activity.
        final Context context = builder.context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                // get() blocks until Glide has the file, which is why this runs on the executor
                // and never on the main thread.
                File cached = Glide.with(context).downloadOnly().load(builder.url).submit().get();
                File dir = new File(StorageUtils.DOWNLOAD_PATH);
                dir.mkdirs();
                // An existing file with the same name is overwritten by the copy.
                final File target = new File(dir, builder.fileName);
                copy(cached, target);
                main.post(() -> {
                    if (builder.listener != null) {
                        builder.listener.onDownloaded(builder.fileName);
                    } else {
                        ToastUtils.show("文件已保存到" + target.getAbsolutePath());
                    }
                });
            } catch (Exception e) {
                // Every exception in the fetch, the folder setup or the copy ends here, so the
                // listener is never called on failure.
                main.post(() -> ToastUtils.show("下载失败"));
            }
        });
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            // The loop stops at end of stream, where read returns -1.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    public static final class Builder {
        private final Context context;
        private String url;
        private String fileName;
        private OnDownloadListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder listener(OnDownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public ImageLoader build() {
            return new ImageLoader(this);
        }
    }
}
