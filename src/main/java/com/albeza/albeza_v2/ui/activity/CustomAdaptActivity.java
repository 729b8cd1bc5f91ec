/*
 * Shows a static screen titled "Android 屏幕适配方案", using the activity_custom_adapt layout and the
 * unify_bg bar colour. The view, data and permission callbacks are all empty, so the screen does
 * nothing beyond showing its layout.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.base.BaseActivity;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.List;

@Route(path = "/config/path/activity_custom_adapt")
public class CustomAdaptActivity extends BaseActivity {

    @Override
    protected int getBarColorId() {
        return R.color.unify_bg;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_custom_adapt;
    }

    @Override
    protected String setTitle() {
        return "Android 屏幕适配方案";
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void setupData() {
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }
}
