/*
 * Marker view for the product change screen; all feedback goes through BaseModel methods.
 */
package com.albeza.albeza_v2.business;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface BusinessProductChangeView extends BaseModel {
}
