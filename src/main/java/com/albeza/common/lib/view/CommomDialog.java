/*
 * Keeps all settings in fields and applies them in two stages. onCreate runs once, on the first
 * show; it picks the layout and wires the buttons. onStart runs at every show and copies the
 * title, message, color and button state into the views. In custom-layout mode both stages skip
 * the built-in views, so the text setters and the click listener have no effect there. The setters
 * return the dialog, so calls chain from with(context).
 */
package com.albeza.common.lib.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.albeza.albeza_v2_yunsbhb.R;

/**
 * A confirm dialog: title, message, and a cancel and a confirm button that close it and tell the
 * listener which one was pressed. With setView(layout) it shows that layout instead, handed to the
 * ContentViewListener to bind. Setters called while the dialog is open take effect at the next
 * show().
 */
public class CommomDialog extends Dialog {
    private String title;
    private String message;
    private String positiveText;
    private boolean titleVisible = true;
    private boolean negativeVisible = true;
    /**
     * 0 keeps the layout's own message color; any other value is used as a color resource id.
     */
    private int messageColorRes;
    private int messageGravity = Gravity.CENTER;
    /**
     * 0 selects the built-in layout; any other value is a layout resource inflated in its place.
     */
    private int layoutRes;
    private OnCommomDialogListener listener;
    private ContentViewListener viewListener;

    public interface OnCommomDialogListener {
        /**
         * May throw a checked exception; the click handler rethrows it wrapped in
         * IllegalStateException.
         */
        void onPositiveClick(View v) throws Exception;

        void onNegativeClick(View v);
    }

    public interface ContentViewListener {
        void onView(View contentView);
    }

    /**
     * Private, so instances come only from with().
     */
    private CommomDialog(Context context) {
        super(context);
    }

    public static CommomDialog with(Context context) {
        return new CommomDialog(context);
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommomDialog setTitleVisible(boolean visible) {
        this.titleVisible = visible;
        return this;
    }

    public CommomDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommomDialog setMessageGravity(int gravity) {
        this.messageGravity = gravity;
        return this;
    }

    public CommomDialog setContentTextColor(int colorRes) {
        this.messageColorRes = colorRes;
        return this;
    }

    public CommomDialog setPositiveButton(String text) {
        this.positiveText = text;
        return this;
    }

    public CommomDialog setNegativeVisible(boolean visible) {
        this.negativeVisible = visible;
        return this;
    }

    /**
     * Shows the layout instead of the title, message and buttons.
     */
    public CommomDialog setView(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public CommomDialog setViewListener(ContentViewListener listener) {
        this.viewListener = listener;
        return this;
    }

    public CommomDialog setOnCommomDialogListener(OnCommomDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before any setContentView call, which requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (layoutRes != 0) {
            // Inflated without a parent, so layout params on the file's root view are not applied.
            View content = getLayoutInflater().inflate(layoutRes, null);
            setContentView(content);
            if (viewListener != null) {
                // Called once per dialog, right after inflation; the listener finds and binds the
                // child views itself.
                viewListener.onView(content);
            }
            return;
        }
        setContentView(R.layout.lib_dialog_commom);
        findViewById(R.id.lib_dialog_negative).setOnClickListener(v -> {
            // Dismisses before calling the listener, so the dialog is already closing when the
            // callback runs; the positive button does the same.
            dismiss();
            if (listener != null) listener.onNegativeClick(v);
        });
        findViewById(R.id.lib_dialog_positive).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                try {
                    listener.onPositiveClick(v);
                } catch (Exception e) {
                    // The listener's exception is rethrown unchecked out of the click handler.
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (layoutRes != 0) {
            return;
        }
        TextView titleView = findViewById(R.id.lib_dialog_title);
        titleView.setText(title);
        // Hidden when turned off or when the title is null or empty, so a message-only dialog
        // shows no blank title row.
        titleView.setVisibility(titleVisible && title != null && !title.isEmpty() ? View.VISIBLE : View.GONE);
        TextView messageView = findViewById(R.id.lib_dialog_message);
        messageView.setText(message);
        messageView.setGravity(messageGravity);
        if (messageColorRes != 0) {
            // Applied only when a color was set, so otherwise the layout's color stays.
            messageView.setTextColor(getContext().getResources().getColor(messageColorRes));
        }
        TextView positive = findViewById(R.id.lib_dialog_positive);
        // Without custom text the button keeps the layout's default label.
        if (positiveText != null) {
            positive.setText(positiveText);
        }
        findViewById(R.id.lib_dialog_negative).setVisibility(negativeVisible ? View.VISIBLE : View.GONE);
    }
}
