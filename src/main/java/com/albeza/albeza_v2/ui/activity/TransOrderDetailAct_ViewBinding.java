/*
 * Finds the single detail container of TransOrderDetailAct by id and stores it in the activity's
 * field, then sets that field to null on unbind. The one-argument constructor uses the window's
 * decor view as the root. unbind can run only once.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_yunsbhb.R;

public class TransOrderDetailAct_ViewBinding implements Unbinder {
  private TransOrderDetailAct target;

  @UiThread
  public TransOrderDetailAct_ViewBinding(TransOrderDetailAct target) {
    // Searches the whole window, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransOrderDetailAct_ViewBinding(TransOrderDetailAct target, View source) {
    this.target = target;

    // Throws if R.id.ll_detail is missing from the layout or is not a LinearLayout.
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransOrderDetailAct target = this.target;
    // A second unbind throws because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_detail = null;
  }
}
