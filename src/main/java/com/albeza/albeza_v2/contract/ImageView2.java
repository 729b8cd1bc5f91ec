/*
 * View contract for the image request: showImage receives the raw bytes, and onImageLoadFailed
 * follows a failed request.
 */
package com.albeza.albeza_v2.contract;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface ImageView2 extends BaseModel {

    void onImageLoadFailed();

    void showImage(byte[] data);
}
