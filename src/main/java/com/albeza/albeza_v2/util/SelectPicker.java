/*
 * Builds a cancelable action sheet with one row per stored SelectItem and hands the chosen item to
 * a callback. A caller chains with, setData and build, then calls show. build does no work and
 * returns the same picker, so the list in force is whatever setData last stored.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.albeza.albeza_v2.bean.SelectItem;
import com.albeza.albeza_v2.ui.view.ActionSheetDialog;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom picker of name/value items (e.g. 对公/对私); reports the picked item.
 */
public final class SelectPicker {

    private final Context context;
    private final List<SelectItem> items = new ArrayList<>();

    private SelectPicker(Context context) {
        this.context = context;
    }

    public static SelectPicker with(Context context) {
        return new SelectPicker(context);
    }

    /**
     * Copies the given items, so later changes to the caller's list do not reach the picker. null
     * leaves the picker empty, and calling again replaces the items rather than appending to them.
     */
    public SelectPicker setData(List<SelectItem> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        return this;
    }

    public SelectPicker build() {
        return this;
    }

    /**
     * Hides the keyboard the anchor's window may show, then opens the picker.
     */
    public void show(View anchor, final OnItemPicked listener) {
        if (anchor != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(anchor.getWindowToken(), 0);
            }
        }
        ActionSheetDialog sheet = new ActionSheetDialog(context).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        // Each row's listener keeps its own item, so the sheet's position argument is not needed;
        // an empty list opens a sheet with no rows.
        for (final SelectItem item : items) {
            sheet.addSheetItem(item.getName(), R.color.app_text_primary, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    if (listener != null) {
                        listener.onPicked(item);
                    }
                }
            });
        }
        sheet.show();
    }

    public interface OnItemPicked {
        void onPicked(SelectItem item);
    }
}
