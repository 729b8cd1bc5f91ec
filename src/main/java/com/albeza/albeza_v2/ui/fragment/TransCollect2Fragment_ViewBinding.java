/*
 * Binds listView and refreshLayout of TransCollect2Fragment to the views with ids listview and
 * refreshLayout, and throws if either is missing or has another type. unbind nulls both fields and
 * the stored target, so a second call throws because the target is already gone.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TransCollect2Fragment_ViewBinding implements Unbinder {
  private TransCollect2Fragment target;

  @UiThread
  public TransCollect2Fragment_ViewBinding(TransCollect2Fragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", CommonLinerRecyclerView.class);
    // refreshLayout is looked up as SmartRefreshLayout, the field's declared type in the fragment.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransCollect2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
  }
}
