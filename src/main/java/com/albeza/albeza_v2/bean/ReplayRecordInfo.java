/*
 * Models reply records: a list read from the server, plus single ListBean objects that callers
 * fill through setters and turn into JSON. Setters and getters do not match one to one. real_name
 * and mer_mobile can be set but have no getter, while create_time can be read but has no setter.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class ReplayRecordInfo implements Serializable {

    /**
     * Null when the response has no list key.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One reply; sent to the server as a JSON string by Gson.
     */
    public static class ListBean implements Serializable {

        /**
         * Every field takes part in JSON conversion; under Gson's default settings a field left
         * null is omitted from the output.
         */
        private String reply_result;
        private String mer_name;
        private String card_person_name;
        private String card_person_mobile;
        private String real_name;
        private String province_city;
        private String trans_address;
        private String mer_mobile;
        private String reply_remark;
        /** When the reply was made; only set on records the server lists. */
        private String create_time;

        public String getReply_result() {
            return reply_result;
        }

        public String getMer_name() {
            return mer_name;
        }

        public String getCard_person_name() {
            return card_person_name;
        }

        public String getCard_person_mobile() {
            return card_person_mobile;
        }

        public String getProvince_city() {
            return province_city;
        }

        public String getTrans_address() {
            return trans_address;
        }

        public String getReply_remark() {
            return reply_remark;
        }

        public String getCreate_time() {
            return create_time;
        }

        /**
         * Each setter only stores its argument, with no validation or trimming, so empty or null
         * input goes into the object exactly as given. The order of setter calls does not matter,
         * since each one touches only its own field.
         */
        public void setReply_result(String reply_result) {
            this.reply_result = reply_result;
        }

        public void setMer_name(String mer_name) {
            this.mer_name = mer_name;
        }

        public void setCard_person_name(String card_person_name) {
            this.card_person_name = card_person_name;
        }

        public void setCard_person_mobile(String card_person_mobile) {
            this.card_person_mobile = card_person_mobile;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setProvince_city(String province_city) {
            this.province_city = province_city;
        }

        public void setTrans_address(String trans_address) {
            this.trans_address = trans_address;
        }

        public void setMer_mobile(String mer_mobile) {
            this.mer_mobile = mer_mobile;
        }

        public void setReply_remark(String reply_remark) {
            this.reply_remark = reply_remark;
        }
    }
}
