/*
 * Builds and shows a dialog that neither the back key nor an outside touch can close, and hands
 * each button's click to the listener. The shown dialog is returned so the caller can still
 * dismiss it.
 */
package com.albeza.albeza_v2.util;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.albeza.albeza_v2_yunsbhb.R;

/**
 * The user agreement and privacy policy dialog: it can only be left through "同意" or "不同意".
 */
public final class ConfirmDialog {

    private ConfirmDialog() {
    }

    public static Dialog show(Activity activity, final ConfirmDialogListener listener) {
        final Dialog dialog = new Dialog(activity, R.style.app_dialog_style);
        dialog.setContentView(R.layout.app_confirm_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is dismissed before the listener runs, so it is gone even if onConfirm
        // throws; such an exception is logged and not passed on.
        dialog.findViewById(R.id.app_confirm_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    listener.onConfirm(v);
                } catch (Exception e) {
                    Log.e("ConfirmDialog", "onConfirm failed", e);
                }
            }
        });
        dialog.findViewById(R.id.app_confirm_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike onConfirm, an exception from onCancel is not caught. The listener is
                // called unchecked, so it must not be null.
                dialog.dismiss();
                listener.onCancel(v);
            }
        });
        dialog.show();
        return dialog;
    }

    public interface ConfirmDialogListener {
        void onConfirm(View view) throws Exception;

        void onCancel(View view);
    }
}
