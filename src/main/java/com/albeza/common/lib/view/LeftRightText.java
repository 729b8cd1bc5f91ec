/*
 * A horizontal row view that inflates a two-TextView layout into itself, fills both texts from XML
 * attributes, and then lets code change each side's text, colour and click handling. The left and
 * right views are looked up once in the constructor and kept, so every setter and getter acts on
 * those same two views.
 */
package com.albeza.common.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.albeza_v2_yunsbhb.R;

/**
 * A detail line: a name at the left and its value at the right. Attributes: lib_leftText,
 * lib_rightText. The colour setters take colour resources.
 */
public class LeftRightText extends LinearLayout {
    private final TextView left;
    private final TextView right;

    public LeftRightText(Context context) {
        this(context, null);
    }

    public LeftRightText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Vertical padding is half the horizontal padding. With a row padding of 16px, the row
        // gets 16px at left and right and 8px at top and bottom.
        int padding = getResources().getDimensionPixelSize(R.dimen.lib_row_padding);
        setPadding(padding, padding / 2, padding, padding / 2);
        // Passing true as the last argument makes the inflated views children of this row, which
        // is what lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.lib_left_right_text, this, true);
        left = findViewById(R.id.lib_lrt_left);
        right = findViewById(R.id.lib_lrt_right);
        // With null attrs (the one-argument constructor), getString yields null for both
        // attributes and the texts stay empty. recycle hands the array back, so it must not be
        // read after that.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.lib_LeftRightText);
        left.setText(a.getString(R.styleable.lib_LeftRightText_lib_leftText));
        right.setText(a.getString(R.styleable.lib_LeftRightText_lib_rightText));
        a.recycle();
    }

    public void setLeftText(String text) {
        left.setText(text);
    }

    public void setLeftTextColor(int colorRes) {
        left.setTextColor(getResources().getColor(colorRes));
    }

    public void setRightText(String text) {
        right.setText(text);
    }

    public void setRightTextColor(int colorRes) {
        right.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * Sets the text and the colour together; colorRes is a colour resource id, not a colour value.
     */
    public void setRightTextColor(String text, int colorRes) {
        setRightText(text);
        setRightTextColor(colorRes);
    }

    public String getRighText() {
        return right.getText().toString();
    }

    public TextView getRighTextView() {
        return right;
    }

    public void setRightTextClick(OnClickListener listener) {
        right.setOnClickListener(listener);
    }
}
