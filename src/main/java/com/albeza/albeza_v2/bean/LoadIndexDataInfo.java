/*
 * Read-only holder whose nested DataBean carries the index figures: the day's summed transaction
 * amount, the total merchant count and today's new merchant count.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class LoadIndexDataInfo implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * This amount is a String, unlike the two int counts, so it must be parsed before any
         * arithmetic.
         */
        private String daySumTransAmount;
        private int allMerchant;
        private int todayNewlyMerchant;

        public String getDaySumTransAmount() {
            return daySumTransAmount;
        }

        public int getAllMerchant() {
            return allMerchant;
        }

        public int getTodayNewlyMerchant() {
            return todayNewlyMerchant;
        }
    }
}
