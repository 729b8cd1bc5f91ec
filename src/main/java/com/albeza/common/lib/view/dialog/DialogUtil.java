/*
 * Static factories that differ only in which texts reach the CustomDialog constructor.
 */
package com.albeza.common.lib.view.dialog;

import android.content.Context;
import android.view.View;

/**
 * Makes the app's {@link CustomDialog}s; the caller shows them.
 */
public final class DialogUtil {

    private DialogUtil() {
    }

    /**
     * "取消" and "确定" buttons; the listener runs on "确定".
     */
    public static CustomDialog getDoubleCustomDialog(Context context, String title, String message,
                                                     View.OnClickListener onConfirm) {
        // Fills in the default button texts and delegates to the six-argument form.
        return getDoubleCustomDialog(context, title, message, "取消", "确定", onConfirm);
    }

    /**
     * A null cancelText here gives a one-button dialog, just as getSingleCustomDialog does.
     */
    public static CustomDialog getDoubleCustomDialog(Context context, String title, String message, String cancelText,
                                                     String confirmText, View.OnClickListener onConfirm) {
        return new CustomDialog(context, title, message, cancelText, confirmText, onConfirm);
    }

    public static CustomDialog getSingleCustomDialog(Context context, String title, String message, String buttonText,
                                                     View.OnClickListener onClick) {
        // The null cancel text is what hides the cancel button, leaving one button that dismisses
        // and then runs onClick.
        return new CustomDialog(context, title, message, null, buttonText, onClick);
    }
}
