/*
 * View contract that receives the text returned after a merchant save.
 */
package com.albeza.albeza_v2.presenter.merchant;

import com.albeza.common.lib.mvp.base.view.BaseView;

public interface InsertMerView extends BaseView {

    void showInsertMerResult(String result);
}
