/*
 * View contract for the home screen with one callback per section: the index data object, the
 * notice list and the banner list, each filled by a separate request.
 */
package com.albeza.albeza_v2.mvp.home;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.BannerInfo;
import com.albeza.albeza_v2.bean.LoadIndexDataInfo;
import com.albeza.albeza_v2.bean.NoticeInfo;

import java.util.List;

public interface HomeView extends BaseModel {
    void showIndexData(LoadIndexDataInfo.DataBean info);
    void showNotices(List<NoticeInfo.DataBean> notices);
    void showBanners(List<BannerInfo.DataBean> banners);
}
