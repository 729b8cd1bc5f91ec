/*
 * Inflates its layout and then applies XML attributes through its own public setters, so
 * attributes and code calls behave alike. The row forwards enabling, focus listening and text
 * watching to the inner EditText. The right button's handler reads the listener field on each tap,
 * so the listener can be set or replaced at any time.
 */
package com.albeza.common.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.albeza_v2_yunsbhb.R;

/**
 * A form row: a label, a text field and an optional button at the right end. Attributes:
 * lib_label, lib_editable, lib_rightText, android:text, android:hint, android:inputType,
 * android:maxLength.
 */
public class LabelEditText extends LinearLayout {
    private final TextView label;
    private final EditText edit;
    private final Button right;
    /**
     * Read at click time; while it is null, taps on the button do nothing.
     */
    private RightOnClickListener rightListener;

    public interface RightOnClickListener {
        void onRightClick(View v);
    }

    public LabelEditText(Context context) {
        this(context, null);
    }

    public LabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.lib_row_height));
        int padding = getResources().getDimensionPixelSize(R.dimen.lib_row_padding);
        setPadding(padding, 0, padding, 0);
        LayoutInflater.from(context).inflate(R.layout.lib_label_edit_text, this, true);
        label = findViewById(R.id.lib_let_label);
        edit = findViewById(R.id.et_input);
        right = findViewById(R.id.lib_let_right);
        right.setOnClickListener(v -> {
            if (rightListener != null) rightListener.onRightClick(v);
        });
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.lib_LabelEditText);
        label.setText(a.getString(R.styleable.lib_LabelEditText_lib_label));
        edit.setText(a.getString(R.styleable.lib_LabelEditText_android_text));
        edit.setHint(a.getString(R.styleable.lib_LabelEditText_android_hint));
        // inputType and maxLength are applied only when present, so otherwise the layout's own
        // values stay.
        if (a.hasValue(R.styleable.lib_LabelEditText_android_inputType)) {
            edit.setInputType(a.getInt(R.styleable.lib_LabelEditText_android_inputType, 0));
        }
        if (a.hasValue(R.styleable.lib_LabelEditText_android_maxLength)) {
            // Goes through setFilter, which replaces every filter on the field.
            setFilter(a.getInt(R.styleable.lib_LabelEditText_android_maxLength, 0));
        }
        // Runs after the text is set, so a locked field still shows its XML text.
        setEnableEdit(a.getBoolean(R.styleable.lib_LabelEditText_lib_editable, true));
        String rightText = a.getString(R.styleable.lib_LabelEditText_lib_rightText);
        // A button text in XML also makes the button visible; without one the button keeps the
        // layout's visibility.
        if (rightText != null) {
            setRightBtnText(rightText);
            showRight(true);
        }
        a.recycle();
    }

    public void setLabel(String text) {
        label.setText(text);
    }

    public EditText getEditText() {
        return edit;
    }

    /**
     * The field's text, untrimmed.
     */
    public String getEditContent() {
        return edit.getText().toString();
    }

    public void setEditContent(String text) {
        edit.setText(text);
    }

    public void clearText() {
        edit.setText("");
    }

    public void setHintText(String hint) {
        edit.setHint(hint);
    }

    public void setHintTextColor(int color) {
        edit.setHintTextColor(color);
    }

    public void setEditTextColor(int colorRes) {
        // Takes a color resource id and resolves it here, whereas setHintTextColor takes a color
        // value.
        edit.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * Locks or unlocks the field; a locked field leaves taps to the row's own click listener.
     */
    public void setEnableEdit(boolean editable) {
        // Clears focus, click and long-click flags as well as enabled, so the field does not
        // consume touches and taps reach the row.
        edit.setEnabled(editable);
        edit.setFocusable(editable);
        edit.setFocusableInTouchMode(editable);
        edit.setClickable(editable);
        edit.setLongClickable(editable);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Also locks or unlocks the field and the button. Enabling turns editing back on even
        // after an earlier setEnableEdit(false).
        super.setEnabled(enabled);
        setEnableEdit(enabled);
        right.setEnabled(enabled);
    }

    /**
     * Caps the field at the given number of characters.
     */
    public void setFilter(int maxLength) {
        // Replaces every filter the field had, so any filter set earlier is dropped; a length of 0
        // blocks all typing.
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setInputType(int type) {
        edit.setInputType(type);
    }

    public void setTransformationMethod(TransformationMethod method) {
        edit.setTransformationMethod(method);
    }

    public void setEditListener(TextWatcher watcher) {
        // Adds rather than replaces, so each call stacks another watcher.
        edit.addTextChangedListener(watcher);
    }

    /**
     * Focus changes of the text field.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        // Routed to the field instead of super, so focus changes of the row as a whole are not
        // reported.
        edit.setOnFocusChangeListener(listener);
    }

    public void showRight(boolean show) {
        // GONE frees the button's space in the row, while VISIBLE takes it back.
        right.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightBtnText(String text) {
        right.setText(text);
    }

    public void setOnRightClickListener(RightOnClickListener listener) {
        this.rightListener = listener;
    }
}
