/*
 * View contract that adds one callback receiving the option list loaded by SelectOptionPresenter.
 */
package com.albeza.albeza_v2.mvp.options;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.SelectOptionInfo;

import java.util.List;

public interface SelectOptionView extends BaseModel {
    
    void showOptions(final List<SelectOptionInfo> list);
}
