/*
 * Holds one business-platform entry as plain fields with getters and setters. Nothing is validated
 * or derived, so every value comes back exactly as it was set. allowIndividualApply is a String,
 * while the apply flag is a primitive boolean that defaults to false.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; changing any field
 * alters it, and copies serialized earlier will no longer deserialize.
 */
public class AgentBpInfo implements Serializable{
    private String bp_id;
    private String bp_name;
    private String bp_type;
    private String remark;
    private String allowIndividualApply;
    private String groupNo;
    private String rateType;
    private boolean isApply;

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAllowIndividualApply() {
        return allowIndividualApply;
    }

    public void setAllowIndividualApply(String allowIndividualApply) {
        this.allowIndividualApply = allowIndividualApply;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public String getRateType() {
        return rateType;
    }

    public void setRateType(String rateType) {
        this.rateType = rateType;
    }

    /**
     * Under JavaBeans naming, isApply and setApply expose a property called apply, not isApply.
     */
    public boolean isApply() {
        return isApply;
    }

    public void setApply(boolean apply) {
        isApply = apply;
    }
}
