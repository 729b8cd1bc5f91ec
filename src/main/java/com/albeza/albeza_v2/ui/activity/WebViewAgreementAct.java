/*
 * Shows an agreement page and gates the "read" button that confirms it. initView reads the
 * address, flags and prior read state from bundle and disables the button. It then creates a
 * five-second countdown and sets up the WebView. When a page finishes loading, the countdown
 * starts only if the agreement is unread, the button is disabled and its label equals the
 * signnature_agreement_start string. The countdown's finish enables the button. A click returns
 * "isAgreementLook" = true as the activity result. Stopping the activity cancels the countdown and
 * forces its finish step.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.ui.activity.webview.BaseWebViewAct;
import com.albeza.albeza_v2_yunsbhb.R;

@Route(path = "/my/WebViewAgreementAct")
public class WebViewAgreementAct extends BaseWebViewAct {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    protected WebView getWebView() {
        // setupWebView reaches the bound view only through this method.
        return webview;
    }

    private String url;
    private String flag;
    private String title;
    /**
     * Can be preset through the "isAgreementLook" extra. It becomes true when the countdown
     * finishes or the button is clicked.
     */
    private boolean agreementRead = false;//是否阅读协议
    private CountDownTimer countDownTimer;


    @Override
    @RequiresApi(api = 23)
    protected void initView() {
        url = bundle.getString("canps_query");
        flag = bundle.getString("intent_flag");
        title = bundle.getString("title");
        agreementRead = bundle.getBoolean("isAgreementLook", agreementRead);
        // Disabling first makes the prior-read branch below the only way to enable the button at
        // startup.
        btnNext.setEnabled(false);

        if (agreementRead) {
            btnNext.setText("我已阅读");
            if (!btnNext.isEnabled()) {
                btnNext.setEnabled(true);
            }
        }

        // The countdown runs for 5000 ms and ticks every 1000 ms. The label shows whole seconds by
        // integer division, so 4987 ms remaining shows "(4S)".
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The isFinishing check skips label updates while the activity is closing.
                if (!isFinishing()) {
                    long second = millisUntilFinished / 1000;
                    btnNext.setText("我已阅读" + " (" + second + "S)");
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    btnNext.setText("我已阅读");
                    btnNext.setEnabled(true);
                    agreementRead = true;
                }
            }
        };

        // The timer must already exist here, because onPageFinished may start it.
        setupWebView();
        initTransition();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_webview_agreement;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected String setTitle() {
        // A blank title is used because onPageFinished replaces it with the page's own title.
        return " ";
    }

    @Override
    protected void eventOnClick() {
        super.eventOnClick();
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is only possible once the button is enabled. The result always carries
                // true.
                agreementRead = true;
                Intent data = new Intent();
                data.putExtra("isAgreementLook", agreementRead);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    private void setupWebView() {
        WebSettings webSettings = getWebView().getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);//设置字体默认缩放大小
        webSettings.setJavaScriptEnabled(true);//启用js
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置可以执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        //设置可以打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置应用使用缓存
        webSettings.setDatabaseEnabled(true);
        // Mode 0 is Context.MODE_PRIVATE, and getDir creates the directory if it is missing.
        String dir = mContext.getDir("database", 0).getPath();
        webSettings.setGeolocationDatabasePath(dir);
        //启用地理定位
        webSettings.setGeolocationEnabled(true);
        //开启DomStorage缓存
        webSettings.setDomStorageEnabled(true); //设置H5离线存储
        webSettings.setDefaultTextEncodingName("UTF-8");
        //隐藏原生的缩放控件
        webSettings.setBuiltInZoomControls(false);

        getWebView().setWebViewClient(new WebViewClient() {
            // 截获重定向
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL containing "share", in any letter case, opens the share route instead of
                // loading.
                if (url.toLowerCase().contains("share")) {
                    goActivity("/app/ShareActionActivity");
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // 页面开始
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setTitle(view.getTitle());
                if (!isFinishing()) {
                    // The countdown starts only under all three conditions. Once it has finished,
                    // agreementRead is true, so later page loads do not start it again.
                    if (!agreementRead) {
                        if (!btnNext.isEnabled()) {
                            String nextBtnText = btnNext.getText().toString();
                            if (nextBtnText.equals(getString(R.string.signnature_agreement_start))) {
                                countDownTimer.start();
                            }
                        }

                    }
                }
            }

        });
        // url comes from the "canps_query" extra read in initView.
        getWebView().loadUrl(url);

    }

    @RequiresApi(api = 23)
    private void initTransition() {
    }

    /**
     * Calling onFinish directly after cancel enables the button and sets agreementRead whenever
     * the activity is not finishing. This happens even if the countdown never started.
     */
    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, so a reader who leaves before the countdown ends finds the button
        // enabled on return.
        cancelTimer();
    }

}
