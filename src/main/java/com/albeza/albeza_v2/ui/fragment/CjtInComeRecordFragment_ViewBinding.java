/*
 * Connects CjtInComeRecordFragment's recyclerView and refreshLayout fields to views under a root
 * view. unbind nulls both fields and throws IllegalStateException if called a second time.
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

public class CjtInComeRecordFragment_ViewBinding implements Unbinder {
  private CjtInComeRecordFragment fragment;

  @UiThread
  public CjtInComeRecordFragment_ViewBinding(CjtInComeRecordFragment fragment, View source) {
    this.fragment = fragment;

    // The layout id is recyclerview in lower case, while the field is recyclerView.
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", CommonLinerRecyclerView.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CjtInComeRecordFragment fragment = this.fragment;
    // The null fragment field is the marker that unbind has already run.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.recyclerView = null;
    fragment.refreshLayout = null;
  }
}
