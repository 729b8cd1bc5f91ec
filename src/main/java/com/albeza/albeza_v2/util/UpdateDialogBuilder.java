/*
 * Builds a non-cancelable update prompt from values set in a chain, and several of those values
 * have a second setter name that stores the same field. build decides once whether the update is
 * compulsory, fills the notes text, wires the two buttons, and returns a new Dialog on each call
 * without showing it. The update button opens the URL in another app. Whether the dialog then
 * closes and the continue listener runs depends on the compulsory decision.
 */
package com.albeza.albeza_v2.util;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.utils.ToastUtils;

/**
 * New-version dialog: shows the version notes and opens the download URL; with force on and down flag "2" the update cannot be skipped.
 */
public final class UpdateDialogBuilder {

    /** down_flag value of a must-have update ("0" is none, "1" optional). */
    private static final String FORCED_FLAG = "2";

    private final Context context;
    private String downFlag;
    private boolean force;
    private String url;
    private String desc;
    private View.OnClickListener onUpdateListener;

    private UpdateDialogBuilder(Context context) {
        this.context = context;
    }

    public static UpdateDialogBuilder with(Context context) {
        return new UpdateDialogBuilder(context);
    }

    public UpdateDialogBuilder setFlag(String downFlag) {
        this.downFlag = downFlag;
        return this;
    }

    public UpdateDialogBuilder setDownFlag(String downFlag) {
        return setFlag(downFlag);
    }

    /**
     * Lets a down flag of "2" make the update compulsory.
     */
    public UpdateDialogBuilder setForce(boolean force) {
        this.force = force;
        return this;
    }

    public UpdateDialogBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public UpdateDialogBuilder setAppUrl(String url) {
        return setUrl(url);
    }

    public UpdateDialogBuilder setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public UpdateDialogBuilder setVerDesc(String desc) {
        return setDesc(desc);
    }

    /**
     * Called when the dialog lets the user go on: after "以后再说", or after "立即更新" when the
     * update is not compulsory.
     */
    public UpdateDialogBuilder setOnUpdateListener(View.OnClickListener listener) {
        this.onUpdateListener = listener;
        return this;
    }

    public Dialog build() {
        // Both conditions are needed: force true with flag "1", or flag "2" with force false,
        // still gives a skippable dialog. A null flag never matches.
        final boolean compulsory = force && FORCED_FLAG.equals(downFlag);
        final Dialog dialog = new Dialog(context, R.style.app_dialog_style);
        dialog.setContentView(R.layout.app_update_dialog);
        // Back presses and outside taps do nothing, so only the buttons close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView descView = dialog.findViewById(R.id.app_update_desc);
        descView.setText(TextUtils.isEmpty(desc) ? "有新版本可以更新，是否立即更新？" : desc);
        View later = dialog.findViewById(R.id.app_update_later);
        // When compulsory, the later button and the app_update_split view are hidden, leaving the
        // update button as the only way out.
        if (compulsory) {
            later.setVisibility(View.GONE);
            dialog.findViewById(R.id.app_update_split).setVisibility(View.GONE);
        }
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onUpdateListener != null) {
                    onUpdateListener.onClick(v);
                }
            }
        });
        dialog.findViewById(R.id.app_update_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDownload();
                // When compulsory, the dialog stays open and the listener never runs. Otherwise
                // the dialog closes and the listener runs, even if the URL was empty and nothing
                // opened.
                if (!compulsory) {
                    dialog.dismiss();
                    if (onUpdateListener != null) {
                        onUpdateListener.onClick(v);
                    }
                }
            }
        });
        return dialog;
    }

    private void openDownload() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The context may not be an activity, and starting an activity from a non-activity context
        // needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("未找到可以打开下载地址的应用");
        }
    }
}
