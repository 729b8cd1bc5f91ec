/*
 * Binds SettleInfoAct's annotated view fields to views looked up by id, either in the activity's
 * decor view or in a given root, and clears them on unbind. Each lookup uses
 * findRequiredViewAsType, which fails with the quoted field name if the id is absent or the view
 * has another type. unbind can run only once, because it nulls target.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2_yunsbhb.R;

public class SettleInfoAct_ViewBinding implements Unbinder {
    private SettleInfoAct target;

    @UiThread
    public SettleInfoAct_ViewBinding(SettleInfoAct target) {
        // With no root given, the activity's whole decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettleInfoAct_ViewBinding(SettleInfoAct target, View source) {
        this.target = target;

        target.rgp_account_type = Utils.findRequiredViewAsType(source, R.id.rgp_account_type, "field 'rgp_account_type'", RadioGroup.class);
        target.let_account_name = Utils.findRequiredViewAsType(source, R.id.let_account_name, "field 'let_account_name'", LabelEditText.class);
        target.let_account_no = Utils.findRequiredViewAsType(source, R.id.let_account_no, "field 'let_account_no'", LabelEditText.class);
        target.hiv_account_bank = Utils.findRequiredViewAsType(source, R.id.hiv_account_bank, "field 'hiv_account_bank'", HorizontalItemView.class);
        target.lrt_account_area = Utils.findRequiredViewAsType(source, R.id.lrt_account_area, "field 'lrt_account_area'", LeftRightText.class);
        target.lrt_account_branch = Utils.findRequiredViewAsType(source, R.id.lrt_account_branch, "field 'lrt_account_branch'", LeftRightText.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettleInfoAct target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so any later unbind call fails
        // fast.
        this.target = null;

        target.rgp_account_type = null;
        target.let_account_name = null;
        target.let_account_no = null;
        target.hiv_account_bank = null;
        target.lrt_account_area = null;
        target.lrt_account_branch = null;
        target.btn_next = null;
    }
}
