/*
 * Loads the business product list with no parameters. search shows loading and starts a new
 * BusinessProductModel. Once its callback runs, it hides loading and shows either the DataBean
 * list or the failure message.
 */
package com.albeza.albeza_v2.product;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.BusinessProductInfo;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.businessproduct.BusinessProductModel;
import com.albeza.albeza_v2.callback2.Callbacks.OnSearch;

import java.util.List;

public class BusinessProductPresenter extends BasePresenter<BusinessProductView> implements OnSearch {
	private static final String TAG = "a";
	private BusinessProductModel productRequest;

	@Override
	public void search() {
		if (!isViewAttached())
			return;
		view.showLoading();
		// The model is built with TAG as its first argument, where most presenters here pass the
		// model's simple class name.
		productRequest = new BusinessProductModel(TAG, view);
		productRequest.onResult(new ResultCallback<List<BusinessProductInfo.DataBean>>() {
			@Override
			public void onSuccess(String msg, List<BusinessProductInfo.DataBean> data) {
				view.hideLoading();
				view.showBusinessProducts(data);
			}

			@Override
			public void onFailure(String code, String msg) {
				view.hideLoading();
				view.showError(msg);
			}
		});
	}
}
