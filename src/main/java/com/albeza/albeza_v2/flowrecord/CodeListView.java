/*
 * Screen contract that shows a titled list of strings from CodeListPresenter.
 */
package com.albeza.albeza_v2.flowrecord;

import com.albeza.common.lib.mvp.base.view.BaseModel;

import java.util.List;

public interface CodeListView extends BaseModel {
	void showCodeList(String title, List<String> songs);
}
