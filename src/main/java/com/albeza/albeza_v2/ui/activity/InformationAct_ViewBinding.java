/*
 * Binds InformationAct's refresh layout and WebView fields from the layout by id and clears them
 * on unbind, under the same required-view rules as the other ButterKnife bindings: a missing or
 * mistyped view throws at bind time, and a second unbind throws.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InformationAct_ViewBinding implements Unbinder {
  private InformationAct target;

  @UiThread
  public InformationAct_ViewBinding(InformationAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationAct_ViewBinding(InformationAct target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.web_infor = Utils.findRequiredViewAsType(source, R.id.web_infor, "field 'web_infor'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationAct target = this.target;
    // The target is nulled before the fields so any later unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.web_infor = null;
  }
}
