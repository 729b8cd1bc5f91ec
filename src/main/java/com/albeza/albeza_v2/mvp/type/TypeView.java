/*
 * View contract adding the callback that receives the integer code from TypePresenter.
 */
package com.albeza.albeza_v2.mvp.type;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface TypeView extends BaseModel {
    
    void showType(final int type);
}
