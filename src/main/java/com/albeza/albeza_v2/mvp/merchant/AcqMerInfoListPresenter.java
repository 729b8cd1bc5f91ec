/*
 * Requests one page of merchants through AcqMerListPresenter and passes that page to an
 * AcqMerInfoView. The filters are search name, real name, agent node and the selfOrUnder value. No
 * loading indicator is shown for this request.
 */
package com.albeza.albeza_v2.mvp.merchant;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.acqmer.AcqMerListPresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.AcqMerInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnFormInput;

public class AcqMerInfoListPresenter extends BasePresenter<AcqMerInfoView> implements OnFormInput {

    private AcqMerListPresenter acqMerInfoListTask;

    @Override
    public void onForm(int pageNo, int pageSize, String searchName, String realName, String agentNode, String selfOrUnder) {
        if(!isViewAttached())
            return;

        acqMerInfoListTask = new AcqMerListPresenter(mView);
        acqMerInfoListTask.onResult(pageNo, pageSize, searchName, realName, agentNode, selfOrUnder, new ResultCallback<AcqMerInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, AcqMerInfo.DataBean result) {
                // The view method is named showAcqMerDetail, but it receives the list page's
                // AcqMerInfo.DataBean.
                mView.showAcqMerDetail(result);
            }

            @Override
            public void onFailure(String tag, String error) {

            }
        });
    }
}
