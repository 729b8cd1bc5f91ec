/*
 * Carries terminal application records. Each record names the merchant, product, parent and
 * first-level agents, and gives contact details, a device serial and a numeric status. There are
 * no setters, so a change in status is only seen after the list is fetched and mapped again.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class TerminalApplyRecordInfo implements Serializable {

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            /**
             * id and status are ints, so a missing key reads as 0; for status that is also the
             * waiting-for-direct-agent value, so absence cannot be told apart from that state.
             */
            private int id;
            /**
             * need_operation is a string kept separately from status; nothing here derives one
             * from the other.
             */
            private String need_operation;
            private String create_time;
            private String update_time;
            private String merchant_name;
            private String merchant_no;
            private String bp_name;
            private String agent_name_parent;
            /**
             * There are two agent pairs, the _parent pair and the _one pair, each a name with its
             * number; keep each name with its own number when displaying.
             */
            private String agent_no_parent;
            private String agent_name_one;
            private String agent_no_one;
            private String mobilephone;
            private String address;
            /**
             * 0 waiting for the direct agent, 1 done, 2 waiting for the first-level agent.
             */
            private int status;
            private String remark;
            /**
             * The serial is null when the payload omits it.
             */
            private String sn;

            public int getId() {
                return id;
            }

            public String getNeed_operation() {
                return need_operation;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public String getMerchant_name() {
                return merchant_name;
            }

            public String getMerchant_no() {
                return merchant_no;
            }

            public String getBp_name() {
                return bp_name;
            }

            public String getAgent_name_parent() {
                return agent_name_parent;
            }

            public String getAgent_no_parent() {
                return agent_no_parent;
            }

            public String getAgent_name_one() {
                return agent_name_one;
            }

            public String getAgent_no_one() {
                return agent_no_one;
            }

            public String getMobilephone() {
                return mobilephone;
            }

            public String getAddress() {
                return address;
            }

            public int getStatus() {
                return status;
            }

            public String getRemark() {
                return remark;
            }

            public String getSn() {
                return sn;
            }
        }
    }
}
