/*
 * ButterKnife binding that finds the record list and the refresh layout in the inflated view and
 * assigns them to the fragment's fields, then clears them again in unbind.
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

public class AgentTodaySummaryFragment_ViewBinding implements Unbinder {
  private AgentTodaySummaryFragment target;

  @UiThread
  public AgentTodaySummaryFragment_ViewBinding(AgentTodaySummaryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.lv_agentRecord = Utils.findRequiredViewAsType(source, R.id.lv_agentRecord, "field 'lv_agentRecord'", CommonLinerRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentTodaySummaryFragment target = this.target;
    // target is set to null right after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_agentRecord = null;
    target.refreshLayout = null;
  }
}
