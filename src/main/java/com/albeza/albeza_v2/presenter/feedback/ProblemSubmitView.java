/*
 * View contract that receives the raw text returned by a feedback submission.
 */
package com.albeza.albeza_v2.presenter.feedback;

import com.albeza.common.lib.mvp.base.view.BaseView;

public interface ProblemSubmitView extends BaseView {

    void showSubmitResult(String result);
}
