/*
 * View contract that is told when an unbind request has succeeded.
 */
package com.albeza.albeza_v2.f.devices;

import com.albeza.common.lib.mvp.base.view.BaseView;

public interface UnbindView extends BaseView {

    void onUnbindSuccess();
}
