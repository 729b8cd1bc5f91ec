/*
 * Holds one transaction's detail as a response envelope (code, message, count, success) around a
 * single flat DataBean whose snake_case field names follow the keys of the response record. Every
 * accessor only stores or returns its field, with no conversion, validation or link between
 * fields, so readers must treat any field as possibly null or zero. Getters and setters appear in
 * a different order from the field declarations, which changes nothing about behaviour.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class TransOrderDetailInfo implements Serializable {

    /**
     * code : 200
     * message : 数据获取成功
     * count : 0
     * success : true
     */

    private int code;
    /**
     * Nothing here ties message to code or success.
     */
    private String message;
    /**
     * Null until setData is called; it holds a single record for this response, not a list.
     */
    private DataBean data;
    /**
     * Reads 0 both when the response gave 0 and when the key was absent.
     */
    private int count;
    /**
     * Not checked against code; the two can disagree without any error.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Flat record with no nested types; every field is independent of the others.
     */
    public static class DataBean implements Serializable{

        /**
         * Kept as text, so leading zeros or long digit strings stay exactly as stored.
         */
        private String order_no;
        private String agent_name;
        private String device_sn;
        private String merchant_name;
        private String trans_time;
        private String agent_no;

        /**
         * Held as double, so arithmetic on amounts follows binary floating point; for example 0.1
         * + 0.2 evaluates to 0.30000000000000004, which matters when summing or displaying
         * amounts.
         */
        private double trans_amount;
        private String card_type;
        private String last_update_time;
        private String bp_name;
        /**
         * Primitive int, so a missing value reads as 0, while the paired bp_name reads as null.
         */
        private int bp_id;
        /**
         * Text, not a number, unlike trans_amount and merchant_fee.
         */
        private String offical_agent_profit;
        /**
         * Stored as text; any rate calculation has to parse it first.
         */
        private String merchant_rate;
        private String crad_belong;
        private String agent_node;
        /**
         * Text held apart from card_type; no code here derives one from the other or keeps them
         * matching.
         */
        private String card_type_zh;
        private String create_time;
        private String merchant_no;
        private String account_no;
        private String hp_type_name;
        private String mobilephone;
        private String service_id;
        /**
         * Independent of trans_type in the same way card_type_zh is independent of card_type.
         */
        private String trans_type_zh;
        private String trans_status;
        private String trans_type;
        private String pay_method;
        private String service_name;

        private String team_id;
        private String agent_level;
        /**
         * Double like trans_amount; an absent fee reads as 0.0.
         */
        private double merchant_fee;
        private String version_nu;
        private String card_kind;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        /**
         * Returns null when unset; card_kind is stored separately from card_type and card_type_zh.
         */
        public String getCard_kind() {
            return card_kind;
        }

        public void setCard_kind(String card_kind) {
            this.card_kind = card_kind;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public String getVersion_nu() {
            return version_nu;
        }

        public void setVersion_nu(String version_nu) {
            this.version_nu = version_nu;
        }

        /**
         * Returns 0.0 when never set, indistinguishable from a real zero fee.
         */
        public double getMerchant_fee() {
            return merchant_fee;
        }

        public void setMerchant_fee(double merchant_fee) {
            this.merchant_fee = merchant_fee;
        }

        public String getTeam_id() {
            return team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getAgent_level() {
            return agent_level;
        }

        public void setAgent_level(String agent_level) {
            this.agent_level = agent_level;
        }

        public String getAccount_no() {
            return account_no;
        }

        public void setAccount_no(String account_no) {
            this.account_no = account_no;
        }

        public String getHp_type_name() {
            return hp_type_name;
        }

        public void setHp_type_name(String hp_type_name) {
            this.hp_type_name = hp_type_name;
        }

        public String getMobilephone() {
            return mobilephone;
        }

        public void setMobilephone(String mobilephone) {
            this.mobilephone = mobilephone;
        }

        public String getService_id() {
            return service_id;
        }

        public void setService_id(String service_id) {
            this.service_id = service_id;
        }

        public String getTrans_type_zh() {
            return trans_type_zh;
        }

        public void setTrans_type_zh(String trans_type_zh) {
            this.trans_type_zh = trans_type_zh;
        }

        public String getTrans_status() {
            return trans_status;
        }

        public void setTrans_status(String trans_status) {
            this.trans_status = trans_status;
        }

        public String getTrans_type() {
            return trans_type;
        }

        public void setTrans_type(String trans_type) {
            this.trans_type = trans_type;
        }

        public String getMerchant_no() {
            return merchant_no;
        }

        public void setMerchant_no(String merchant_no) {
            this.merchant_no = merchant_no;
        }

        public String getDevice_sn() {
            return device_sn;
        }

        public void setDevice_sn(String device_sn) {
            this.device_sn = device_sn;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCard_type_zh() {
            return card_type_zh;
        }

        public void setCard_type_zh(String card_type_zh) {
            this.card_type_zh = card_type_zh;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }

        public String getTrans_time() {
            return trans_time;
        }

        public void setTrans_time(String trans_time) {
            this.trans_time = trans_time;
        }

        public String getAgent_no() {
            return agent_no;
        }

        public void setAgent_no(String agent_no) {
            this.agent_no = agent_no;
        }

        public String getPay_method() {
            return pay_method;
        }

        public void setPay_method(String pay_method) {
            this.pay_method = pay_method;
        }

        /**
         * Returns the stored double unchanged; no rounding is applied.
         */
        public double getTrans_amount() {
            return trans_amount;
        }

        public void setTrans_amount(double trans_amount) {
            this.trans_amount = trans_amount;
        }

        public String getCard_type() {
            return card_type;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public String getLast_update_time() {
            return last_update_time;
        }

        public void setLast_update_time(String last_update_time) {
            this.last_update_time = last_update_time;
        }

        public String getBp_name() {
            return bp_name;
        }

        public void setBp_name(String bp_name) {
            this.bp_name = bp_name;
        }

        /**
         * Returns 0 when never set.
         */
        public int getBp_id() {
            return bp_id;
        }

        public void setBp_id(int bp_id) {
            this.bp_id = bp_id;
        }

        public String getOffical_agent_profit() {
            return offical_agent_profit;
        }

        public void setOffical_agent_profit(String offical_agent_profit) {
            this.offical_agent_profit = offical_agent_profit;
        }

        public String getMerchant_rate() {
            return merchant_rate;
        }

        public void setMerchant_rate(String merchant_rate) {
            this.merchant_rate = merchant_rate;
        }

        public String getCrad_belong() {
            return crad_belong;
        }

        public void setCrad_belong(String crad_belong) {
            this.crad_belong = crad_belong;
        }

        public String getAgent_node() {
            return agent_node;
        }

        public void setAgent_node(String agent_node) {
            this.agent_node = agent_node;
        }
    }
}
