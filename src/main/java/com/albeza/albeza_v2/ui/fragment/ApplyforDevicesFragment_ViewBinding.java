/*
 * ButterKnife binding that finds the record list and the refresh layout in the inflated view,
 * assigns them to the fragment's fields and clears them in unbind.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ApplyforDevicesFragment_ViewBinding implements Unbinder {
  private ApplyforDevicesFragment target;

  @UiThread
  public ApplyforDevicesFragment_ViewBinding(ApplyforDevicesFragment target, View source) {
    this.target = target;

    // The lv_record field is bound to the view with id lv_deviceRecord; this throws if the view is
    // missing or has a different type.
    target.lv_record = Utils.findRequiredViewAsType(source, R.id.lv_deviceRecord, "field 'lv_record'", CommonLinerRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyforDevicesFragment target = this.target;
    // target is set to null just after this check, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_record = null;
    target.refreshLayout = null;
  }
}
