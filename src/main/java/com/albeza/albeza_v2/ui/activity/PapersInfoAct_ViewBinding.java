/*
 * Looks up PapersInfoAct's next button, image view and list under a root view, by default the
 * activity window's decor view. It assigns them to the activity's fields and sets all of them to
 * null on unbind.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_yunsbhb.R;

public class PapersInfoAct_ViewBinding implements Unbinder {
  private PapersInfoAct target;

  @UiThread
  public PapersInfoAct_ViewBinding(PapersInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PapersInfoAct_ViewBinding(PapersInfoAct target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // contain all three views.
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", CommonLinerRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PapersInfoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of setting the fields to null
    // again.
    this.target = null;

    target.btn_next = null;
    target.imageView = null;
    target.listview = null;
  }
}
