/*
 * Holds period totals for trades, merchants, activated merchants and terminals, plus one
 * DetailsBean per date carrying the same four figures. The totals and the rows are mapped
 * independently, so nothing here checks that the rows add up to the totals.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class ThreeDataDetaiIsInfo implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * Amount in yuan, as text.
         */
        private String transSum;
        private String merchantSum;
        private String activatedMerchantSum;
        private String terminalSum;
        /**
         * Null rather than empty when the payload has no details key.
         */
        private List<DetailsBean> details;

        public String getTransSum() {
            return transSum;
        }

        public String getMerchantSum() {
            return merchantSum;
        }

        public String getActivatedMerchantSum() {
            return activatedMerchantSum;
        }

        public String getTerminalSum() {
            return terminalSum;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        /**
         * Has the same four figure fields as the outer bean plus a dateStr label. The two are
         * separate classes, so one cannot stand in for the other.
         */
        public static class DetailsBean implements Serializable {

            private String dateStr;
            /**
             * This is the amount for one date, as text, not the outer total.
             */
            private String transSum;
            private String merchantSum;
            private String activatedMerchantSum;
            private String terminalSum;

            public String getDateStr() {
                return dateStr;
            }

            public String getTransSum() {
                return transSum;
            }

            public String getMerchantSum() {
                return merchantSum;
            }

            public String getActivatedMerchantSum() {
                return activatedMerchantSum;
            }

            public String getTerminalSum() {
                return terminalSum;
            }
        }
    }
}
