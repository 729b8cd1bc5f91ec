/*
 * Read-only holder for monthly figures. The DataBean gives six-month and current-month transaction
 * sums as doubles, and this month's merchant and agent totals, each with a change rate. It also
 * gives the all-time merchant total with an active count, and an overall agent count.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class MonthSumTransAmountInfo implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * The sums are doubles, so decimal amounts may not be exact (0.1 + 0.2 is not 0.3), and
         * they should be formatted for display rather than compared with ==.
         */
        private double sixMonthSumTransAmount;
        private double currMonthSumTransAmount;
        /**
         * These nested objects are null when absent, while the primitive counts beside them
         * default to 0, so a 0 cannot be told apart from a missing value.
         */
        private CurrentMonthMerchantBean currentMonthMerchant;
        private CurrentMonthAgentBean currentMonthAgent;
        private AllMerchantBean allMerchant;
        private int allAgentCount;

        public double getSixMonthSumTransAmount() {
            return sixMonthSumTransAmount;
        }

        public double getCurrMonthSumTransAmount() {
            return currMonthSumTransAmount;
        }

        public CurrentMonthMerchantBean getCurrentMonthMerchant() {
            return currentMonthMerchant;
        }

        public CurrentMonthAgentBean getCurrentMonthAgent() {
            return currentMonthAgent;
        }

        public AllMerchantBean getAllMerchant() {
            return allMerchant;
        }

        public int getAllAgentCount() {
            return allAgentCount;
        }

        public static class CurrentMonthMerchantBean implements Serializable {

            private int total;
            /**
             * Change against last month, as text.
             */
            private String rate;

            public int getTotal() {
                return total;
            }

            public String getRate() {
                return rate;
            }
        }

        /**
         * Same shape as the merchant bean, with the rate kept as text.
         */
        public static class CurrentMonthAgentBean implements Serializable {

            private int total;
            private String rate;

            public int getTotal() {
                return total;
            }

            public String getRate() {
                return rate;
            }
        }

        public static class AllMerchantBean implements Serializable {

            private int total;
            /**
             * Nothing here enforces that the active number stays at or below the total.
             */
            private int activeNumber;

            public int getTotal() {
                return total;
            }

            public int getActiveNumber() {
                return activeNumber;
            }
        }
    }
}
