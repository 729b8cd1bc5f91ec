/*
 * Assigns the refresh layout and result ListView of an AgentShareReteListFragment by id from its
 * root view, and clears both on unbind. The constructor throws an IllegalStateException if either
 * view is missing or has the wrong type. A repeated unbind throws as well, because the fragment
 * reference is already null.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class AgentShareReteListFragment_ViewBinding implements Unbinder {
  private AgentShareReteListFragment target;

  @UiThread
  public AgentShareReteListFragment_ViewBinding(AgentShareReteListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.lv_result = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'lv_result'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentShareReteListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lv_result = null;
  }
}
