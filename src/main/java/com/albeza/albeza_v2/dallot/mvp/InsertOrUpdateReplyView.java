/*
 * Screen contract receiving the result of inserting or updating a reply.
 */
package com.albeza.albeza_v2.dallot.mvp;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.InsertOrUpdateReplyInfo;

public interface InsertOrUpdateReplyView extends BaseModel {
	void showInsertOrUpdateReply(InsertOrUpdateReplyInfo data);
}
