/*
 * Read-only holder whose nested DataBean is one merchant match with number, name and mobile phone,
 * using snake_case field and getter names.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class MerFilterInfo implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * All three are text, and a key absent from the source leaves its field null.
         */
        private String merchant_no;
        private String merchant_name;
        private String mobilephone;

        public String getMerchant_no() {
            return merchant_no;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getMobilephone() {
            return mobilephone;
        }
    }
}
