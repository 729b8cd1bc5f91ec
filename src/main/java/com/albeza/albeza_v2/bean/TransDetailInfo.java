/*
 * Holds a page of transactions with a total amount. Each PageBeanBean row gives an order number,
 * merchant, amount, time, type label and status, all as text.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class TransDetailInfo implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * This total arrives with the page and is not summed from the rows here.
         */
        private String totalTransAmount;
        /**
         * Despite its name, this field holds the list of rows; it is null when the key is missing.
         */
        private List<PageBeanBean> pageBean;

        public String getTotalTransAmount() {
            return totalTransAmount;
        }

        public List<PageBeanBean> getPageBean() {
            return pageBean;
        }

        public static class PageBeanBean implements Serializable {

            private String order_no;
            private String merchant_name;
            /**
             * The amount is text, so parse it before any sum or comparison.
             */
            private String trans_amount;
            private String trans_time;
            private String trans_type_zh;
            private String trans_status;

            public String getOrder_no() {
                return order_no;
            }

            public String getMerchant_name() {
                return merchant_name;
            }

            public String getTrans_amount() {
                return trans_amount;
            }

            public String getTrans_time() {
                return trans_time;
            }

            public String getTrans_type_zh() {
                return trans_type_zh;
            }

            public String getTrans_status() {
                return trans_status;
            }
        }
    }
}
