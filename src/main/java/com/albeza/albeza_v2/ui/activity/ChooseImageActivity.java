/*
 * Screen for capturing one document image. It receives an item description in the bundle and shows
 * either the stored image or a sample drawable. The user can take a photo or, unless the item
 * forbids it, pick one from the album. Camera and album handling come from ABPhotoActivity; once
 * it hands a file to onPhotoResult, the path and the File go back to the caller and the screen
 * closes.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.ABPhotoActivity;
import com.albeza.common.lib.utils.StorageUtils;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import java.io.File;

/**
 * 证件拍照
 */
@Route(path = "/PapersInfoAct/ChooseImageActivity")
public class ChooseImageActivity extends ABPhotoActivity implements View.OnClickListener {
    @BindView(R.id.iv_image)
    ImageView imageView;// 图片
    @BindView(R.id.btn_camrea)
    Button btn_camrea;// 拍照
    @BindView(R.id.btn_album)
    Button btn_album;// 相册
    @BindView(R.id.tv_remark_title)
    TextView tv_remark_title;// 备注title
    @BindView(R.id.tv_remark)
    TextView tv_remark;// 备注内容

    private ServiceInfo.DataBean.AddRequireItemBean itemBean;

    /**
     * drawableIds and itemCodes are parallel: the sample for item code itemCodes[i] is
     * drawableIds[i], so both arrays must keep the same length and order.
     */
    private int[] drawableIds = new int[]{R.mipmap.sfzzm, R.mipmap.sfzfm, R.mipmap.scsfz,
            R.mipmap.yhkzm, R.mipmap.yyzzsmj, R.mipmap.mtz2, R.mipmap.dnz2, R.mipmap.htyz};
    private int[] itemCodes = new int[]{9, 10, 8, 11, 12, 13, 14, 16};
    private String filePath;// 图片存储路径
    private int itemId;// 资料编号

    @Override
    protected int getContentView() {
        return R.layout.activity_choose_image;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected String setTitle() {
        return "证件资料";
    }

    @Override
    protected void initData() {
        // 获取item 对象
        itemBean = (ServiceInfo.DataBean.AddRequireItemBean) bundle.getSerializable("KEY_PAPERS_FILE");
        if ("1".equals(itemBean.getPhoto())) { // 只允许拍照、不能相册
            btn_album.setVisibility(View.GONE);
        }
        setTitle(itemBean.getItemName());
        tv_remark_title.setText(itemBean.getItemName() + "说明：");
        tv_remark.setText(itemBean.getRemark());

        // The item id must be numeric, since Integer.parseInt throws on anything else.
        itemId = Integer.parseInt(itemBean.getItemId());
        filePath = itemBean.getFilePath();
        // An existing file path shows the earlier photo; otherwise the sample image for this item
        // is shown.
        if (!TextUtils.isEmpty(filePath)) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(filePath));
        } else {
            imageView.setImageResource(findDrawableRes(itemId));
        }
    }

    @Override
    protected void eventOnClick() {
        btn_camrea.setOnClickListener(this);
        btn_album.setOnClickListener(this);
    }

    /**
     * Linear search for itemId in itemCodes. For example, 11 is at index 3 and gives
     * R.mipmap.yhkzm, while an unlisted id such as 15 falls back to the first sample.
     */
    private int findDrawableRes(int itemId) {
        int itemLen = itemCodes.length;
        for (int index = 0; index < itemLen; index++) {
            if (itemId == itemCodes[index]) {
                return drawableIds[index];
            }
        }
        return drawableIds[0];
    }

    @Override
    public void onClick(View v) {
        // The photo name is set to the item id before either source opens, so each item writes
        // under its own name.
        setPhotoName(itemBean.getItemId()); // 设置拍照、相册的文件名
        switch (v.getId()) {
            case R.id.btn_camrea: // 调用拍照
                openCamera();
                break;
            case R.id.btn_album:// 调用相册
                openAlbum();
                break;
        }
    }

    /**
     * 拍照、相册选取完成后的回调
     */
    @Override
    protected void onPhotoResult(File mFile, Bitmap mBitmap) {
        // The preview is decoded again from the file. A null bitmap skips the preview, but the
        // file is still returned.
        if (null != mBitmap) {
            imageView.setImageBitmap(StorageUtils.decodeBitmap(ChooseImageActivity.this, Uri.fromFile(mFile), mFile));
        }
        Log.d("filePath", "相册读取路径：" + filePath);
        Intent intent = new Intent();
        // Both the absolute path and the File itself are returned, under filePath and imgFile.
        intent.putExtra("filePath", mFile.getAbsolutePath());
        intent.putExtra("imgFile", mFile);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected String getPhotoDirName() {
        // Directory name handed to ABPhotoActivity for the photos it stores.
        return "albeza_agentV2";
    }
}
