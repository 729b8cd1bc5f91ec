/*
 * View contract adding the callback that receives the text from the two-value submission.
 */
package com.albeza.albeza_v2.mvp.submit;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface SubmitResultView extends BaseModel {

    void showResult2(final String msg);
}
