/*
 * View contract for notice lists; showNotices receives a page of NoticeInfo.DataBean entries along
 * with the tab index they were requested for.
 */
package com.albeza.albeza_v2.notice;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.NoticeInfo;

import java.util.List;

public interface NoticeView extends BaseModel {

    void showNotices(List<NoticeInfo.DataBean> noticeList, int tab);

}
