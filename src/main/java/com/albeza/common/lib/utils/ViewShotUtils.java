/*
 * saveView builds on captureView. It renders the view into an ARGB bitmap and writes it under
 * StorageUtils.DOWNLOAD_PATH with a time-stamped name. It then broadcasts a media scan and reports
 * the file, or a failure, through ShotCallback on the calling thread.
 */
package com.albeza.common.lib.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures of views: as a bitmap, or saved as a PNG in the download folder.
 */
public final class ViewShotUtils {

    public interface ShotCallback {
        void onSaveSuccess(File imageFile);

        void onSaveFailed(String reason);
    }

    private ViewShotUtils() {
    }

    /**
     * The view as drawn on screen, on a white background; a view not laid out yet is laid out at
     * the screen's width first.
     */
    public static Bitmap captureView(Activity activity, View view) {
        // A view not laid out yet is measured at exactly the screen width and with unbounded
        // height, so a long view is captured at its full content height.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int width = View.MeasureSpec.makeMeasureSpec(ActivityUtils.getScreenWidth(activity), View.MeasureSpec.EXACTLY);
            view.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Bitmap sides must be positive, so a view that still measures 0 gets a 1-pixel side
        // instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills white first so transparent parts of the view come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the view's picture and tells the gallery about it.
     */
    public static void saveView(Activity activity, View view, ShotCallback callback) {
        File dir = new File(StorageUtils.DOWNLOAD_PATH);
        File file = new File(dir, "shot_" + System.currentTimeMillis() + ".png");
        try {
            Bitmap bitmap = captureView(activity, view);
            // The result of mkdirs is not checked. A missing folder shows up as an IOException
            // from the stream and reaches onSaveFailed.
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException | RuntimeException e) {
            // Any IOException or runtime failure during capture or writing ends here with a fixed
            // reason string, and no scan broadcast is sent.
            callback.onSaveFailed("保存失败");
            return;
        }
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        callback.onSaveSuccess(file);
    }
}
