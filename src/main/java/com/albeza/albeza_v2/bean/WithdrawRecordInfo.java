/*
 * Serializable shape of a page of withdrawal records. DataBean wraps a list of ListBean rows, one
 * per withdrawal. Each row holds the bank code and name, account number, amount, settlement status
 * and creation time, all kept as strings. Every field is read-only except iconUrl, which has a
 * setter so a caller can attach a bank logo after the rows arrive.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class WithdrawRecordInfo implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * Null until filled, and getList returns it as is, so callers must check for null before
         * iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String bank_code;
            /**
             * Bank logo URL, filled in locally from the bank list.
             */
            private String iconUrl;
            private String bank_name;
            private String account_no;
            /** Amount withdrawn, in yuan. */
            private String money;
            /** 1 success, 2 processing, 3 failed (the filter's settleStatus values). */
            private String settle_status;
            private String create_time;

            public String getBank_code() {
                return bank_code;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getBank_name() {
                return bank_name;
            }

            public String getAccount_no() {
                return account_no;
            }

            public String getMoney() {
                return money;
            }

            public String getSettle_status() {
                return settle_status;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
