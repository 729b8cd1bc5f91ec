package com.albeza.common.lib.mvp.base.view;

/**
 * Base view contract of the list and detail screens.
 */
public interface BaseView extends BaseModel {
}
