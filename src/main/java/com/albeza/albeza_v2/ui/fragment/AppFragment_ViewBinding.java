/*
 * ButterKnife binding that finds the title bar and the app grid in the inflated view, assigns them
 * to the fragment's fields and clears them in unbind.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.ScrollGridView;
import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2_yunsbhb.R;

public class AppFragment_ViewBinding implements Unbinder {
  private AppFragment target;

  @UiThread
  public AppFragment_ViewBinding(AppFragment target, View source) {
    this.target = target;

    // Throws if an id is missing from the layout or its view is not the requested type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.gv_app = Utils.findRequiredViewAsType(source, R.id.gv_app, "field 'gv_app'", ScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppFragment target = this.target;
    // target is cleared right after this check, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.gv_app = null;
  }
}
