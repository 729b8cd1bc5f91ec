/*
 * View contract adding the callback that receives the text returned by the map update.
 */
package com.albeza.albeza_v2.mvp.submit;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface MapUpdateView extends BaseModel {
    
    void showUpdateResult(final String msg);
}
