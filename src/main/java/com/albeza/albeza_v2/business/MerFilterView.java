/*
 * View contract that displays the merchants matched by a search key.
 */
package com.albeza.albeza_v2.business;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.MerFilterInfo;

import java.util.List;

public interface MerFilterView extends BaseModel {

    void showMerFilter(List<MerFilterInfo.DataBean> items);
}
