/*
 * Looks up each of the fragment's six bound views in its layout by id and casts it to its field
 * type, then sets those fields back to null on unbind.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActCodeUnusedFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null here means the bindings have already been cleared.
   */
  private ActCodeUnusedFragment target;

  @UiThread
  public ActCodeUnusedFragment_ViewBinding(ActCodeUnusedFragment target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, if the id is missing or the view has the wrong
    // type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", CommonLinerRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.btn_xf = Utils.findRequiredViewAsType(source, R.id.btn_xf, "field 'btn_xf'", Button.class);
    target.btn_addCode = Utils.findRequiredViewAsType(source, R.id.btn_addCode, "field 'btn_addCode'", Button.class);
    target.btn_delCode = Utils.findRequiredViewAsType(source, R.id.btn_delCode, "field 'btn_delCode'", Button.class);
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActCodeUnusedFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released while the fragment object lives on.
    target.listView = null;
    target.refreshLayout = null;
    target.btn_xf = null;
    target.btn_addCode = null;
    target.btn_delCode = null;
    target.cb_check = null;
  }
}
