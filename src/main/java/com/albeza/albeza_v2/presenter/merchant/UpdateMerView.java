/*
 * View contract that receives the text returned after a merchant update.
 */
package com.albeza.albeza_v2.presenter.merchant;

import com.albeza.common.lib.mvp.base.view.BaseView;

public interface UpdateMerView extends BaseView {

    void showUpdateResult(String result);
}
