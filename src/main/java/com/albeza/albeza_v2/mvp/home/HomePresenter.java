/*
 * Loads the home screen's three data sets, each from its own model, and forwards every result to
 * HomeView. The OnStatusUpdates callbacks act as triggers: onSuccess requests index data,
 * onFailure requests notices and onComplete requests banners. Which sections load therefore
 * depends on which of these the caller fires. The three requests share no state, and each one
 * reports a failure through showError. None of them touches the loading indicator.
 */
package com.albeza.albeza_v2.mvp.home;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.BannerInfo;
import com.albeza.albeza_v2.bean.LoadIndexDataInfo;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnStatusUpdates;
import com.albeza.albeza_v2.model.home.BannerModel;
import com.albeza.albeza_v2.model.home.IndexDataModel;
import com.albeza.albeza_v2.model.home.NoticeModel;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeView> implements OnStatusUpdates {

    /**
     * Tag passed only to the index-data model; the notice and banner models are tagged with their
     * own class simple names instead.
     */
    private static final String requestTag = "a";

    /**
     * Each field holds the latest model created by its trigger method and is replaced on every
     * call.
     */
    private IndexDataModel indexDataTask;
    private NoticeModel noticeTask;
    private BannerModel bannerTask;

    @Override
    public void onSuccess() {
        if(!isViewAttached())
            return;

        indexDataTask = new IndexDataModel(requestTag, mView);
        indexDataTask.onResult(new ResultCallback<LoadIndexDataInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, LoadIndexDataInfo.DataBean result) {
                mView.showIndexData(result);
            }

            @Override
            public void onFailure(String tag, String error) {
                mView.showError(error);
            }
        });
    }

    @Override
    public void onFailure() {
        if(!isViewAttached())
            return;

        noticeTask = new NoticeModel(NoticeModel.class.getSimpleName(), mView);
        noticeTask.onResult(new ResultCallback<List<NoticeInfo.DataBean>>() {
            @Override
            public void onSuccess(String tag, List<NoticeInfo.DataBean> result) {
                mView.showNotices(result);
            }

            @Override
            public void onFailure(String tag, String error) {
                mView.showError(error);
            }
        });
    }

    @Override
    public void onComplete() {
        if(!isViewAttached()){
            return;
        }
        bannerTask = new BannerModel(BannerModel.class.getSimpleName(), mView);
        bannerTask.onResult(new ResultCallback<List<BannerInfo.DataBean>>() {
            @Override
            public void onSuccess(String tag, List<BannerInfo.DataBean> result) {
                mView.showBanners(result);
            }

            @Override
            public void onFailure(String tag, String error) {
                mView.showError(error);
            }
        });
    }
}
