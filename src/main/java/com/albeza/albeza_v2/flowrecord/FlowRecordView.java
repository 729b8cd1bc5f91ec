/*
 * Screen contract showing a page of flow records and the total count received with them.
 */
package com.albeza.albeza_v2.flowrecord;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.FlowRecordInfo;

import java.util.List;

public interface FlowRecordView extends BaseModel {
	void showFlowRecords(List<FlowRecordInfo.DataBean> songs, int totalCount);
}
