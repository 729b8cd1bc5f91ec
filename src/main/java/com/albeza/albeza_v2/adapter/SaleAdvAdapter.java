/*
 * Supplies banner views to CustomDisplayView. Each banner gets a new center-cropped ImageView
 * loaded by Glide. A click on a banner with an http or https link opens that link in
 * WebViewActivity through ARouter; other clicks do nothing.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.albeza.albeza_v2.bean.BannerInfo;
import com.albeza.albeza_v2_yunsbhb.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;

/**
 * Home banners: the banner's picture; a tap on one with a web link opens it.
 */
public class SaleAdvAdapter extends com.albeza.albeza_v2.ui.view.CustomDisplayView.DisplayAdapter<BannerInfo.DataBean> {

    public SaleAdvAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(ViewGroup parent, BannerInfo.DataBean item, int position) {
        // A new view on every call; no view is reused.
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getImg_url()).placeholder(R.mipmap.sytz).into(image);
        return image;
    }

    @Override
    public void onItemClick(View view, BannerInfo.DataBean item, int position) {
        // isNetworkUrl accepts only http and https urls. A null or empty link, or any other
        // scheme, makes the tap do nothing.
        if (!URLUtil.isNetworkUrl(item.getLink())) {
            return;
        }
        Bundle extras = new Bundle();
        // These extra keys must match the ones the web page screen reads.
        extras.putString("title", "详情");
        extras.putString("intent_flag", "news_center");
        extras.putString("link", item.getLink());
        // The route must match the path registered for WebViewActivity, or the navigation finds no
        // target.
        ARouter.getInstance().build("/config/path/WebViewActivity").with(extras).navigation(mContext);
    }
}
