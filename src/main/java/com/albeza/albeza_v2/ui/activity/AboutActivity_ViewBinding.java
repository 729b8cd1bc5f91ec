/*
 * Looks up each of AboutActivity's five bound views by id and assigns it into the activity's
 * fields, then clears them again on unbind.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_yunsbhb.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no source given, the activity's decor view is used, so any view in its window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and the field
    // description is used in that error.
    target.appIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'appIcon'", ImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'appName'", TextView.class);
    target.tv_versionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tv_versionCode'", TextView.class);
    target.web_view_tip = Utils.findRequiredViewAsType(source, R.id.web_view_tip, "field 'web_view_tip'", WebView.class);
    target.tv_checkUpdate = Utils.findRequiredViewAsType(source, R.id.tv_checkUpdate, "field 'tv_checkUpdate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind fails fast because the target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appIcon = null;
    target.appName = null;
    target.tv_versionCode = null;
    target.web_view_tip = null;
    target.tv_checkUpdate = null;
  }
}
