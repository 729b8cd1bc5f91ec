/*
 * View contract that displays the business product list loaded on reset.
 */
package com.albeza.albeza_v2.business;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.ProductInfo;

import java.util.List;

public interface ProductListView extends BaseModel {

    void showProducts(List<ProductInfo> products);
}
