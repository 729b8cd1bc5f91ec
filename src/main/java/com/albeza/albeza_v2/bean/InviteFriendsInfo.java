/*
 * Holds a nested, mutable record. An envelope of code, message, count and success flag wraps one
 * DataBean. The DataBean holds two income totals and a list of ListBean entries. Every accessor
 * reads or writes a single field with no checks, copies or derived values, so callers fill an
 * instance field by field and read it back the same way. All three classes implement Serializable,
 * so the whole nested graph goes through Java serialization as one object.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here, in DataBean or in ListBean, so Java serialization derives
 * each id from the class shape. Adding, removing or retyping a field changes that id, and streams
 * written before the change no longer deserialize.
 */
public class InviteFriendsInfo implements Serializable{

    private int code;
    private String message;
    private DataBean data;
    /**
     * count is stored apart from data and data.list, and nothing here keeps it equal to the list
     * size.
     */
    private int count;
    /**
     * success defaults to false and code to 0, so an instance that was never populated reads as
     * success false with code 0.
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

    /**
     * Returns null until setData runs, so callers must null-check before reaching the income
     * fields or the list.
     */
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

    public static class DataBean implements Serializable {

        /**
         * today_income is an int while accumulated_income is a double, so only the running total
         * can hold a fraction. Storing a fractional daily amount needs a cast that drops it, e.g.
         * (int) 12.75 becomes 12.
         */
        private int today_income;
        private double accumulated_income;
        /**
         * ListBean implements Serializable as well, so a DataBean with a non-null, non-empty list
         * serializes together with its records.
         */
        private List<ListBean> list;

        public int getToday_income() {
            return today_income;
        }

        public void setToday_income(int today_income) {
            this.today_income = today_income;
        }

        public double getAccumulated_income() {
            return accumulated_income;
        }

        public void setAccumulated_income(double accumulated_income) {
            this.accumulated_income = accumulated_income;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it are seen by every
         * holder of this DataBean. It is null until setList runs.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            private int id;
            private String merchant_no;
            private String create_time;
            private String merchant_name;
            /**
             * account_status and account_status_zh are separate strings and setting one never
             * updates the other, so code that changes a status must set both to keep them in step.
             */
            private String account_status;
            private String operator;
            private String prizes_type;
            private String prizes_object;
            private String account_time;
            private String update_time;
            private String mobile_phone;
            private String account_status_zh;
            /**
             * prizes_amount is an int, unlike accumulated_income, so per-record amounts carry no
             * fractional part.
             */
            private int prizes_amount;
            private String agent_node;

            public String getMerchant_no() {
                return merchant_no;
            }

            public void setMerchant_no(String merchant_no) {
                this.merchant_no = merchant_no;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getMerchant_name() {
                return merchant_name;
            }

            public void setMerchant_name(String merchant_name) {
                this.merchant_name = merchant_name;
            }

            public String getAccount_status() {
                return account_status;
            }

            public void setAccount_status(String account_status) {
                this.account_status = account_status;
            }

            public String getOperator() {
                return operator;
            }

            public void setOperator(String operator) {
                this.operator = operator;
            }

            public String getPrizes_object() {
                return prizes_object;
            }

            public void setPrizes_object(String prizes_object) {
                this.prizes_object = prizes_object;
            }

            public String getAccount_time() {
                return account_time;
            }

            public void setAccount_time(String account_time) {
                this.account_time = account_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getMobile_phone() {
                return mobile_phone;
            }

            public void setMobile_phone(String mobile_phone) {
                this.mobile_phone = mobile_phone;
            }

            public String getAccount_status_zh() {
                return account_status_zh;
            }

            public void setAccount_status_zh(String account_status_zh) {
                this.account_status_zh = account_status_zh;
            }

            public int getPrizes_amount() {
                return prizes_amount;
            }

            public void setPrizes_amount(int prizes_amount) {
                this.prizes_amount = prizes_amount;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAgent_node() {
                return agent_node;
            }

            public void setAgent_node(String agent_node) {
                this.agent_node = agent_node;
            }

            public String getPrizes_type() {
                return prizes_type;
            }

            public void setPrizes_type(String prizes_type) {
                this.prizes_type = prizes_type;
            }
        }
    }
}
