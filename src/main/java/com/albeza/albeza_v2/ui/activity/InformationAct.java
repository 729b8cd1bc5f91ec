/*
 * Shows a web page inside a WebView with pull-to-refresh and keeps link navigation within that
 * WebView. initView sets up the refresh layout and calls initWebSettings, which configures the
 * WebView, installs the page client and chrome client, and loads a fixed start page. Both the
 * hardware back key and the title-bar back button step back through web history before leaving the
 * activity, and the activity's resume, pause and destroy calls are passed on to the WebView.
 */
package com.albeza.albeza_v2.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.web.BaseWebChromeClient;
import com.albeza.common.lib.web.WebChromeHelper;
import com.albeza.albeza_v2.ui.activity.webview.BaseWebViewAct;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * @Description 教学视频网页画面
 */
@Route(path = "/home/InformationAct")
public class InformationAct extends BaseWebViewAct {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.web_infor)
    WebView web_infor;

    /**
     * Every link is loaded into web_infor itself, and a loading indicator covers the time between
     * page start and page finish.
     */
    protected class InfoWebViewClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL by hand tells the WebView not to load it a
            // second time.
            web_infor.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showLoading();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url)
        { hideLoading();
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so the page is not displayed.
            handler.cancel();
            super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_information;
    }

    @Override
    protected void initView() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads the current page, and the indicator closes after one
                // second no matter when the page finishes.
                web_infor.reload();
                refreshlayout.finishRefresh(1000);
            }
        });
        // initWebSettings needs web_infor already bound, which is why it runs from initView.
        initWebSettings();
    }

    @Override
    protected WebView getWebView() {
        return web_infor;
    }

    @Override
    protected void eventOnClick() {
        super.eventOnClick();
        // Set after the superclass call so this listener is the one in effect, making the button
        // step through web history before finishing.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackOrFinish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void initWebSettings() {
        web_infor.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        web_infor.getSettings().setDefaultTextEncodingName("utf-8");
        web_infor.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        web_infor.getSettings().setTextSize(WebSettings.TextSize.NORMAL);// 设置字体的尺寸
        web_infor.getSettings().setAppCacheEnabled(false);
        // JavaScript and DOM storage are on for the loaded pages; the app cache is off while the
        // HTTP cache follows the default policy.
        web_infor.getSettings().setJavaScriptEnabled(true);
        web_infor.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web_infor.getSettings().setLoadWithOverviewMode(true); //WebView缩放显示

        //启用DOM存储
        web_infor.getSettings().setDomStorageEnabled(true);
        // 混合内容只加载图片等被动内容,不加载Http脚本
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            // The setter exists only from API 21, hence the version check.
            web_infor.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        web_infor.setWebViewClient(new InfoWebViewClient());
        web_infor.setWebChromeClient(new BaseWebChromeClient(new WebChromeHelper(this, web_infor)));
        // The first page is loaded only after both clients are installed, so its start and finish
        // events reach InfoWebViewClient.
        web_infor.loadUrl("https://teaching.example");
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of Back is taken, and only while there is web history; otherwise the
        // event goes to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) { //表示按返回键
            if(web_infor.canGoBack()){ //表示按返回键 时的操作
                web_infor.goBack();   //后退
                return true;    //已处理
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 点击返回上一页面而不是退出app
     */
    private void goBackOrFinish() {
        if (web_infor.canGoBack()) {
            web_infor.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null checks keep these callbacks from failing when the field is not bound.
        if(null != web_infor){
            web_infor.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(null != web_infor){
            web_infor.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null != web_infor){
            // Frees the WebView's resources when the activity is destroyed.
            web_infor.destroy();
        }
    }

    @Override
    protected String setTitle() {
        return "教学视频";
    }
}
