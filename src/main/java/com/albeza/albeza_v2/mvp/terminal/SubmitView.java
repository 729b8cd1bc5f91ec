/*
 * View contract that adds a single string result display to BaseModel.
 */
package com.albeza.albeza_v2.mvp.terminal;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface SubmitView extends BaseModel {
    void showResult(String result);
}
