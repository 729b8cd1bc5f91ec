/*
 * Sets a button's enabled state together with its matching background and text colour, so the look
 * always follows whether it can be clicked.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.widget.Button;

import com.albeza.albeza_v2_yunsbhb.R;

/**
 * Switches a commit button between its active and its greyed-out look.
 */
public final class CommitButtonHelper {

    private CommitButtonHelper() {
    }

    public static void enableButton(Context context, Button button) {
        button.setEnabled(true);
        button.setBackgroundResource(R.drawable.app_commit_button_enabled);
        button.setTextColor(context.getResources().getColor(R.color.app_white));
    }

    public static void disableButton(Context context, Button button) {
        // The disabled state is what stops clicks; the grey look only signals it.
        button.setEnabled(false);
        button.setBackgroundResource(R.drawable.app_commit_button_disabled);
        button.setTextColor(context.getResources().getColor(R.color.app_text_hint));
    }
}
