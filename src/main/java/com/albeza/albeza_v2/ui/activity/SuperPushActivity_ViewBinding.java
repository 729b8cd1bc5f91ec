/*
 * Finds the WebView with id web_view under a root view and stores it in SuperPushActivity's
 * webView field. On unbind it nulls that field and its own reference, and a second unbind throws
 * IllegalStateException.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_yunsbhb.R;

public class SuperPushActivity_ViewBinding implements Unbinder {
  private SuperPushActivity target;

  @UiThread
  public SuperPushActivity_ViewBinding(SuperPushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperPushActivity_ViewBinding(SuperPushActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperPushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
