/*
 * Carries today's income as a single text value, which is null when the payload omits it.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class ProfitDayInfo implements Serializable {

    public static class DataBean implements Serializable {

        private String today_income;

        public String getToday_income() {
            return today_income;
        }
    }
}
