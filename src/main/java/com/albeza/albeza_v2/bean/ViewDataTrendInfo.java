/*
 * Holds three trend groups: new merchants, trade orders and new agents. Each group has a seven-day
 * list and a half-year list of key and value points. The six point classes have identical shape
 * but distinct types, marked with X and XX suffixes per group, so point-handling code must be
 * written per type or convert between them. Every value is text, and any list or group object is
 * null when its key is missing.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class ViewDataTrendInfo implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * Only field names matter for mapping, so the order of these fields relative to the nested
         * classes has no effect.
         */
        private NewlyMerTrendBean newlyMerTrend;
        private TransOrderTrendBean transOrderTrend;
        private NewlyAgentTrendBean newlyAgentTrend;

        public NewlyMerTrendBean getNewlyMerTrend() {
            return newlyMerTrend;
        }

        public TransOrderTrendBean getTransOrderTrend() {
            return transOrderTrend;
        }

        public NewlyAgentTrendBean getNewlyAgentTrend() {
            return newlyAgentTrend;
        }

        public static class TransOrderTrendBean implements Serializable {

            /**
             * The seven-day and half-year lists are independent; nothing ties their lengths or
             * keys together.
             */
            private List<SevenDayTrendBean> sevenDayTrend;
            private List<HalfYearTrendBean> halfYearTrend;

            public List<SevenDayTrendBean> getSevenDayTrend() {
                return sevenDayTrend;
            }

            public List<HalfYearTrendBean> getHalfYearTrend() {
                return halfYearTrend;
            }

            /**
             * key is the point's label and value its figure, both text; parse value before
             * charting it.
             */
            public static class SevenDayTrendBean implements Serializable {

                private String key;
                private String value;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }
            }

            public static class HalfYearTrendBean implements Serializable {

                private String key;
                private String value;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }
            }
        }

        public static class NewlyMerTrendBean implements Serializable {

            /**
             * Same two-list layout as TransOrderTrendBean, but its points use the X classes, so
             * they are not interchangeable with the trade-order points.
             */
            private List<SevenDayTrendBeanX> sevenDayTrend;
            private List<HalfYearTrendBeanX> halfYearTrend;

            public List<SevenDayTrendBeanX> getSevenDayTrend() {
                return sevenDayTrend;
            }

            public List<HalfYearTrendBeanX> getHalfYearTrend() {
                return halfYearTrend;
            }

            public static class SevenDayTrendBeanX implements Serializable {

                private String key;
                private String value;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }
            }

            public static class HalfYearTrendBeanX implements Serializable {

                private String key;
                private String value;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }
            }
        }

        public static class NewlyAgentTrendBean implements Serializable {

            /**
             * Uses the XX point classes, so a caller reading all three groups needs separate
             * handling for each of the three pairs of point types.
             */
            private List<SevenDayTrendBeanXX> sevenDayTrend;
            private List<HalfYearTrendBeanXX> halfYearTrend;

            public List<SevenDayTrendBeanXX> getSevenDayTrend() {
                return sevenDayTrend;
            }

            public List<HalfYearTrendBeanXX> getHalfYearTrend() {
                return halfYearTrend;
            }

            public static class SevenDayTrendBeanXX implements Serializable {

                private String key;
                private String value;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }
            }

            public static class HalfYearTrendBeanXX implements Serializable {

                private String key;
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
}
