/*
 * A WebChromeClient that forwards progress and alerts to a shared WebChromeHelper and keeps the
 * platform handling for all other callbacks.
 */
package com.albeza.common.lib.web;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A WebChromeClient that hands loading progress and alerts to a {@link WebChromeHelper}.
 */
public class BaseWebChromeClient extends WebChromeClient {
    private final WebChromeHelper helper;

    public BaseWebChromeClient(WebChromeHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        helper.onProgressChanged(newProgress);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The helper always returns true, which tells the WebView the alert is handled, so the
        // WebView shows no dialog of its own.
        return helper.onJsAlert(message, result);
    }
}
