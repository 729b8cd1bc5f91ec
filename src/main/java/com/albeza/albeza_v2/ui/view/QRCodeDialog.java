/*
 * Shows a name and a QR image in a themed dialog. The setters only store their value and call
 * bind(), which does nothing until onCreate has found the views; onCreate then calls bind()
 * itself, so values set before show() still appear. The image is loaded through Glide from the
 * stored URL.
 */
package com.albeza.albeza_v2.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.albeza.albeza_v2_yunsbhb.R;
import com.bumptech.glide.Glide;

/**
 * Dialog with a product's name and its QR code image loaded from a URL.
 */
public class QRCodeDialog extends Dialog {

    private TextView tv_name;
    private ImageView iv_code;
    private CharSequence name;
    private String codeUrl;

    public QRCodeDialog(Context context) {
        super(context, R.style.app_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_qr_code_dialog);
        setCanceledOnTouchOutside(true);
        tv_name = findViewById(R.id.app_qr_name);
        iv_code = findViewById(R.id.app_qr_image);
        findViewById(R.id.app_qr_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bind();
    }

    /**
     * May be called before or after show(); the text is applied once the views exist.
     */
    public void setName(CharSequence name) {
        this.name = name;
        bind();
    }

    public void setCodeUrl(String url) {
        this.codeUrl = url;
        bind();
    }

    /**
     * Returns while the views are absent, that is before onCreate. A null or empty URL clears the
     * image, so a reused dialog with no URL doesn't keep the previous code.
     */
    private void bind() {
        if (tv_name == null) {
            return;
        }
        tv_name.setText(name);
        if (codeUrl == null || codeUrl.isEmpty()) {
            iv_code.setImageDrawable(null);
        } else {
            Glide.with(getContext()).load(codeUrl).into(iv_code);
        }
    }
}
