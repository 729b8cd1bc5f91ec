/*
 * Turns a card type code into its display name. It finds the code in one resource array and
 * returns the entry at the same index in a paired array.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.albeza.albeza_v2_yunsbhb.R;

/**
 * The name of a card type code from the card_type arrays ("1" debit, "2" credit); the code itself
 * when the arrays don't list it. Shared by the rate and quota rows.
 */
final class CardTypes {

    private CardTypes() {
    }

    static String name(Context context, String code) {
        // Empty or null codes show as blank rather than falling through to return the code itself.
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        String[] names = context.getResources().getStringArray(R.array.card_type);
        String[] values = context.getResources().getStringArray(R.array.card_type_value);
        // The loop stops at the shorter array, so arrays of unequal length never index past an
        // end. With values ["1","2"], code "2" matches at i = 1 and returns names[1].
        for (int i = 0; i < values.length && i < names.length; i++) {
            if (code.equals(values[i])) {
                return names[i];
            }
        }
        return code;
    }
}
