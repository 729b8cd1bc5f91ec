/*
 * Adds one display that takes the query result as a boxed Boolean.
 */
package com.albeza.albeza_v2.mvp.withdraw;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface StatusView extends BaseModel {
    void showStatus(Boolean result);
}
