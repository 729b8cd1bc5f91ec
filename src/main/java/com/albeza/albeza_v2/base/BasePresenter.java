/*
 * Holds what the presenters share: the view, an optional name, a loading flag, the API service and
 * a params map. All of them are set in one full constructor that the shorter ones delegate to.
 */
package com.albeza.albeza_v2.base;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.api.ApiClient;
import com.albeza.albeza_v2.api.CommonParams;
import com.albeza.albeza_v2.api.AlbezaApiService;

import java.util.Map;

public class BasePresenter {
    protected boolean showLoading = false;
    protected BaseModel view;
    protected String name;
    protected Map<String, Object> params;

    private AlbezaApiService api;

    public BasePresenter(BaseModel view) {
        this(null, view);
    }

    /**
     * This constructor leaves view and name null. The onResult methods shown reject a null view,
     * so presenters built this way cannot start those requests.
     */
    public BasePresenter(boolean showLoading) {
        this(null, null, showLoading);
    }

    public BasePresenter(String name, BaseModel view) {
        this(name, view, false);
    }

    public BasePresenter(String name, BaseModel view, boolean showLoading) {
        this.name = name;
        this.view = view;
        this.showLoading = showLoading;
        // The service and params are fetched once per instance, when it is constructed, and reused
        // by every later call.
        this.api = ApiClient.getInstance().getService();
        this.params = CommonParams.getCommonParams();
    }

    public AlbezaApiService getApi() {
        return api;
    }
}
