/*
 * View contract adding the callback that receives the text shown after a save.
 */
package com.albeza.albeza_v2.mvp.submit;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface SaveView extends BaseModel {
    
    void showSaveResult(final String msg);
}
