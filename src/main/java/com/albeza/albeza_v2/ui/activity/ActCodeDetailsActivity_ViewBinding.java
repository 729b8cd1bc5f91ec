/*
 * Connects each @BindView field of ActCodeDetailsActivity to its view in a root view, and nulls
 * them again on unbind. Both lookup and release go field by field through the same nineteen ids.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2_yunsbhb.R;

/**
 * The activity must already have set its content view before construction, or the required lookups
 * cannot find their views.
 */
public class ActCodeDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
     */
    private ActCodeDetailsActivity target;

    @UiThread
    public ActCodeDetailsActivity_ViewBinding(ActCodeDetailsActivity target) {
        // With no explicit root, the window's decor view is searched, so any view in the
        // activity's hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActCodeDetailsActivity_ViewBinding(ActCodeDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the id and casts it to the given class. The quoted field
        // description names the field in the error raised if the view is missing.
        target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
        target.ll_saveOrCopy = Utils.findRequiredViewAsType(source, R.id.ll_saveOrCopy, "field 'll_saveOrCopy'", LinearLayout.class);
        target.btn_saveToAlbum = Utils.findRequiredViewAsType(source, R.id.btn_saveToAlbum, "field 'btn_saveToAlbum'", Button.class);
        target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
        target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
        target.lrt_includeNum = Utils.findRequiredViewAsType(source, R.id.lrt_includeNum, "field 'lrt_includeNum'", LeftRightText.class);
        target.lrt_usedNum = Utils.findRequiredViewAsType(source, R.id.lrt_usedNum, "field 'lrt_usedNum'", LeftRightText.class);
        target.lrt_unusedNum = Utils.findRequiredViewAsType(source, R.id.lrt_unusedNum, "field 'lrt_unusedNum'", LeftRightText.class);
        target.ll_detail_unused = Utils.findRequiredViewAsType(source, R.id.ll_detail_unused, "field 'll_detail_unused'", LinearLayout.class);
        target.lrt_codeNo = Utils.findRequiredViewAsType(source, R.id.lrt_codeNo, "field 'lrt_codeNo'", LeftRightText.class);
        target.lrt_subAgent = Utils.findRequiredViewAsType(source, R.id.lrt_subAgent, "field 'lrt_subAgent'", LeftRightText.class);
        target.lrt_status = Utils.findRequiredViewAsType(source, R.id.lrt_status, "field 'lrt_status'", LeftRightText.class);
        target.ctl_details_all = Utils.findRequiredViewAsType(source, R.id.ctl_details_all, "field 'ctl_details_all'", ConstraintLayout.class);
        target.lrt_isAddGenCode = Utils.findRequiredViewAsType(source, R.id.lrt_isAddGenCode, "field 'lrt_isAddGenCode'", LeftRightText.class);
        target.lrt_userName = Utils.findRequiredViewAsType(source, R.id.lrt_userName, "field 'lrt_userName'", LeftRightText.class);
        target.lrt_merNo = Utils.findRequiredViewAsType(source, R.id.lrt_merNo, "field 'lrt_merNo'", LeftRightText.class);
        target.lrt_actTime = Utils.findRequiredViewAsType(source, R.id.lrt_actTime, "field 'lrt_actTime'", LeftRightText.class);
        target.fl_code_manage = Utils.findRequiredViewAsType(source, R.id.fl_code_manage, "field 'fl_code_manage'", FrameLayout.class);
        target.btn_manage = Utils.findRequiredViewAsType(source, R.id.btn_manage, "field 'btn_manage'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local first so the field can be cleared before the views are
        // released.
        ActCodeDetailsActivity target = this.target;
        // A second unbind call hits this check, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each view reference lets the views be released even if the activity object is
        // kept.
        target.iv_code = null;
        target.ll_saveOrCopy = null;
        target.btn_saveToAlbum = null;
        target.tv_copy = null;
        target.ll_code = null;
        target.lrt_includeNum = null;
        target.lrt_usedNum = null;
        target.lrt_unusedNum = null;
        target.ll_detail_unused = null;
        target.lrt_codeNo = null;
        target.lrt_subAgent = null;
        target.lrt_status = null;
        target.ctl_details_all = null;
        target.lrt_isAddGenCode = null;
        target.lrt_userName = null;
        target.lrt_merNo = null;
        target.lrt_actTime = null;
        target.fl_code_manage = null;
        target.btn_manage = null;
    }
}
