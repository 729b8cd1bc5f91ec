/*
 * Shows an about screen with the installed version name and a web page of app info, and lets the
 * user run an update check. Tapping the check-update text first makes sure both external-storage
 * permissions are held, asking for them under request code 1 if needed. Once both are held it
 * hands off to the presenter through accept(). The result arrives in showVersion, which compares
 * the server version with the installed one and shows either an update dialog or a toast. The web
 * view loads its page inside itself through AboutWebViewClient.
 */
package com.albeza.albeza_v2.ui.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.utils.DoubleListUtils;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.NetworkUtils;
import com.albeza.albeza_v2.api.CommonParams;
import com.albeza.albeza_v2.bean.CheckVersionInfo;
import com.albeza.albeza_v2.contract.VersionPresenter;
import com.albeza.albeza_v2.contract.VersionView;
import com.albeza.albeza_v2.util.UpdateDialogBuilder;
import com.albeza.albeza_v2_yunsbhb.R;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/setting/AboutActivity")
@PresenterBinding(value = VersionPresenter.class)
public class AboutActivity extends BaseMvpActivity implements VersionView {

    @InjectPresenter
    private VersionPresenter presenter;
    @BindView(R.id.iv_app_icon)
    ImageView appIcon;
    @BindView(R.id.tv_app_name)
    TextView appName;
    @BindView(R.id.tv_version_code)
    TextView tv_versionCode;
    @BindView(R.id.web_view_tip)
    WebView web_view_tip;
    @BindView(R.id.tv_checkUpdate)
    TextView tv_checkUpdate;

    /**
     * The single %s is filled in setupWebView with the trimmed text of appName, inserted as is.
     */
    private final String infoUrlTemplate = "https://www.appinfo.example/info.html?appname=%s";

    @Override
    protected int getContentView() {
        return R.layout.activity_about;
    }

    @Override
    protected String setTitle() {
        // The title is "关于" followed by the app_name string resource.
        return "关于"+ DoubleListUtils.getContext().getResources().getString(me.jessyan.autosize.R.string.app_name);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // setupWebView runs before the version text is set and reads appName's current text to
        // build the page address.
        setupWebView();
        tv_versionCode.setText(CommonParams.getVersionName());
    }

    private void onCheckUpdateClicked(View v) {
        requestStoragePermission();
    }

    @Override
    protected void eventOnClick() {
        // Every tap goes through the permission check before any version request is made.
        tv_checkUpdate.setOnClickListener(this::onCheckUpdateClicked);
    }

    @Override
    public void onVersionCheckFailed() {

    }

    /**
     * Runs when the version check returns a result. It does nothing on null; otherwise it reads
     * the down flag, download address, description and server version.
     */
    @Override
    public void showVersion(CheckVersionInfo checkVersionInfo) {
        if (checkVersionInfo == null)
            return;
        String down_flag = String.valueOf(checkVersionInfo.getDown_flag());
        String app_url = checkVersionInfo.getApp_url();
        String ver_desc = checkVersionInfo.getVer_desc();
        String version = checkVersionInfo.getVersion();

        TextUtils.equals(down_flag, "2");

        try {
            // getPackageInfo can throw for an unknown package name. The catch below then prints
            // it, and neither a dialog nor a toast appears.
            String versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
            String newVersionName = version;
            // 服务端版本高于当前版本时弹出更新对话框
            if (CommonUtils.compareVersion(newVersionName, versionName) > 0) {
                UpdateDialogBuilder.with(mContext).setDownFlag
                        (down_flag).setAppUrl
                        (app_url).setVerDesc(ver_desc).build().show();
            } else {
                ToastUtils.show("已是最新版本");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestStoragePermission() {
        // Both permissions are checked together, so if either one is missing, both are requested.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            // Request code 1 must match the check in onRequestPermissionsResult.
            EasyPermissions.requestPermissions(AboutActivity.this, "接下来需要获取WRITE_EXTERNAL_STORAGE和READ_EXTERNAL_STORAGE权限", 1,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }else {
            presenter.accept();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rather than reading grantResults, this checks again that both permissions are now held.
        // A denial of either one leaves the tap with no effect.
        if (requestCode == 1 && EasyPermissions.hasPermissions(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            presenter.accept();
        }
    }

    private void setupWebView() {
        web_view_tip.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        web_view_tip.getSettings().setDefaultTextEncodingName("utf-8");
        // With a network the page loads normally. Offline, cached content is used first and the
        // network only if nothing is cached.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            web_view_tip.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            //设置为缓存模式
            web_view_tip.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        web_view_tip.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
        // JavaScript is on for the info page, and the app cache is off, so offline loading relies
        // on the HTTP cache mode set above.
        web_view_tip.getSettings().setJavaScriptEnabled(true);
        web_view_tip.getSettings().setAppCacheEnabled(false);

        web_view_tip.setWebViewClient(new AboutWebViewClient());
        String loadUrl = String.format(infoUrlTemplate, appName.getText().toString().trim());
        web_view_tip.loadUrl(loadUrl);
    }

    protected class AboutWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded back into this same view. Returning true tells the WebView the
            // load was handled here, so no other app is launched.
            web_view_tip.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 默认实现会取消加载
            super.onReceivedSslError(view, handler, error);
        }
    }
}
