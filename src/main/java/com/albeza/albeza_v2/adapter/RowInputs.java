/*
 * Helps adapters whose rows hold an EditText: it shows the item's current value and attaches a
 * watcher that passes every trimmed edit to a Setter. The watcher is kept in the view's tag, so
 * each view carries at most one watcher from here at a time.
 */
package com.albeza.albeza_v2.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * An input in a list row that writes what is typed into the row's item.
 */
final class RowInputs {

    /**
     * Receives the trimmed text after every change, typically to store it in a field of the row's
     * item.
     */
    interface Setter {
        void set(String value);
    }

    private RowInputs() {
    }

    /** A recycled row first drops the watcher of the item it showed before. */
    static void bindInput(EditText editText, String value, final Setter setter) {
        Object old = editText.getTag();
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        // The text is set while no watcher is attached, so showing the value does not write it
        // back; from the next line on, every keystroke does.
        editText.setText(value);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setter.set(s.toString().trim());
            }
        };
        editText.addTextChangedListener(watcher);
        // The tag holds the watcher so the next bind of this recycled view can find and remove it.
        // Any other tag set on this view is overwritten.
        editText.setTag(watcher);
    }
}
