/*
 * Holds the profit balance figures, all as server-formatted strings, along with an optional
 * adjustment row whose content and visibility flag arrive in the same payload.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class ProfitBalanceInfo implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * None of these amounts are numbers here, so parse them before comparing or summing; each
         * is null when its key is missing.
         */
        private String accumulated_income;
        private String month_income;
        private String share_account;
        private String activity_subsidy;
        /**
         * adjust_account and adjust_account_content belong to the row that adjust_account_isShow
         * controls, so read all three together.
         */
        private String adjust_account;
        private String adjust_account_content;
        /**
         * "1" shows the adjust account row.
         */
        private String adjust_account_isShow;

        public String getAccumulated_income() {
            return accumulated_income;
        }

        public String getMonth_income() {
            return month_income;
        }

        public String getShare_account() {
            return share_account;
        }

        public String getActivity_subsidy() {
            return activity_subsidy;
        }

        public String getAdjust_account() {
            return adjust_account;
        }

        public String getAdjust_account_content() {
            return adjust_account_content;
        }

        public String getAdjust_account_isShow() {
            return adjust_account_isShow;
        }
    }
}
