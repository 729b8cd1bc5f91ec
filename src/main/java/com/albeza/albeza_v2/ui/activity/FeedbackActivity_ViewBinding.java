/*
 * Attaches the views of a FeedbackActivity layout to the activity's fields, and later detaches
 * them. The constructor looks up each view by resource id under a root view and casts it to the
 * expected widget type. Each result is written straight into the activity's fields. unbind clears
 * those same fields and may run only once per binding.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.FlowLayout;
import com.albeza.common.lib.view.ScrollGridView;
import com.albeza.albeza_v2_yunsbhb.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // With no explicit root, lookups start at the window's decor view, so the activity's content
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws here with the quoted
    // field name, instead of leaving the field null.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // et_phone is read from et_problem_phone, not from an id matching its field name.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_problem_phone, "field 'et_phone'", EditText.class);
    target.fLayout_img = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'fLayout_img'", FlowLayout.class);
    target.rl_addImage = Utils.findRequiredViewAsType(source, R.id.rl_add_image, "field 'rl_addImage'", RelativeLayout.class);
    target.complainll = Utils.findRequiredViewAsType(source, R.id.ll_complaint, "field 'complainll'", LinearLayout.class);
    target.tv_add_image = Utils.findRequiredViewAsType(source, R.id.tv_add_image, "field 'tv_add_image'", TextView.class);
    target.gv_mark = Utils.findRequiredViewAsType(source, R.id.gv_mark, "field 'gv_mark'", ScrollGridView.class);
    target.complainGroup = Utils.findRequiredViewAsType(source, R.id.complaint_group, "field 'complainGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views so they are not reachable
    // through it after unbinding.
    target.et_content = null;
    target.tv_content = null;
    target.et_phone = null;
    target.fLayout_img = null;
    target.rl_addImage = null;
    target.complainll = null;
    target.tv_add_image = null;
    target.gv_mark = null;
    target.complainGroup = null;
  }
}
