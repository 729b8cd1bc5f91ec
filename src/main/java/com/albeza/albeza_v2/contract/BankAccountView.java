/*
 * View contract for the bank-account check, adding a callback for the success message carried in
 * the reply.
 */
package com.albeza.albeza_v2.contract;

import com.albeza.common.lib.mvp.base.view.BaseModel;

public interface BankAccountView extends BaseModel {

    void showSuccessMessage(String successMessage);

}
