/*
 * View contract adding a callback for the text returned after the encrypted update.
 */
package com.albeza.albeza_v2.mvp.submit;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface EncryptedSubmitView extends BaseModel {
    
    void showResult(final String msg);
}
