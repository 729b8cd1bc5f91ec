/*
 * Read-only holder whose nested DataBean describes one merchant: number, name, phone, agent name,
 * creation time and two transaction totals, all as Strings.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class MerchantManagerInfo implements Serializable {

    public static class DataBean implements Serializable {

        private String merchantNo;

        public String getMerchantNo() {
            return merchantNo;
        }

        private String merchantName;
        private String mobilephone;
        private String agentName;
        private String createTime;
        /**
         * Both totals stay Strings, so parse them before sorting or comparing, because text order
         * differs from numeric order: "9" sorts after "10".
         */
        private String currentTransMoney;
        private String allTransMoney;

        public String getMerchantName() {
            return merchantName;
        }

        public String getMobilephone() {
            return mobilephone;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCurrentTransMoney() {
            return currentTransMoney;
        }

        public String getAllTransMoney() {
            return allTransMoney;
        }

    }
}
