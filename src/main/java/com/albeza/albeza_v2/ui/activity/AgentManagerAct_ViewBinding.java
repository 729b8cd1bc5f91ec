/*
 * Binds AgentManagerAct's annotated views with ButterKnife. Each required view is found by id
 * under a root view and cast to its field type, and the confirm button gets a debounced listener
 * that calls onbtnConfirmClick. unbind clears those fields and the listener and can succeed only
 * once.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_yunsbhb.R;

public class AgentManagerAct_ViewBinding implements Unbinder {
  private AgentManagerAct target;

  /**
   * Kept so unbind can take the listener off the same button.
   */
  private View confirmClickView;

  @UiThread
  public AgentManagerAct_ViewBinding(AgentManagerAct target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentManagerAct_ViewBinding(final AgentManagerAct target, View source) {
    this.target = target;

    View view;
    target.let_agentNo = Utils.findRequiredViewAsType(source, R.id.let_agentNo, "field 'let_agentNo'", HorizontalItemView.class);
    target.let_islowerlevel = Utils.findRequiredViewAsType(source, R.id.let_islowerlevel, "field 'let_islowerlevel'", HorizontalItemView.class);
    target.let_agentphone = Utils.findRequiredViewAsType(source, R.id.let_agentphone, "field 'let_agentphone'", LabelEditText.class);
    // The message names both the field and the method, since a missing button breaks both.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onbtnConfirmClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    confirmClickView = view;
    // The debouncing listener drops clicks that come in quick succession, so one tap calls
    // onbtnConfirmClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtnConfirmClick();
      }
    });
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.ll_dpos = Utils.findRequiredViewAsType(source, R.id.ll_dpos, "field 'll_dpos'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentManagerAct target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.let_agentNo = null;
    target.let_islowerlevel = null;
    target.let_agentphone = null;
    target.btn_confirm = null;
    target.radio_group = null;
    target.ll_dpos = null;

    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
