/*
 * Holds an envelope of code, count, message and success flag around a list of DataBean records.
 * Each record is a flat set of mostly String attributes plus two int fields and one boolean.
 * Accessors read or write one field directly, with no validation, copying or derived state. Both
 * classes implement Serializable, so the envelope and its list elements serialize together.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class MerProductInfo implements Serializable{

    private int code;
    private int count;
    private String message;
    private boolean success;
    /**
     * Here data is a List of records, whereas InviteFriendsInfo holds a single object under the
     * same name. It is null until setData runs, and count is not tied to its size.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this object's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Flag-like attributes such as is_oem, not_check and the allow_ fields are Strings, not
         * booleans. Tests on them must use equals, because == compares references and can fail for
         * equal text.
         */
        private String is_oem;
        private String allow_individual_apply;
        private String link;
        private String bp_id;
        private String not_check;
        private String proxy;
        private String sale_endtime;
        private String team_id;
        private String bp_name;
        /**
         * effective_status and rely_hardware are ints that default to 0 when never set, which
         * cannot be told apart from an explicit 0.
         */
        private int effective_status;
        private String bp_type;
        private int rely_hardware;
        private String remark;
        private String sale_starttime;
        private String allow_web_item;
        private String link_product;
        /**
         * select defaults to false. As a non-transient field, Java serialization writes and
         * restores it with the rest of the record.
         */
        private boolean select;

        public String getAllow_individual_apply() {
            return allow_individual_apply;
        }

        public void setAllow_individual_apply(String allow_individual_apply) {
            this.allow_individual_apply = allow_individual_apply;
        }

        public String getAllow_web_item() {
            return allow_web_item;
        }

        public void setAllow_web_item(String allow_web_item) {
            this.allow_web_item = allow_web_item;
        }

        public String getBp_id() {
            return bp_id;
        }

        public void setBp_id(String bp_id) {
            this.bp_id = bp_id;
        }

        public String getBp_name() {
            return bp_name;
        }

        public void setBp_name(String bp_name) {
            this.bp_name = bp_name;
        }

        public String getBp_type() {
            return bp_type;
        }

        public void setBp_type(String bp_type) {
            this.bp_type = bp_type;
        }

        public int getEffective_status() {
            return effective_status;
        }

        public void setEffective_status(int effective_status) {
            this.effective_status = effective_status;
        }

        public String getIs_oem() {
            return is_oem;
        }

        public void setIs_oem(String is_oem) {
            this.is_oem = is_oem;
        }

        public String getLink_product() {
            return link_product;
        }

        public void setLink_product(String link_product) {
            this.link_product = link_product;
        }

        public String getNot_check() {
            return not_check;
        }

        public void setNot_check(String not_check) {
            this.not_check = not_check;
        }

        public String getProxy() {
            return proxy;
        }

        public void setProxy(String proxy) {
            this.proxy = proxy;
        }

        public int getRely_hardware() {
            return rely_hardware;
        }

        public void setRely_hardware(int rely_hardware) {
            this.rely_hardware = rely_hardware;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSale_endtime() {
            return sale_endtime;
        }

        public void setSale_endtime(String sale_endtime) {
            this.sale_endtime = sale_endtime;
        }

        public String getSale_starttime() {
            return sale_starttime;
        }

        public void setSale_starttime(String sale_starttime) {
            this.sale_starttime = sale_starttime;
        }

        public String getTeam_id() {
            return team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        /**
         * Uses the is- prefix that bean conventions give boolean getters, so tools that read
         * properties by that convention see a property named select.
         */
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
