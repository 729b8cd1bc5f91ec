/*
 * Assigns the recycler view and refresh layout of an AgentSummaryFragment by id from its root
 * view, and sets both to null on unbind. The injected presenter field is not touched here. The
 * constructor throws an IllegalStateException if a view is missing or has the wrong type. A second
 * unbind throws, because the first already dropped the fragment reference.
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

public class AgentSummaryFragment_ViewBinding implements Unbinder {
  private AgentSummaryFragment target;

  @UiThread
  public AgentSummaryFragment_ViewBinding(AgentSummaryFragment target, View source) {
    this.target = target;

    target.lv_agentRecord = Utils.findRequiredViewAsType(source, R.id.lv_agentRecord, "field 'lv_agentRecord'", CommonLinerRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_agentRecord = null;
    target.refreshLayout = null;
  }
}
