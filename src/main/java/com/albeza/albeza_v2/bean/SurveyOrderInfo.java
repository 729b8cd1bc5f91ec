/*
 * Holds a list of survey orders. Each order has a number, statuses, an agent node, a merchant, a
 * type code and reply times, all kept as strings. The list sits directly on the outer class, not
 * inside a DataBean, so the mapped object itself carries the list field.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class SurveyOrderInfo implements Serializable {

    /**
     * Null when the key is missing.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String order_no;
        private String own_status;
        private String agent_node;
        private String merchant_no;
        private String order_type_code;
        private String reply_status;
        private String create_time;
        /**
         * Both times are text, so parse them before any date comparison, and expect null when a
         * key is absent.
         */
        private String reply_end_time;

        public String getMerchant_no() {
            return merchant_no;
        }

        public String getOrder_type_code() {
            return order_type_code;
        }

        public String getReply_status() {
            return reply_status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getReply_end_time() {
            return reply_end_time;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getOwn_status() {
            return own_status;
        }

        public String getAgent_node() {
            return agent_node;
        }
    }
}
