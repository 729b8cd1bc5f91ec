/*
 * View contract adding the callback fired when the first recovery step succeeds.
 */
package com.albeza.albeza_v2.mvp.reset;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface SeekLoginPwdView extends BaseModel {
    
    void onSeekSuccess();
}
