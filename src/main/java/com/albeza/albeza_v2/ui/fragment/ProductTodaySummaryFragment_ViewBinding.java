/*
 * Binds ProductTodaySummaryFragment's record list and total text view by id, and routes debounced
 * taps on the total view to onClickmerchantManager. totalView keeps the tapped view so that unbind
 * can remove its listener. unbind clears the fragment fields and throws if it is called a second
 * time.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_yunsbhb.R;

public class ProductTodaySummaryFragment_ViewBinding implements Unbinder {
  private ProductTodaySummaryFragment target;

  private View totalView;

  @UiThread
  public ProductTodaySummaryFragment_ViewBinding(final ProductTodaySummaryFragment target,
      View source) {
    this.target = target;

    View view;
    target.lv_merchantRecord = Utils.findRequiredViewAsType(source, R.id.lv_merchantRecord, "field 'lv_merchantRecord'", CommonLinerRecyclerView.class);
    // One lookup serves both the field and the click listener. The message names both, so a
    // missing id reports which bindings failed.
    view = Utils.findRequiredView(source, R.id.tv_merchantTotal, "field 'tv_merchantTotal' and method 'onClickmerchantManager'");
    target.tv_merchantTotal = Utils.castView(view, R.id.tv_merchantTotal, "field 'tv_merchantTotal'", TextView.class);
    totalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickmerchantManager();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductTodaySummaryFragment target = this.target;
    // Clearing target first makes a repeated unbind fail instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_merchantRecord = null;
    target.tv_merchantTotal = null;

    // Detaches the listener, which still holds a reference to the fragment.
    totalView.setOnClickListener(null);
    totalView = null;
  }
}
