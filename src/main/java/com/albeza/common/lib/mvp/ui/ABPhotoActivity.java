/*
 * Gets a picture from the camera or a content picker and saves it to a file for the subclass. The
 * open methods start a system activity with a request code, and onActivityResult uses that code to
 * pick the source. The camera's gallery Uri is kept in the saved state so it survives recreation
 * of the activity while the camera is open.
 */
package com.albeza.common.lib.mvp.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.common.lib.utils.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A screen that takes pictures: openCamera() or openAlbum() gets one, which is copied to
 * {@code <storage>/<getPhotoDirName()>/<photo name>.jpg} and handed to onPhotoResult with a
 * screen-sized bitmap of it. Set the file's name with setPhotoName before opening.
 */
public abstract class ABPhotoActivity<P extends BasePresenter> extends BaseMvpActivity<P> {
    /**
     * The two request codes must differ so onActivityResult can tell a camera result from a picker
     * result.
     */
    private static final int REQUEST_CAMERA = 0x5a01;
    private static final int REQUEST_ALBUM = 0x5a02;
    /**
     * When null, the file is named after the current time in milliseconds.
     */
    private String photoName;
    /**
     * The gallery entry the camera writes into, kept between openCamera and onActivityResult.
     */
    private Uri cameraUri;

    protected abstract void onPhotoResult(File file, Bitmap bitmap);

    /**
     * The folder, under the app's storage folder, that the pictures go to.
     */
    protected String getPhotoDirName() {
        return "albeza_v2";
    }

    public void setPhotoName(String name) {
        this.photoName = name;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the Uri so a result that arrives after recreation still finds the camera's
        // picture.
        cameraUri = savedInstanceState.getParcelable("cameraUri");
    }

    /**
     * Opens the camera; the picture is written to a new gallery entry, or, when the gallery takes
     * none, comes back as the camera's preview.
     */
    public void openCamera() {
        // insert may return null; the intent is then sent without EXTRA_OUTPUT, and the camera
        // returns only a small bitmap in the result's extras.
        cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture would leave an empty gallery entry, so it is deleted.
        if (requestCode == REQUEST_CAMERA && resultCode != RESULT_OK && cameraUri != null) {
            getContentResolver().delete(cameraUri, null, null);
        }
        // && binds tighter than ||, so this returns when the result is not OK or the code is
        // neither of the two request codes.
        if (resultCode != RESULT_OK || requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM) {
            return;
        }
        File dir = new File(StorageUtils.ROOT_PATH, getPhotoDirName());
        // mkdirs reports false when the folder already exists; the result is not needed because a
        // failure shows up as an IOException when the file is written.
        dir.mkdirs();
        File file = new File(dir, (photoName == null ? String.valueOf(System.currentTimeMillis()) : photoName) + ".jpg");
        try {
            // The picker's result Uri is used for the album, the stored gallery Uri for the
            // camera; either may be null.
            Uri source = requestCode == REQUEST_ALBUM ? (data == null ? null : data.getData()) : cameraUri;
            if (source != null) {
                copy(source, file);
            } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            } else {
                showError("未获取到图片");
                return;
            }
        } catch (IOException e) {
            showError("图片保存失败");
            return;
        }
        // Runs only after the file was written successfully; each failure path above returns after
        // showing an error.
        onPhotoResult(file, StorageUtils.decodeBitmap(this, Uri.fromFile(file), file));
    }

    /**
     * Streams the content behind the Uri into the target file, overwriting it. Both streams are
     * closed by try-with-resources, even when an exception is thrown.
     */
    private void copy(Uri source, File target) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(source); OutputStream out = new FileOutputStream(target)) {
            // openInputStream can return null; that becomes an IOException, which the caller
            // reports as a save failure.
            if (in == null) {
                throw new IOException("no stream for " + source);
            }
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop; it cannot return 0
            // here because the buffer is never empty.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
