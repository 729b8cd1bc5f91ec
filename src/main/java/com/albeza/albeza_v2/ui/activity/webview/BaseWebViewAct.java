/*
 * Turns a long press on an image inside the subclass's WebView into an action sheet that offers to
 * save that image. eventOnClick registers the long-click listener on the view from getWebView, so
 * that view must exist by then. The listener calls onLongPress, which reads the hit test result
 * and passes its extra string to showSaveDialog. The sheet item, like the public saveImage, hands
 * the URL to ImageSaver, and both outcomes of the save are shown through showError.
 */
package com.albeza.albeza_v2.ui.activity.webview;

import android.view.View;
import android.webkit.WebView;

import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.ui.view.ActionSheetDialog;
import com.albeza.albeza_v2.util.ImageSaver;
import com.albeza.albeza_v2_yunsbhb.R;

public abstract class BaseWebViewAct extends BaseMvpActivity {


    @Override
    protected void eventOnClick() {
        registerLongClick();
    }

    protected abstract WebView getWebView();

    protected void registerLongClick() {
        getWebView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View paramView) {
                BaseWebViewAct.this.onLongPress();
                // Returning false leaves the long click unconsumed, so the WebView's own
                // long-press handling still runs after the menu check.
                return false;
            }
        });
    }

    public void onLongPress() {
        // The hit test describes the element under the last touch and may be null, which ends the
        // method without a menu.
        WebView.HitTestResult result = getWebView().getHitTestResult();
        if (result != null) {
            int type = result.getType();
            // 只对长按图片弹出保存菜单
            if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                // For the two image hit types, the extra string is used as the image URL to save.
                showSaveDialog(result.getExtra());
            }
        }
    }

    private void showSaveDialog(final String imageUrl) {
        ActionSheetDialog dialog = new ActionSheetDialog(BaseWebViewAct.this).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("保存到相册", R.color.color_529BFF,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                ImageSaver.with(mContext)
                                        .load(imageUrl)
                                        .setCallback(new ImageSaver.SaveCallback() {
                                            @Override
                                            public void onSuccess(String imagePath) {
                                                // Both outcomes are shown through showError: a
                                                // success shows the saved file path and a failure
                                                // shows the error text.
                                                showError(imagePath);
                                            }

                                            @Override
                                            public void onFailure(String errorMsg) {
                                                showError(errorMsg);
                                            }
                                        })
                                        .build()
                                        .save();
                            }
                        });
        dialog.show();
    }

    /**
     * 下载图片
     *
     * @param imgUrl
     */
    public void saveImage(String imgUrl) {
        // Saves the given URL directly, with no confirmation sheet, using the same callback
        // handling as the dialog item.
        ImageSaver.with(mContext)
                .load(imgUrl)
                .setCallback(new ImageSaver.SaveCallback() {
                    @Override
                    public void onSuccess(String imagePath) {
                        showError(imagePath);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        showError(errorMsg);
                    }
                })
                .build()
                .save();
    }

}
