/*
 * Carries dashboard figures for yesterday, for the current month and as overall agent and merchant
 * totals. Every figure is a server string.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class ThreeDatasInfo implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * yesterdayTradeSum is an amount while the Num fields are counts; all of them need
         * parsing, and each is null when its key is missing.
         */
        private String yesterdayTradeSum;
        private String yesterdayAddMerchantNum;
        private String totalAgentNum;
        private String totalMerchantNum;
        /**
         * Amount in yuan, as text.
         */
        private String currentMonthTradeSum;
        /**
         * currentMonthTradeCount counts trades and is separate from currentMonthTradeSum, which is
         * the amount.
         */
        private String currentMonthTradeCount;
        private String currentMonthAddMerchantNum;
        private String currentMonthAddAgentNum;

        public String getYesterdayTradeSum() {
            return yesterdayTradeSum;
        }

        public String getYesterdayAddMerchantNum() {
            return yesterdayAddMerchantNum;
        }

        public String getTotalAgentNum() {
            return totalAgentNum;
        }

        public String getTotalMerchantNum() {
            return totalMerchantNum;
        }

        public String getCurrentMonthTradeSum() {
            return currentMonthTradeSum;
        }

        public String getCurrentMonthTradeCount() {
            return currentMonthTradeCount;
        }

        public String getCurrentMonthAddMerchantNum() {
            return currentMonthAddMerchantNum;
        }

        public String getCurrentMonthAddAgentNum() {
            return currentMonthAddAgentNum;
        }
    }
}
