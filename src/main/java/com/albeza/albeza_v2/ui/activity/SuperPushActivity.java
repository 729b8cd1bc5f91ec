/*
 * Shows a fixed promotional page in the bound WebView with scripts, DOM storage, databases and
 * geolocation on and caching off. A navigation inside the page opens the share screen through its
 * router path when the URL contains "share" in any letter case, and otherwise loads in the same
 * view. The back key steps back through the WebView history and closes the activity only when
 * there is nothing to go back to.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Context;
import android.os.Build;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.ui.activity.webview.BaseWebViewAct;
import com.albeza.albeza_v2_yunsbhb.R;

@Route(path = "/app/SuperPushActivity")
public class SuperPushActivity extends BaseWebViewAct {

    @BindView(R.id.web_view)
    WebView webView;


    @Override
    protected void initView() {

        initWebSettings();

    }

    /**
     * 设置WebView
     */
    private void initWebSettings() {
        // getWebView returns the bound webView field, so binding must be done before initView
        // runs, or this call fails.
        WebSettings settings = getWebView().getSettings();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许https页面混合加载http图片等被动内容,不加载http脚本
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true);
        // getDir creates, if needed, a private folder named "database" in the app's data area, and
        // its path becomes the place where geolocation data is kept.
        String dir = mContext.getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationDatabasePath(dir);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");

        //关闭内置缩放控件
        settings.setBuiltInZoomControls(false);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                // Lowercasing first means a link such as ".../SHARE/page" also matches. Returning
                // true in both branches keeps every navigation under this code's control instead
                // of the WebView's default handling.
                if (s.toLowerCase().contains("share")) {

                    goActivity("/app/ShareActionActivity");

                } else {
                    view.loadUrl(s);
                }
                return true;
            }
        });

        this.webView.loadUrl("https://www.promo-site.example/newchaojitui/view-html/sdb-introduce.html#/toshare");

    }

    private void goBackOrFinish() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_webview;
    }

    @Override
    protected String setTitle() {
        return "超级推介绍";
    }

    @Override
    protected void initData() {

    }

    @Override
    protected WebView getWebView() {
        return webView;
    }

    /**
     * Back is consumed here and never passed to super, so the default back behaviour does not run.
     * Every other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                goBackOrFinish();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
