/*
 * Binds the detail activity's view fields by looking up each required view by id and assigning it
 * to the activity's package-visible field. unbind clears those same fields and may be called only
 * once.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2.ui.view.DropDownView;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ThreeDataDetailAct_ViewBinding implements Unbinder {
  private ThreeDataDetailAct target;

  @UiThread
  public ThreeDataDetailAct_ViewBinding(ThreeDataDetailAct target) {
    // With no source view given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeDataDetailAct_ViewBinding(ThreeDataDetailAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted field name appears in that error.
    target.ll_showingAgent = Utils.findRequiredViewAsType(source, R.id.view_showing_agent, "field 'll_showingAgent'", LinearLayout.class);
    target.tv_agentName = Utils.findRequiredViewAsType(source, R.id.tv_agentName, "field 'tv_agentName'", TextView.class);
    target.dropDownView = Utils.findRequiredViewAsType(source, R.id.drop_down_view, "field 'dropDownView'", DropDownView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", CommonLinerRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    target.tv_yearMonth = Utils.findRequiredViewAsType(source, R.id.tv_yearMonth, "field 'tv_yearMonth'", TextView.class);
    target.go_up = Utils.findRequiredViewAsType(source, R.id.go_up, "field 'go_up'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeDataDetailAct target = this.target;
    // A second unbind call throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_showingAgent = null;
    target.tv_agentName = null;
    target.dropDownView = null;
    target.listview = null;
    target.refreshLayout = null;
    target.tv_reset = null;
    target.tv_yearMonth = null;
    target.go_up = null;
  }
}
