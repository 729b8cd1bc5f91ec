/*
 * Screen contract that receives the reply records fetched by ReplayRecordPresenter.
 */
package com.albeza.albeza_v2.dallot.mvp;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.ReplayRecordInfo;

public interface ReplayRecordView extends BaseModel {
	void showReplayRecord(ReplayRecordInfo data);
}
