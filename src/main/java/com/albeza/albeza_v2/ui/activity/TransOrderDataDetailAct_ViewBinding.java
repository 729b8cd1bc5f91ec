/*
 * Finds the six views that TransOrderDataDetailAct uses by id and stores them in its fields, then
 * sets those fields to null on unbind. The one-argument constructor passes the window's decor view
 * as the search root to the two-argument one. unbind can run only once per binding.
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

import com.allen.library.SuperTextView;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_yunsbhb.R;

public class TransOrderDataDetailAct_ViewBinding implements Unbinder {
  private TransOrderDataDetailAct target;

  @UiThread
  public TransOrderDataDetailAct_ViewBinding(TransOrderDataDetailAct target) {
    // Searches the activity's whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransOrderDataDetailAct_ViewBinding(TransOrderDataDetailAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view is not the
    // given class, and the quoted field name appears in that message.
    target.lv_result = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'lv_result'", CommonLinerRecyclerView.class);
    target.ll_tag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'll_tag'", LinearLayout.class);
    target.tv_tagMsg = Utils.findRequiredViewAsType(source, R.id.tv_tagMsg, "field 'tv_tagMsg'", TextView.class);
    target.stv_date_head = Utils.findRequiredViewAsType(source, R.id.stv_date_head, "field 'stv_date_head'", SuperTextView.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    target.go_up = Utils.findRequiredViewAsType(source, R.id.go_up, "field 'go_up'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransOrderDataDetailAct target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, which marks this binding as used.
    this.target = null;

    target.lv_result = null;
    target.ll_tag = null;
    target.tv_tagMsg = null;
    target.stv_date_head = null;
    target.tv_reset = null;
    target.go_up = null;
  }
}
