/*
 * Fetches an image from a CaptchaPresenter and hands the raw bytes to an ImageView2. pause starts
 * the request. On success the response body is drained by readStream and passed to showImage; on
 * failure the message is shown and then onImageLoadFailed is called. decodeBitmap converts such
 * bytes into a Bitmap.
 */
package com.albeza.albeza_v2.contract;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.ResponseBody;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.callback2.Callbacks.OnPause;
import com.albeza.albeza_v2.model.common.CaptchaPresenter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ImagePresenter extends BasePresenter<ImageView2> implements OnPause {
    @Override
    public void pause() {
        if(!isViewAttached()) return;

        imageApi = new CaptchaPresenter(mView);
        imageApi.onResult(new ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(String msgId, ResponseBody responseBody) {
                // An exception while reading is caught and printed, so in that case the view
                // receives neither showImage nor onImageLoadFailed.
                try {
                    byte[] data = readStream(responseBody.byteStream());
                    mView.showImage(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msgId, String msg) {
                mView.showError(msg);
                mView.onImageLoadFailed();
            }
        });
    }

    /**
     * Copies the stream into a byte array in 1024-byte chunks until read returns -1. For example,
     * a 2500-byte body is read as 1024, 1024 and 452 bytes. Both streams are closed after the
     * copy.
     */
    public static byte[] readStream(InputStream inputStream) throws Exception {
        byte[] buffer = new byte[1024];
        int len = -1;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        while ((len = inputStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        byte[] data = outStream.toByteArray();
        outStream.close();
        inputStream.close();
        return data;

    }

    //将图片字节数组解析为Bitmap，数组为空时返回null
    private Bitmap decodeBitmap(byte[] base64Data) {
        // BitmapFactory.decodeByteArray itself returns null when the bytes cannot be decoded as an
        // image, so callers can receive null from that path too.
        if (base64Data.length != 0) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(base64Data, 0,
                    base64Data.length);
            return bitmap;

        } else {

            return null;

        }
    }
    private CaptchaPresenter imageApi;
}
