/*
 * Holds data for trend charts. DataBean has three series groups, for transaction orders, new
 * merchants and new agents. Each TrendList gives the same metric over seven days and over half a
 * year. Every point is a TrendBean with a string key and a string value. Nothing here sorts, so
 * points keep the order in which they arrived.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class DataTrendInfo implements Serializable {

    public static class DataBean implements Serializable {

        private TrendList transOrderTrend;
        private TrendList newlyMerTrend;
        private TrendList newlyAgentTrend;

        public TrendList getTransOrderTrend() {
            return transOrderTrend;
        }

        public TrendList getNewlyMerTrend() {
            return newlyMerTrend;
        }

        public TrendList getNewlyAgentTrend() {
            return newlyAgentTrend;
        }

        public static class TrendList implements Serializable {

            /**
             * Either list is null when its key was absent, so check each before plotting.
             */
            private List<TrendBean> sevenDayTrend;
            private List<TrendBean> halfYearTrend;

            public List<TrendBean> getSevenDayTrend() {
                return sevenDayTrend;
            }

            public List<TrendBean> getHalfYearTrend() {
                return halfYearTrend;
            }
        }

        public static class TrendBean implements Serializable {

            /**
             * Axis label, e.g. a day or a month.
             */
            private String key;
            /**
             * Kept as text, so a null or non-numeric value only fails when a caller parses it for
             * plotting.
             */
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
