/*
 * Carries an account statement: income and outcome totals as text, plus a list of detail rows.
 * Field names match the wire keys in snake case. Under name-based JSON mapping such as Gson's,
 * renaming a field changes the key it reads.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class ProfitAccInfo implements Serializable {

    public static class DataBean implements Serializable {

        private String income;
        private String outcome;
        /**
         * Null rather than empty when the key is missing.
         */
        private List<DetailListBean> detail_list;

        public String getIncome() {
            return income;
        }

        public String getOutcome() {
            return outcome;
        }

        public List<DetailListBean> getDetail_list() {
            return detail_list;
        }

        /**
         * One statement row: what it was, when, and the signed amount as the server formats it
         * (e.g. "+12.50", "-100.00").
         */
        public static class DetailListBean implements Serializable {
            private String type_name;
            private String create_time;
            /**
             * The sign is part of the text, so parse the amount before totaling rows rather than
             * comparing strings.
             */
            private String amount;

            public String getType_name() {
                return type_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
