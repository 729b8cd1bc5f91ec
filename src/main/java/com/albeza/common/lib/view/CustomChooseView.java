/*
 * Inflates its two text views into itself and keeps a chosen flag next to them. setIsSelected is
 * the one place that updates both the flag and the look, so getIsSelected reflects only what was
 * set through it.
 */
package com.albeza.common.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.albeza_v2_yunsbhb.R;

/**
 * A row of a choice list: its title, with a check mark while it is the chosen one.
 */
public class CustomChooseView extends LinearLayout {
    private final TextView title;
    private final TextView check;
    /**
     * Independent of View.isSelected(); only setIsSelected changes it.
     */
    private boolean chosen;

    public CustomChooseView(Context context) {
        this(context, null);
    }

    public CustomChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.lib_row_height));
        int padding = getResources().getDimensionPixelSize(R.dimen.lib_row_padding);
        setPadding(padding, 0, padding, 0);
        LayoutInflater.from(context).inflate(R.layout.lib_custom_choose_view, this, true);
        title = findViewById(R.id.lib_ccv_title);
        check = findViewById(R.id.lib_ccv_check);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public String getLeftTitle() {
        return title.getText().toString();
    }

    public void setIsSelected(boolean selected) {
        chosen = selected;
        // INVISIBLE rather than GONE keeps the mark's space, so titles stay aligned whether or not
        // the row is chosen.
        check.setVisibility(selected ? VISIBLE : INVISIBLE);
        // The color resource is resolved on every call, so each state change looks up the color
        // again.
        title.setTextColor(getResources().getColor(selected ? R.color.lib_accent : R.color.lib_text_primary));
    }

    public boolean getIsSelected() {
        return chosen;
    }
}
