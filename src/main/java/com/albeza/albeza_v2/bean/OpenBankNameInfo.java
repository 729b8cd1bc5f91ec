/*
 * Read-only bean holding a single bank name string, which is null until filled.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class OpenBankNameInfo implements Serializable {

    private String bankName;

    public String getBankName() {
        return bankName;
    }
}
