/*
 * Builds its whole panel in code: a header with a title and a cancel link, above a masked numeric
 * field. It shows itself at the bottom of the anchor's window from the constructor. A length
 * filter caps the field at LENGTH digits, and a text watcher reacts when that length is reached.
 * Cancelling only dismisses, so the callback is never told of it.
 */
package com.albeza.common.lib.view.textpassword;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.albeza.albeza_v2_yunsbhb.R;

/**
 * A panel at the bottom of the screen asking for the six-digit payment password. It opens when
 * made; once six digits are typed it closes and hands them to the callback.
 */
public class PassValitationPopwindow extends PopupWindow {
    /**
     * Both the input filter and the completion check use this count, so changing it changes both.
     */
    private static final int LENGTH = 6;

    public interface OnInputNumberCodeCallback {
        void onInputNumberCodeSuccess(String password);
    }

    public PassValitationPopwindow(Context context, View anchor, final OnInputNumberCodeCallback callback) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setPadding(padding, padding, padding, padding);
        LinearLayout header = new LinearLayout(context);
        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        title.setTextColor(context.getResources().getColor(R.color.lib_text_primary));
        title.setTextSize(17);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView close = new TextView(context);
        close.setText("取消");
        close.setTextColor(context.getResources().getColor(R.color.lib_text_secondary));
        close.setOnClickListener(v -> dismiss());
        header.addView(close);
        panel.addView(header);
        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter drops any typing past LENGTH digits, so afterTextChanged never sees more and
        // the equality check below is the only completion case.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setGravity(Gravity.CENTER);
        // Letter spacing is in ems, so 1 adds about one character width between digits.
        input.setLetterSpacing(1f);
        input.setTextSize(22);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = padding;
        panel.addView(input, lp);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == LENGTH) {
                    // The callback runs after the popup is dismissed and gets the digits as a
                    // string, with leading zeros kept.
                    dismiss();
                    callback.onInputNumberCodeSuccess(s.toString());
                }
            }
        });
        setContentView(panel);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the EditText take keyboard input, and ADJUST_RESIZE lets the window
        // resize so the keyboard does not cover the panel.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Creating an instance is what displays it; the anchor only supplies the window to show
        // in.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // Focus is requested after showing, so the field is ready for typing at once.
        input.requestFocus();
    }
}
