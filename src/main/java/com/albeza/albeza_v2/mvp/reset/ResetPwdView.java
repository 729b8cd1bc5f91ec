/*
 * View contract adding the callback fired after a password reset succeeds.
 */
package com.albeza.albeza_v2.mvp.reset;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface ResetPwdView extends BaseModel {
    
    void onResetSuccess();
}
