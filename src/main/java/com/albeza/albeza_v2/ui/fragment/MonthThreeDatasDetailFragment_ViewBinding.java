/*
 * Finds the three views the fragment uses by id in its inflated layout, stores them in the
 * fragment's fields, and clears those fields again on unbind.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MonthThreeDatasDetailFragment_ViewBinding implements Unbinder {
  private MonthThreeDatasDetailFragment target;

  /**
   * Each lookup throws if the id is missing or the view is of another type, and the message names
   * the field.
   */
  @UiThread
  public MonthThreeDatasDetailFragment_ViewBinding(MonthThreeDatasDetailFragment target,
      View source) {
    this.target = target;

    target.lv_incomelist = Utils.findRequiredViewAsType(source, R.id.lv_incomelist, "field 'lv_incomelist'", ListView.class);
    target.go_up = Utils.findRequiredViewAsType(source, R.id.go_up, "field 'go_up'", FloatingActionButton.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthThreeDatasDetailFragment target = this.target;
    // Calling unbind a second time is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment holds no views after unbinding.
    target.lv_incomelist = null;
    target.go_up = null;
    target.refreshLayout = null;
  }
}
