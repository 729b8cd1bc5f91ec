/*
 * View contract adding a result callback and an onComplete callback for the map submission.
 */
package com.albeza.albeza_v2.mvp.submit;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface MapSubmitView extends BaseModel {
    
    void showResult(final String msg);
    
    void onComplete();
}
