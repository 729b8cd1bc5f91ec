/*
 * Holds a page of acquiring-merchant entries as plain getters over fields, with no setters or
 * parsing.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class AcqMerInfo implements Serializable {

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        /**
         * Returns the stored list itself, not a copy, so changes to it reach this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String acq_into_no;
            /**
             * Only status 3 may be entered again.
             */
            private int audit_status;

            public String getAcq_into_no() {
                return acq_into_no;
            }

            public int getAudit_status() {
                return audit_status;
            }

            private String merchant_name;
            /**
             * Kept as text, and no date parsing is done here.
             */
            private String create_time;

            public String getMerchant_name() {
                return merchant_name;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
