/*
 * Binds the fragment's listview field to the view with id listview and clears it in unbind. The
 * constructor throws if that view is missing or has another type, and a second unbind throws
 * because the target was already cleared.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_yunsbhb.R;

public class ServiceRateFragment_ViewBinding implements Unbinder {
  private ServiceRateFragment target;

  @UiThread
  public ServiceRateFragment_ViewBinding(ServiceRateFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", CommonLinerRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceRateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
