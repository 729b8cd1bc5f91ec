/*
 * Declares the feedback a screen offers its presenters (loading, errors, network errors) and the
 * lifecycle scope that ends their request subscriptions.
 */
package com.albeza.common.lib.mvp.base.view;

import com.albeza.common.lib.bean.Result;
import com.uber.autodispose.AutoDisposeConverter;

/**
 * What every screen offers its presenters and request models.
 */
public interface BaseModel {

    void showLoading();

    void hideLoading();

    void showError(String msg);

    void showNetworkError(int code, String msg);

    /**
     * Ends a request's subscription when the screen is destroyed.
     */
    <T> AutoDisposeConverter<Result<T>> bindAutoDispose();
}
