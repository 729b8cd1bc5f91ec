/*
 * Builds a full-width bottom sheet in steps: builder() inflates the layout and creates the dialog,
 * addSheetItem appends rows to the items container, and show() displays it. Every other method
 * uses the dialog or the container made in builder(), so builder() must be called first. Each row
 * dismisses the dialog and then passes its 1-based position to that row's own listener.
 */
package com.albeza.albeza_v2.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.albeza_v2_yunsbhb.R;

/**
 * Bottom sheet of choices with a cancel button; a tap on a choice closes the sheet and reports the choice's index (from 1).
 */
public class ActionSheetDialog {

    private final Context context;
    private Dialog dialog;
    private LinearLayout itemsLayout;
    private int itemCount;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.app_action_sheet, null);
        // Setting the minimum width to the full screen width makes the content span the window
        // instead of wrapping its text.
        view.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        itemsLayout = view.findViewById(R.id.app_sheet_items);
        view.findViewById(R.id.app_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.app_sheet_style);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom-left gravity, zero offsets and match-parent width together pin the sheet to
            // the bottom edge across the whole screen.
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = 0;
            params.y = 0;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Adds a choice drawn in the given colour resource.
     */
    public ActionSheetDialog addSheetItem(String text, int colorRes, final OnSheetItemClickListener listener) {
        // Pre-increment numbers the first row 1, the second 2, and so on. The final copy is the
        // value the click listener reports.
        final int index = ++itemCount;
        // A 1 px divider goes above every row except the first, so the rows are separated without
        // a line at the top.
        if (index > 1) {
            View divider = new View(context);
            divider.setBackgroundResource(R.color.app_divider);
            itemsLayout.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextSize(17);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(context.getResources().getColor(colorRes));
        StateListDrawable background = new StateListDrawable();
        // The pressed state has to be added before the empty state set. A state list uses the
        // first entry that matches, and the empty set matches every state.
        background.addState(new int[]{android.R.attr.state_pressed},
                new ColorDrawable(context.getResources().getColor(R.color.app_pressed)));
        background.addState(new int[]{}, new ColorDrawable(0));
        item.setBackground(background);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the listener runs, so it closes even when the
                // listener is null.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(index);
                }
            }
        });
        // The row height is 48 dp rounded to pixels, e.g. 144 px at density 3.
        int height = Math.round(48 * context.getResources().getDisplayMetrics().density);
        itemsLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
