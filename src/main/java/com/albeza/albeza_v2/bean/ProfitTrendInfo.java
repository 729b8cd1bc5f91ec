/*
 * One point of a profit trend chart, pairing a label with an amount; both stay text, so y must be
 * parsed before plotting.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class ProfitTrendInfo implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * X-axis label.
         */
        private String x;
        /**
         * Income amount as text.
         */
        private String y;

        public String getX() {
            return x;
        }

        public String getY() {
            return y;
        }
    }
}
