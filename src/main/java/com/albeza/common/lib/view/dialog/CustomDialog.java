/*
 * A Dialog whose texts and confirm listener are fixed at construction and applied in onCreate to
 * the views of a layout resource. The title hides when null or empty, and the cancel button hides
 * when its text is null.
 */
package com.albeza.common.lib.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.albeza.albeza_v2_yunsbhb.R;

/**
 * A message dialog with one button, or a cancel button and a confirm button. Each button closes
 * it; the confirm (or single) button then runs its listener. Made by {@link DialogUtil}.
 */
public class CustomDialog extends Dialog {
    private final String title;
    private final String message;
    private final String cancelText;
    private final String confirmText;
    private final View.OnClickListener onConfirm;

    /**
     * @param cancelText null for a dialog with the confirm button only
     */
    CustomDialog(Context context, String title, String message, String cancelText, String confirmText,
                 View.OnClickListener onConfirm) {
        super(context);
        this.title = title;
        this.message = message;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.onConfirm = onConfirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView; the platform refuses it once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lib_dialog_commom);
        TextView titleView = findViewById(R.id.lib_dialog_title);
        titleView.setText(title);
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.lib_dialog_message)).setText(message);
        TextView cancel = findViewById(R.id.lib_dialog_negative);
        if (cancelText == null) {
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setText(cancelText);
            cancel.setOnClickListener(v -> dismiss());
        }
        TextView confirm = findViewById(R.id.lib_dialog_positive);
        confirm.setText(confirmText);
        confirm.setOnClickListener(v -> {
            // The dialog is already dismissed when the listener runs; with a null listener, the
            // button only closes it.
            dismiss();
            if (onConfirm != null) onConfirm.onClick(v);
        });
    }
}
