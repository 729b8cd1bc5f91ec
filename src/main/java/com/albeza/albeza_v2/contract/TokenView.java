/*
 * View contract for token retrieval; showToken receives the string from a successful request.
 */
package com.albeza.albeza_v2.contract;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface TokenView extends BaseModel{

    void showToken(String tokenString);
}
