/*
 * Collects an agent's contact, region, identity and settlement-account fields through plain
 * setters. Only mobilephone has a getter, so the other values are read out only by serializing the
 * whole object. No setter checks its input, so null or empty values are stored as given and sent
 * that way.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * Agent being added; filled step by step, passed between the steps in a Bundle and sent as
 * JSON on save.
 */
public class Add_AgentInfo implements Serializable {

    private String agentName;
    private String saleName;
    private String mobilephone;
    private String email;
    /**
     * Province, city and area are three separate strings, and nothing here checks that they belong
     * together.
     */
    private String agentProvince;
    private String agentCity;
    private String agentArea;
    private String address;
    private String idCardNo;
    /**
     * Stored as given and never checked against any fixed set of values here.
     */
    private String accountType;
    private String accountName;
    private String accountNo;
    private String bankName;
    private String subBank;
    private String cnapsNo;
    /**
     * The account's province and city are kept apart from the agent's own region fields.
     */
    private String accountProvince;
    private String accountCity;

    /**
     * The only getter, so mobilephone is the one value other code can read back directly.
     */
    public String getMobilephone() {
        return mobilephone;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAgentProvince(String agentProvince) {
        this.agentProvince = agentProvince;
    }

    public void setAgentCity(String agentCity) {
        this.agentCity = agentCity;
    }

    public void setAgentArea(String agentArea) {
        this.agentArea = agentArea;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setSubBank(String subBank) {
        this.subBank = subBank;
    }

    public void setCnapsNo(String cnapsNo) {
        this.cnapsNo = cnapsNo;
    }

    public void setAccountProvince(String accountProvince) {
        this.accountProvince = accountProvince;
    }

    public void setAccountCity(String accountCity) {
        this.accountCity = accountCity;
    }
}
