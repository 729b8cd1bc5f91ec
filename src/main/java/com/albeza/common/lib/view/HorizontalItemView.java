/*
 * Inflates its layout into itself, then fills the label, value, hint and arrow visibility once
 * from XML attributes. Afterwards only the value side can change through code. getRightTv hands
 * out the value view itself for anything the setters do not cover.
 */
package com.albeza.common.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.albeza_v2_yunsbhb.R;

/**
 * A tappable row: a label, a value (or its hint) at the right, and an arrow. Attributes:
 * lib_leftText, lib_rightText, lib_rightHint, lib_showArrow (default true).
 */
public class HorizontalItemView extends LinearLayout {
    private final TextView left;
    private final TextView right;

    public HorizontalItemView(Context context) {
        this(context, null);
    }

    public HorizontalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Height and padding come from shared dimens, so this row lines up with the other rows
        // built from them.
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.lib_row_height));
        int padding = getResources().getDimensionPixelSize(R.dimen.lib_row_padding);
        setPadding(padding, 0, padding, 0);
        LayoutInflater.from(context).inflate(R.layout.lib_horizontal_item_view, this, true);
        left = findViewById(R.id.lib_hiv_left);
        right = findViewById(R.id.lib_hiv_right);
        // With no attributes, as from the one-argument constructor, the texts stay empty and the
        // arrow shows.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.lib_HorizontalItemView);
        left.setText(a.getString(R.styleable.lib_HorizontalItemView_lib_leftText));
        right.setText(a.getString(R.styleable.lib_HorizontalItemView_lib_rightText));
        right.setHint(a.getString(R.styleable.lib_HorizontalItemView_lib_rightHint));
        boolean arrow = a.getBoolean(R.styleable.lib_HorizontalItemView_lib_showArrow, true);
        findViewById(R.id.lib_hiv_arrow).setVisibility(arrow ? VISIBLE : GONE);
        // The TypedArray must be recycled after its last read, and nothing reads it after this.
        a.recycle();
    }

    public TextView getRightTv() {
        return right;
    }

    public String getRightText() {
        // Returns the typed value, not the hint, so it is an empty string while only the hint
        // shows.
        return right.getText().toString();
    }

    public void setRightText(String text) {
        right.setText(text);
    }

    public void setRightTextColor(int color) {
        // Takes a color value, not a resource id.
        right.setTextColor(color);
    }
}
