/*
 * Binds views of a DevKxfFragment layout to its fields and routes clicks on four of them to the
 * fragment's onViewClick. The constructor finds every view by id from the given root view and
 * fails if one is missing. It keeps the four clickable views in its own fields. unbind is to be
 * called once, and it clears both the fragment's fields and those click listeners.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DevKxfFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private DevKxfFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View devCheckView;

  private View checkNumberView;

  private View devXfView;

  private View checkRightArrowView;

  @UiThread
  public DevKxfFragment_ViewBinding(final DevKxfFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text is only used in the error raised when the id is missing from the layout or
    // the view has another type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", CommonLinerRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // This view is both a field and a click target, so it is found as a plain View first and then
    // cast, and the plain reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.cb_dev_check, "field 'cb_dev_check' and method 'onViewClick'");
    target.cb_dev_check = Utils.castView(view, R.id.cb_dev_check, "field 'cb_dev_check'", CheckBox.class);
    devCheckView = view;
    // The listener captures the fragment, so the view keeps a reference to it until unbind clears
    // the listener; repeated quick clicks are debounced before onViewClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_number, "field 'tv_check_number' and method 'onViewClick'");
    target.tv_check_number = Utils.castView(view, R.id.tv_check_number, "field 'tv_check_number'", TextView.class);
    checkNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dev_xf, "field 'btn_dev_xf' and method 'onViewClick'");
    target.btn_dev_xf = Utils.castView(view, R.id.btn_dev_xf, "field 'btn_dev_xf'", Button.class);
    devXfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.rl_recovery = Utils.findRequiredViewAsType(source, R.id.rl_recovery, "field 'rl_recovery'", RelativeLayout.class);
    // The arrow has a click handler but no field in the fragment, so only the listener is set.
    view = Utils.findRequiredView(source, R.id.tv_check_right_arrow, "method 'onViewClick'");
    checkRightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DevKxfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second unbind throws rather than clearing twice.
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
    target.cb_dev_check = null;
    target.tv_check_number = null;
    target.btn_dev_xf = null;
    target.rl_recovery = null;

    devCheckView.setOnClickListener(null);
    devCheckView = null;
    checkNumberView.setOnClickListener(null);
    checkNumberView = null;
    devXfView.setOnClickListener(null);
    devXfView = null;
    checkRightArrowView.setOnClickListener(null);
    checkRightArrowView = null;
  }
}
