/*
 * Binds a DevAllFragment's views from an inflated layout root, wires their clicks, and undoes both
 * in unbind. The constructor looks up each required view by resource id, casts it to the field's
 * type and assigns it into the fragment. Six views, one of which has no field, also get a
 * debouncing click listener that forwards to target.onViewClick. unbind is meant to follow the
 * constructor once: it nulls every bound field and detaches each listener, and a second call
 * throws.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DevAllFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private DevAllFragment target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener; tv_check_right_arrow
   * has no fragment field, so this is its only reference.
   */
  private View btnRecoveryView;
  private View cbDevCheckView;
  private View tvCheckNumberView;
  private View btnDevXfView;
  private View tvDevCancelView;
  private View tvCheckRightArrowView;

  @UiThread
  public DevAllFragment_ViewBinding(final DevAllFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", CommonLinerRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    View view;
    // For views that are both a field and a click target, lookup and cast are split so the untyped
    // View can be kept for unbind; castView throws if the view is not of the field's class.
    view = Utils.findRequiredView(source, R.id.btn_recovery, "field 'btn_recovery' and method 'onViewClick'");
    target.btn_recovery = Utils.castView(view, R.id.btn_recovery, "field 'btn_recovery'", Button.class);
    btnRecoveryView = view;
    // The debouncing listener drops a click that arrives before the main thread has finished with
    // the previous one; all six views share the one handler method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_dev_check, "field 'cb_dev_check' and method 'onViewClick'");
    target.cb_dev_check = Utils.castView(view, R.id.cb_dev_check, "field 'cb_dev_check'", CheckBox.class);
    cbDevCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_number, "field 'tv_check_number' and method 'onViewClick'");
    target.tv_check_number = Utils.castView(view, R.id.tv_check_number, "field 'tv_check_number'", TextView.class);
    tvCheckNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dev_xf, "field 'btn_dev_xf' and method 'onViewClick'");
    target.btn_dev_xf = Utils.castView(view, R.id.btn_dev_xf, "field 'btn_dev_xf'", Button.class);
    btnDevXfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dev_cancel, "field 'tv_dev_cancel' and method 'onViewClick'");
    target.tv_dev_cancel = Utils.castView(view, R.id.tv_dev_cancel, "field 'tv_dev_cancel'", TextView.class);
    tvDevCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rl_recovery = Utils.findRequiredViewAsType(source, R.id.rl_recovery, "field 'rl_recovery'", RelativeLayout.class);
    // Bound for clicks only, so nothing is cast or stored in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_check_right_arrow, "method 'onViewClick'");
    tvCheckRightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling the field before any other work makes a repeated unbind throw instead of
    // touching views that are already cleared.
    DevAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
    target.ll_bottom = null;
    target.btn_recovery = null;
    target.cb_dev_check = null;
    target.tv_check_number = null;
    target.btn_dev_xf = null;
    target.tv_dev_cancel = null;
    target.rl_recovery = null;

    // Detaching drops each view's reference to its anonymous listener, which captures the
    // fragment; nulling the view fields then leaves this binding holding nothing.
    btnRecoveryView.setOnClickListener(null);
    btnRecoveryView = null;
    cbDevCheckView.setOnClickListener(null);
    cbDevCheckView = null;
    tvCheckNumberView.setOnClickListener(null);
    tvCheckNumberView = null;
    btnDevXfView.setOnClickListener(null);
    btnDevXfView = null;
    tvDevCancelView.setOnClickListener(null);
    tvDevCancelView = null;
    tvCheckRightArrowView.setOnClickListener(null);
    tvCheckRightArrowView = null;
  }
}
