/*
 * DataBean describes one agreement to sign by its name and the URL of its text. The outer class
 * holds no fields of its own.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class AgreementSignListRsBean implements Serializable {

    public static class DataBean implements Serializable {

        private String agreementName;
        private String agreementUrl;

        public String getAgreementName() {
            return agreementName;
        }

        public String getAgreementUrl() {
            return agreementUrl;
        }
    }
}
