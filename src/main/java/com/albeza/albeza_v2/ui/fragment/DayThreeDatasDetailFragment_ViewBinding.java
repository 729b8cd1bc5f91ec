/*
 * Binds three views for DayThreeDatasDetailFragment in the Butter Knife style: the constructor
 * finds each required view in source by id and type and stores it in the fragment's field. unbind
 * nulls those fields.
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

public class DayThreeDatasDetailFragment_ViewBinding implements Unbinder {
  private DayThreeDatasDetailFragment target;

  @UiThread
  public DayThreeDatasDetailFragment_ViewBinding(DayThreeDatasDetailFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field when the view is missing or of another type.
    target.lv_incomelist = Utils.findRequiredViewAsType(source, R.id.lv_incomelist, "field 'lv_incomelist'", ListView.class);
    target.go_up = Utils.findRequiredViewAsType(source, R.id.go_up, "field 'go_up'", FloatingActionButton.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayThreeDatasDetailFragment target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_incomelist = null;
    target.go_up = null;
    target.refreshLayout = null;
  }
}
