/*
 * Promotional poster screen. On start it asks a presenter for poster parameters, then downloads
 * the poster image as a bitmap on a background thread and loads the share page in a WebView.
 * Sharing to WeChat friends or Moments goes through UMeng's ShareAction with that bitmap. It is
 * triggered either by two on-screen buttons or by a popup that opens whenever the page tries to
 * navigate. The right title button saves the image at saveUrl after a storage-permission check
 * with EasyPermissions, and back presses step through WebView history before finishing.
 */
package com.albeza.albeza_v2.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.logger.Logger;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.utils.ViewShotUtils;
import com.albeza.albeza_v2.api.ApiClient;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.CJTParams;
import com.albeza.albeza_v2.income2.CjtParamsPresenter;
import com.albeza.albeza_v2.income2.CjtParamsView;
import com.albeza.albeza_v2.util.ImageSaver;
import com.albeza.albeza_v2.util.PopupHelper;
import com.albeza.albeza_v2_yunsbhb.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 分享助赚界面
 */
@Route(path = "/app/ShareActionActivity")
@PresenterBinding(value = CjtParamsPresenter.class)
public class ShareActionActivity extends BaseMvpActivity implements View.OnClickListener, CjtParamsView, EasyPermissions.PermissionCallbacks {
    private TextView friendTextView, circleTextView;
    private LinearLayout shareContainer, shareLayout;
    private WebView webView;
    /**
     * imageUrl feeds the bitmap download, saveUrl the album save and shareUrl the WebView; all
     * three come from showCjtParams and stay null until it runs.
     */
    private String imageUrl, saveUrl, shareUrl;//分享图片地址,供parent调用
    /**
     * Written by the download thread and read on the UI thread in shareTo, so volatile makes the
     * write visible there; it stays null until a download succeeds.
     */
    private volatile Bitmap shareBitmap;
    private static final int PERMISSION_REQUEST_CODE = 10;
    @InjectPresenter
    CjtParamsPresenter sharePresenter;
    //友盟分享监听器
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.show("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e("ShareActionActivity", "onError(ShareActionActivity.java:68)分享失败" + t.getMessage());
            ToastUtils.show("分享失败");

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show("分享被取消");

        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_share_action;
    }

    @Override
    protected String setTitle() {
        return "推广海报";
    }

    @Override
    protected void eventOnClick() {
        friendTextView.setOnClickListener(this);
        circleTextView.setOnClickListener(this);
        // The right title button saves the poster once storage permission is confirmed.
        setRightTitle("保存到相册", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkStoragePermissionAndSave();
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackOrFinish();
            }
        });
    }

    @Override
    protected void initView() {
        friendTextView = (TextView) getViewById(R.id.wechat_ivew_hy);
        circleTextView = (TextView) getViewById(R.id.wechat_ivew_py);
        shareContainer = (LinearLayout) getViewById(R.id.linearLayout);
        shareLayout = (LinearLayout) getViewById(R.id.ll_sharelayout);
        // Requests the poster parameters; the reply arrives in showCjtParams, which starts the
        // download and the page load.
        sharePresenter.onEmpty();
    }

    @Override
    protected void initData() {
    }

    /**
     * 加载分享“网页地址”
     */
    private void loadShareUrl() {
        String shareUrl = String.format("%superPushClient/superPushShareSDB?recommendedUserId=%s",
                ApiClient.getInstance().getBaseUrl(), UserManager.getInstance().getUserId());
        Logger.d((Object) shareUrl);
        loadWebPage(shareUrl);
    }

    /**
     * 加载网页
     */
    public void loadWebPage(String loadUrl) {
        // The WebView is looked up and configured on each call, so a second call reloads into the
        // same view.
        webView = (WebView) getViewById(R.id.web_shareinfo);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true);
        String dir = mContext.getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationDatabasePath(dir);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // LOAD_NO_CACHE makes each load fetch the page from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBuiltInZoomControls(false);
        // Every navigation the page starts is cancelled and opens the share popup instead, so
        // WebView history grows only through loadUrl calls.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                showShareDialog();
                //不跳转
                return true;
            }
        });

        webView.loadUrl(loadUrl);
    }

    /**
     * 设置分享按钮显示状态
     */
    private void setShareViewsVisible(boolean isVisible) {
        // Posted to the UI thread so that callers on other threads can toggle the views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isVisible) {
                    mRightTitle.setVisibility(View.VISIBLE);
                    shareContainer.setVisibility(View.VISIBLE);
                    shareLayout.setVisibility(View.VISIBLE);
                } else {
                    mRightTitle.setVisibility(View.GONE);
                    shareContainer.setVisibility(View.GONE);
                    shareLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void goBackOrFinish() {
        // Back walks the WebView history first and finishes only when there is none.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled entirely here, without calling super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //保存图片到本地
    private void saveImage() {
        // Downloads saveUrl into the "albeza_images" folder; both outcomes show their message
        // through showError.
        ImageSaver.with(mContext).url(saveUrl).folder("albeza_images")
                .callback(new ImageSaver.SaveCallback() {
                    @Override
                    public void onSaveSuccess(String msg) {
                        showError(msg);
                    }

                    @Override
                    public void onSaveFailed(String msg) {
                        showError(msg);
                    }

                }).build().save();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so that the share SDK can deliver its callbacks to
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        //从系统权限设置页返回后重新保存
        if (requestCode == 16061) {
            Log.i("ShareActionActivity", "onPermissionsDenied:------>自定义设置授权后返回APP");
            saveImage();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity.
        UMShareAPI.get(this).release();
    }


    /**
     * 获取存储权限
     */
    private void checkStoragePermissionAndSave() {
        // Below API 23 storage permissions are granted at install time, so no runtime request is
        // needed.
        if (Build.VERSION.SDK_INT < 23) {
            saveImage();
        } else {
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(mContext, permissions)) {
                saveImage();
            } else {
                // The answer reaches onRequestPermissionsResult, which hands it to EasyPermissions
                // and from there to onPermissionsGranted or onPermissionsDenied.
                EasyPermissions.requestPermissions(this, "保存图片需要读取sd卡的权限", PERMISSION_REQUEST_CODE, permissions);
            }
        }
    }

    /**
     * 权限返回
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //框架要求必须这么写
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 权限同意
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.e("ShareActionActivity", "onPermissionsGranted(ShareActionActivity.java:221)onPermissionsGranted:" + requestCode + ":" + perms.size());
        saveImage();
    }

    /**
     * 权限拒绝
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A plain denial does nothing, and the user can tap save again; only a permanent denial
        // opens the settings dialog, whose return is handled in onActivityResult.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // 请求第三方框架,点击确定开启系统权限设置
            new AppSettingsDialog.Builder(this).build().show();
        }

    }

    private void shareTo(SHARE_MEDIA circle) {
        ViewShotUtils.captureView(this, webView);
        // Read once into a local so the null check and the share use the same bitmap even if the
        // download thread writes in between.
        Bitmap bitmap = shareBitmap;
        if (bitmap == null) {
            // The download has not finished or has failed, so nothing is shared.
            ToastUtils.show("图片加载中,请稍后再试");
            return;
        }
        UMImage image = new UMImage(this, bitmap);
        ShareAction shareAction = new ShareAction(this);
        shareAction.setPlatform(circle);
        shareAction.withMedia(image);
        shareAction.setCallback(shareListener);
        shareAction.share();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wechat_ivew_hy:
                shareTo(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.wechat_ivew_py:
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void showCjtParams(CJTParams.DataBean dataBean) {
        // A null reply leaves every URL unset, so no page loads and sharing keeps reporting that
        // the image is loading.
        if (dataBean == null) {
            return;
        }
        imageUrl = dataBean.getImgUrl();
        saveUrl = dataBean.getSaveUrl();
        shareUrl = dataBean.getShareUrl();
        // The download runs in the background while the page starts loading on the UI thread.
        downloadBitmap();
        loadWebPage(shareUrl);
    }

    private void showShareDialog() {
        // The popup buttons map to the same targets as the on-screen buttons: share_wx to WeChat
        // friends, share_pyq to Moments.
        PopupHelper.showSharePopup(mContext, shareContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.share_wx:
                        shareTo(SHARE_MEDIA.WEIXIN);
                        break;
                    case R.id.share_pyq:
                        shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;

                }
            }
        });
    }

    /**
     * 下载图片:网络图片转bitmap
     */
    private void downloadBitmap() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // submit().get() blocks until Glide delivers the bitmap, which is why this
                    // runs on its own thread; any failure leaves shareBitmap as it was.
                    shareBitmap = (Bitmap) com.bumptech.glide.Glide.with(mContext).asBitmap().load(imageUrl).submit().get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
