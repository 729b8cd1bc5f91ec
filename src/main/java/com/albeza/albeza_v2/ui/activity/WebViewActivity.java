/*
 * Shows a web page whose source is chosen by the "intent_flag" extra. The "canps_query" flag loads
 * a query address with special link handling. The "agreement" flag loads a bundled asset page. The
 * "news_center" flag loads either a network link or HTML saved in preferences. All setup happens
 * in initView from the extras, so without extras nothing loads and no clients are set. The back
 * key walks the web history first, and onDestroy releases the WebView before the activity goes
 * away.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.logger.Logger;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.DensityUtils;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.albeza_v2.util.ActivityUtils;
import com.albeza.albeza_v2_yunsbhb.R;

@Route(path = "/config/path/WebViewActivity")
public class WebViewActivity extends BaseMvpActivity {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    /**
     * Selects the loading branch in initView. Any other value, or none, loads nothing.
     */
    private String flag;
    /**
     * Holds either the query page address or the stored news HTML, so it is not always a URL.
     */
    private String url;

    @Override
    protected int getContentView() {
        return R.layout.activity_webview;
    }

    @Override
    protected String setTitle() {
        return "网页详情";
    }

    @Override
    protected void initView() {
        ActivityUtils.setup(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);//设置H5离线存储
        // Mixed-content mode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        Bundle reBundle = getIntent().getExtras();
        if (reBundle != null) {
            // The flag defaults to "1". Only "0" adds 25 dp of top padding and hides the toolbar.
            // A missing value or any other value keeps the toolbar and adds no padding.
            String closeFlag = reBundle.getString("closeJFWin", "1");
            if (TextUtils.equals(closeFlag, "0")) {
                ll_root.setPadding(0, DensityUtils.dp2px(25.0F), 0, 0);
            }
            boolean isShow = TextUtils.equals(closeFlag, "0") ? false : true;
            isShowToolbar(isShow);
            String title = reBundle.getString("title");
            setTitle(title);
            flag = reBundle.getString("intent_flag");
            if ("canps_query".equals(flag)) {
                //加载
                webView.getSettings().setSupportZoom(true);
                url = reBundle.getString("canps_query");
                Logger.d((Object) ("content = " + url));
                webView.loadUrl(url);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // finish() does not stop this method. A closing URL without
                        // "merchantDetail" is still loaded into the view below.
                        if (!TextUtils.isEmpty(url) && url.contains("closeJFWin")) {
                            //关闭页面
                            finish();
                        }
                        // A merchantDetail link opens the merchant detail route instead of
                        // loading. merchantNo is forwarded as read from the query, so it is null
                        // when the parameter is absent.
                        if (!TextUtils.isEmpty(url) && url.contains("merchantDetail")) {
                            //打开商户详情
                            Uri uri = Uri.parse(url);
                            String merchantNo = uri.getQueryParameter("merchantNo");
                            Bundle bundle = new Bundle();
                            bundle.putString("merchantNo", merchantNo);
                            goActivity("/menchant/MenchantdetailedAct", bundle);
                        } else {
                            view.loadUrl(url);
                        }
                        // Returning true means every navigation on this page goes only through the
                        // branches above.
                        return true;
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        showLoading();
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        hideLoading();
                    }
                });
            } else if (!TextUtils.isEmpty(flag) && "agreement".equals(flag)) {
                // This branch sets no WebViewClient, so the link handling and loading indicator of
                // the other branches do not apply here.
                webView.loadUrl("file:///android_asset/agreement.html");
            } else if ("news_center".equals(flag)) {
                String link = reBundle.getString("link");
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        showLoading();
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        hideLoading();
                    }
                });
                // Only http or https links load directly. Anything else falls back to HTML saved
                // under "news_content".
                if (!TextUtils.isEmpty(link) && URLUtil.isNetworkUrl(link)) {
                    webView.getSettings().setSupportZoom(true);
                    webView.loadUrl(link);
                } else {
                    url = SpUtils.getString("news_content");
                    Logger.d((Object) ("content = " + url));
                    // With a null base URL, relative links in the stored HTML resolve against
                    // about:blank.
                    webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
                }
            }

            // The chrome client and the download listener are set in every branch, including an
            // unknown flag that loads nothing.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Hides the indicator early, without waiting for onPageFinished. For example,
                    // a progress of 85 hides it.
                    if (newProgress >= 80) {
                        hideLoading();
                    }
                }

                @Override
                public void onReceivedIcon(WebView view, Bitmap icon) {
                    super.onReceivedIcon(view, icon);

                }

                @Override
                public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                    // Every geolocation request is denied, and the false retain flag means the
                    // answer is not remembered.
                    callback.invoke(origin, false, false);
                    super.onGeolocationPermissionsShowPrompt(origin, callback);
                }
            });
            //下载监听
            webView.setDownloadListener(new DownloadIntentListener());
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected void onDestroy() {
        /** 销毁前释放WebView资源 */
        hideLoading();
        // The cleanup calls run before destroy(), because a destroyed WebView must not be used.
        // super.onDestroy() comes last.
        webView.freeMemory();
        webView.clearSslPreferences();
        webView.clearView();
        webView.clearFormData();
        webView.clearHistory();
        webView.clearCache(true);
        webView.clearMatches();
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // With web history, back either finishes (when the current URL contains "closeJFWin") or
        // goes back one page, and the key is consumed. Without history it falls through to the
        // default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webView.canGoBack()) {
                String url = webView.getUrl();
                if (!TextUtils.isEmpty(url) && url.contains("closeJFWin")) {
                    //关闭页面
                    finish();
                } else {
                    webView.goBack();
                }
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 通过Intent打开下载链接
     */
    private class DownloadIntentListener implements DownloadListener {
        /**
         * Hands every download URL to the system as ACTION_VIEW. If no app can handle it,
         * startActivity throws ActivityNotFoundException.
         */
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
