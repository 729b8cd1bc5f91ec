/*
 * Holds a response envelope and one settle-card record as plain mutable fields with getters and
 * setters and no logic of its own. The outer class carries status values (code, message, count,
 * success) next to a single nested DataBean. DataBean carries the card, bank, holder and agent
 * fields, most of them in a plain form paired with a *_cipher form. Nothing here validates,
 * converts or links any field, and every value stays exactly as last set.
 */
package com.albeza.albeza_v2.bean;

/**
 * Fields start at Java defaults until set: code and count at 0, success at false, and message and
 * data at null. A caller that reads getData() must handle null before calling DataBean getters.
 */
public class UnbindSettleCardInfo {

    private int code;
    private String message;
    private DataBean data;
    private int count;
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

    /**
     * The accessor is isSuccess, not getSuccess, which follows the JavaBean naming for a primitive
     * boolean property.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so a DataBean can be built without an outer instance. Its getters and setters
     * keep the underscore field names, such as getCnaps_no, and are listed in a different order
     * than the fields.
     */
    public static class DataBean {

        /**
         * The only numeric field in DataBean; it defaults to 0, while every other DataBean field
         * is a String that defaults to null.
         */
        private int id;
        private String agent_no;
        private String account_no;
        /**
         * Each *_cipher field is an independent String beside its plain counterpart. Neither is
         * computed from the other here, so setting one leaves the other unchanged.
         */
        private String account_no_cipher;
        private String account_name;
        private String account_name_cipher;
        private String account_province;
        private String account_city;
        private String bank_code;
        private String sub_bank;
        private String bank_name;
        private String cnaps_no;
        private String mobilephone;
        private String mobilephone_cipher;
        private String id_card_no;
        private String id_card_no_cipher;
        private String account_type;
        private String agent_node;
        /**
         * Timestamps are kept as raw strings. No parsing or time zone handling happens in this
         * class, so any ordering or date arithmetic is up to the caller.
         */
        private String create_time;
        private String last_update_time;
        /**
         * Status is a String rather than an enum, so any value passes through unchecked.
         */
        private String status;

        public String getCnaps_no() {
            return cnaps_no;
        }

        public void setCnaps_no(String cnaps_no) {
            this.cnaps_no = cnaps_no;
        }

        public String getBank_code() {
            return bank_code;
        }

        public void setBank_code(String bank_code) {
            this.bank_code = bank_code;
        }

        public String getAccount_type() {
            return account_type;
        }

        public void setAccount_type(String account_type) {
            this.account_type = account_type;
        }

        public String getId_card_no() {
            return id_card_no;
        }

        public void setId_card_no(String id_card_no) {
            this.id_card_no = id_card_no;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getId_card_no_cipher() {
            return id_card_no_cipher;
        }

        public void setId_card_no_cipher(String id_card_no_cipher) {
            this.id_card_no_cipher = id_card_no_cipher;
        }

        public String getAgent_no() {
            return agent_no;
        }

        public void setAgent_no(String agent_no) {
            this.agent_no = agent_no;
        }

        public String getAccount_no() {
            return account_no;
        }

        public void setAccount_no(String account_no) {
            this.account_no = account_no;
        }

        public String getLast_update_time() {
            return last_update_time;
        }

        public void setLast_update_time(String last_update_time) {
            this.last_update_time = last_update_time;
        }

        public String getMobilephone_cipher() {
            return mobilephone_cipher;
        }

        public void setMobilephone_cipher(String mobilephone_cipher) {
            this.mobilephone_cipher = mobilephone_cipher;
        }

        public String getAccount_name() {
            return account_name;
        }

        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }

        public String getMobilephone() {
            return mobilephone;
        }

        public void setMobilephone(String mobilephone) {
            this.mobilephone = mobilephone;
        }

        public String getSub_bank() {
            return sub_bank;
        }

        public void setSub_bank(String sub_bank) {
            this.sub_bank = sub_bank;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getAccount_name_cipher() {
            return account_name_cipher;
        }

        public void setAccount_name_cipher(String account_name_cipher) {
            this.account_name_cipher = account_name_cipher;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAccount_province() {
            return account_province;
        }

        public void setAccount_province(String account_province) {
            this.account_province = account_province;
        }

        public String getAccount_city() {
            return account_city;
        }

        public void setAccount_city(String account_city) {
            this.account_city = account_city;
        }

        public String getAgent_node() {
            return agent_node;
        }

        public void setAgent_node(String agent_node) {
            this.agent_node = agent_node;
        }

        public String getAccount_no_cipher() {
            return account_no_cipher;
        }

        public void setAccount_no_cipher(String account_no_cipher) {
            this.account_no_cipher = account_no_cipher;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
