/*
 * Read-only holder for a merchant list. The nested DataBean wraps one list of ListBean rows, each
 * giving a merchant's number, bp id and name, serial number, phone, status and creation time, all
 * as text. Some field declarations come after the getters that use them, which Java allows.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class MerInfo implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * The getter returns this exact list, or null if the payload had no list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String merchant_no;
            private String bp_id;
            private String sn;
            private String mobilephone;

            public String getMerchant_no() {
                return merchant_no;
            }

            public String getBp_id() {
                return bp_id;
            }

            public String getSn() {
                return sn;
            }

            public String getMobilephone() {
                return mobilephone;
            }

            private String merchant_name;
            private String bp_name;
            /**
             * Status is text, so it must be matched with string comparison, not parsed as a
             * number.
             */
            private String merchant_status;
            /**
             * Creation time is kept as the received string and is never parsed into a date here.
             */
            private String create_time;

            public String getMerchant_name() {
                return merchant_name;
            }

            public String getBp_name() {
                return bp_name;
            }

            public String getMerchant_status() {
                return merchant_status;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
