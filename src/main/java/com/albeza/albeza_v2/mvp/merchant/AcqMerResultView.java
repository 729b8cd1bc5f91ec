/*
 * View contract that receives the string outcome of a merchant info submission.
 */
package com.albeza.albeza_v2.mvp.merchant;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface AcqMerResultView extends BaseModel {
    void showAcqMerResult(String info);
}
