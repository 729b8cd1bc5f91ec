/*
 * Binds the notice dialog's view fields to views found by id and clears them again on unbind. The
 * one-argument constructor searches from the window's decor view. findRequiredViewAsType throws if
 * a view with that id is missing or has another type. unbind may run only once, since it nulls
 * target and a second call finds it null and throws.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_yunsbhb.R;

public class PopupNoticeInfoDialogAct_ViewBinding implements Unbinder {
    private PopupNoticeInfoDialogAct target;

    @UiThread
    public PopupNoticeInfoDialogAct_ViewBinding(PopupNoticeInfoDialogAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PopupNoticeInfoDialogAct_ViewBinding(PopupNoticeInfoDialogAct target, View source) {
        this.target = target;

        // Every field the activity reads in initView and onClick is set here, so binding must
        // finish before those methods run.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_content_more = Utils.findRequiredViewAsType(source, R.id.tv_content_more, "field 'tv_content_more'", TextView.class);

        target.tv_skipall = Utils.findRequiredViewAsType(source, R.id.tv_skipall, "field 'tv_skipall'", TextView.class);
        target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
        target.tv_know = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tv_know'", TextView.class);
        target.ll_buttlinear01 = Utils.findRequiredViewAsType(source, R.id.ll_buttlinear01, "field 'll_buttlinear01'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PopupNoticeInfoDialogAct target = this.target;
        // target doubles as the bound flag, so clearing it right after the check makes any
        // repeated unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_content = null;
        target.tv_content_more = null;

        target.tv_skipall = null;
        target.tv_next = null;
        target.tv_know = null;
        target.ll_buttlinear01 = null;
    }
}
