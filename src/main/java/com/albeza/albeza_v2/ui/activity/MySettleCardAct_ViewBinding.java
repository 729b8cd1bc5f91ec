/*
 * Connects MySettleCardAct's listView field to the view with id listView and releases it on
 * unbind.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_yunsbhb.R;

public class MySettleCardAct_ViewBinding implements Unbinder {
  private MySettleCardAct activity;

  @UiThread
  public MySettleCardAct_ViewBinding(MySettleCardAct activity) {
    // Without an explicit root view, the activity's window decor view is searched.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MySettleCardAct_ViewBinding(MySettleCardAct activity, View source) {
    this.activity = activity;
    // Fails with an exception if the view is absent or is not a CommonLinerRecyclerView.
    activity.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", CommonLinerRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySettleCardAct activity = this.activity;
    // Unbinding works once; a second call throws because the activity reference has already been
    // cleared.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.listView = null;
  }
}
