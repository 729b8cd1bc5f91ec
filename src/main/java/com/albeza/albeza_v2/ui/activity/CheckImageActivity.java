/*
 * Full-screen viewer for one photo. It reads an AcqMerFileInfoModel from the NaturalPhotosInfo
 * extra and loads its file URL with Glide into a zoomable PhotoView. If loading fails, it shows
 * the model's drawable id instead.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.albeza.albeza_v2.bean.AcqMerFileInfoModel;
import com.albeza.albeza_v2_yunsbhb.R;
import com.github.chrisbanes.photoview.PhotoView;

@Route(path = "/image/CheckImageActivity")
public class CheckImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android does not allow window features to be
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_check_image);
        Intent intent = getIntent();
        AcqMerFileInfoModel acqMerFileInfoModel = (AcqMerFileInfoModel) intent.getSerializableExtra("NaturalPhotosInfo");

        String naturalPhotos = acqMerFileInfoModel.getFile_url();
        // Shown in place of the URL image when Glide reports an error.
        int photoId = acqMerFileInfoModel.getDrawableId();

        PhotoView photoView = (PhotoView) findViewById(R.id.photo_view);
        ((RequestBuilder) Glide.with(CheckImageActivity.this)
                .load(naturalPhotos)
                .error(photoId))
                .into(photoView);
    }
}
