/*
 * View contract that receives the single ProblemTypeInfo.DataBean loaded by ProblemTypePresenter.
 */
package com.albeza.albeza_v2.presenter.feedback;

import com.albeza.common.lib.mvp.base.view.BaseView;
import com.albeza.albeza_v2.bean.ProblemTypeInfo;

public interface ProblemTypeView extends BaseView {

    void showProblemType(ProblemTypeInfo.DataBean result);
}
