/*
 * Binds the agreement screen's web view, button, toolbar and title text onto a
 * WebViewAgreementAct, and clears them again on unbind. Each lookup searches the given root view,
 * or the window's decor view in the one-argument constructor. Each must find a view of the
 * declared type. unbind nulls the four fields and may run only once.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_yunsbhb.R;

public class WebViewAgreementAct_ViewBinding implements Unbinder {
  private WebViewAgreementAct target;

  @UiThread
  public WebViewAgreementAct_ViewBinding(WebViewAgreementAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewAgreementAct_ViewBinding(WebViewAgreementAct target, View source) {
    this.target = target;

    // The field webview is bound to id webview, while WebViewActivity uses id web_view. The two
    // screens need different layouts.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    // This Toolbar is the support-library type, so the layout must use that class for the cast
    // check to pass.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewAgreementAct target = this.target;
    // A repeated unbind throws because the reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.btnNext = null;
    target.toolbar = null;
    target.tvTitle = null;
  }
}
