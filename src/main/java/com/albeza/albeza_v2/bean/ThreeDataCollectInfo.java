/*
 * Carries summary totals of trades, merchants, activated merchants and terminals, along with when
 * they were last updated, all as server strings.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class ThreeDataCollectInfo implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * Amount in yuan, as text.
         */
        private String transSum;
        /**
         * The counts are text too, so parse them before arithmetic and expect null when a key is
         * missing.
         */
        private String merchantSum;
        private String activatedMerchantSum;
        private String terminalSum;
        private String lastUpdateTime;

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

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }
    }
}
