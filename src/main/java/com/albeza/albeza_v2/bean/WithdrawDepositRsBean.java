/*
 * Serializable holder whose nested DataBean exposes three read-only strings: an agreement name,
 * its URL and an acq name. No setters are declared, so whatever builds the object fills the
 * fields.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class WithdrawDepositRsBean implements Serializable {

    public static class DataBean implements Serializable {

        private String agreementName;
        private String agreementUrl;
        private String acqName;

        public String getAgreementName() {
            return agreementName;
        }

        public String getAgreementUrl() {
            return agreementUrl;
        }

        public String getAcqName() {
            return acqName;
        }
    }
}
