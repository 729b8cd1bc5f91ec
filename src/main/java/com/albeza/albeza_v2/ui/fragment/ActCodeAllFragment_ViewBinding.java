/*
 * Binds the fragment's annotated view fields to views found in its inflated layout and clears them
 * again on unbind. The constructor looks up each id with findRequiredViewAsType, which throws with
 * the field name in the message when a view is missing or of the wrong type. unbind nulls the
 * stored target before clearing the fields, so a second call is detected and rejected, and the
 * fragment stops holding references to the old views.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActCodeAllFragment_ViewBinding implements Unbinder {
  private ActCodeAllFragment target;

  @UiThread
  public ActCodeAllFragment_ViewBinding(ActCodeAllFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", CommonLinerRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.btn_recovery_all = Utils.findRequiredViewAsType(source, R.id.btn_recovery_all, "field 'btn_recovery_all'", Button.class);
    target.fl_recovery_all = Utils.findRequiredViewAsType(source, R.id.fl_recovery_all, "field 'fl_recovery_all'", FrameLayout.class);
    target.ll_recovery = Utils.findRequiredViewAsType(source, R.id.ll_recovery, "field 'll_recovery'", LinearLayout.class);
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    target.tv_selected_num = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'tv_selected_num'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_recovery = Utils.findRequiredViewAsType(source, R.id.tv_recovery, "field 'tv_recovery'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActCodeAllFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to the views of the unbound layout.
    target.listView = null;
    target.refreshLayout = null;
    target.btn_recovery_all = null;
    target.fl_recovery_all = null;
    target.ll_recovery = null;
    target.cb_check = null;
    target.tv_selected_num = null;
    target.tv_cancel = null;
    target.tv_recovery = null;
  }
}
