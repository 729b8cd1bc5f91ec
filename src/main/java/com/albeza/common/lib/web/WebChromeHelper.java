/*
 * Adds a 3dp horizontal ProgressBar to the WebView's top edge and drives it from progress
 * callbacks, hiding it once loading reaches 100. Page alerts become non-cancellable AlertDialogs
 * of the Activity, whose OK button confirms the page's JsResult.
 */
package com.albeza.common.lib.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * What a page's chrome events do in a screen: a thin loading bar across the top of the WebView
 * while the page loads, and the page's alerts shown as dialogs of the screen.
 */
@SuppressWarnings("deprecation")
public class WebChromeHelper {
    private final Activity activity;
    private final ProgressBar progressBar;

    public WebChromeHelper(Activity activity, WebView webView) {
        this.activity = activity;
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
        // AbsoluteLayout params place the bar at x 0, y 0 inside the WebView, which is an
        // AbsoluteLayout; at density 2 the bar is 6px tall.
        webView.addView(progressBar, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
    }

    void onProgressChanged(int progress) {
        progressBar.setProgress(progress);
        progressBar.setVisibility(progress >= 100 ? ProgressBar.GONE : ProgressBar.VISIBLE);
    }

    boolean onJsAlert(String message, final JsResult result) {
        // A finishing Activity cannot show a dialog, so the alert is cancelled at once and the
        // page's script goes on.
        if (activity.isFinishing()) {
            result.cancel();
            return true;
        }
        // The dialog cannot be cancelled, so OK is the only way out, and it always answers result;
        // the page waits until then.
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> result.confirm()).show();
        return true;
    }
}
