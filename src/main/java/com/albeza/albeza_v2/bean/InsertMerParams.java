/*
 * MerInfo, MerCardInfo, MerBusPro and MerRequireItem are filled field by field through setters as
 * the user works through the entry screens. The outer class carries sns and bpId, both write-only.
 * Nothing here validates or formats input, so empty, null or malformed values go into the JSON
 * string as they are. Because the parts are Java-serialized, changing their fields alters the
 * default serialVersionUID and breaks copies cached earlier.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * Parts of a new-merchant submission. Each part is sent as its own JSON string and cached
 * between the entry screens, so they implement Serializable.
 */
public class InsertMerParams implements Serializable {

    /**
     * Held as one string; any joining of several values into it is left to the caller.
     */
    private String sns;
    private String bpId;

    public void setSns(String sns) {
        this.sns = sns;
    }

    public void setBpId(String bpId) {
        this.bpId = bpId;
    }

    /**
     * Holds the merchant basics being entered. Codes and their display text sit side by side
     * (businessType with businessTypeStr, industryType with industryTypeStr) and must be set
     * together. Otherwise the code sent and the text shown disagree.
     */
    public static class MerInfo implements Serializable {

        private String merchantNo;
        private String merchantName;
        /**
         * saleName also exists in MerBusPro; the two are separate fields, and setting one leaves
         * the other unchanged.
         */
        private String saleName;
        private String lawyer;
        private String idCardNo;
        private String mobilephone;
        /**
         * Province, city and district are stored both separately and joined in area. Setting one
         * does not update the other, so change both when the location changes.
         */
        private String province;
        private String city;
        private String district;
        /**
         * "province-city-district"
         */
        private String area;
        private String address;
        private String businessType;
        private String businessTypeStr;
        private String industryType;
        private String industryTypeStr;
        /**
         * agentNo, parentNode, creator and remark have no getters here, so their values leave the
         * object only through serialization or reflection.
         */
        private String agentNo;
        private String parentNode;
        private String creator;
        private String remark;

        public String getMerchantNo() {
            return merchantNo;
        }

        public void setMerchantNo(String merchantNo) {
            this.merchantNo = merchantNo;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setSaleName(String saleName) {
            this.saleName = saleName;
        }

        public String getLawyer() {
            return lawyer;
        }

        public void setLawyer(String lawyer) {
            this.lawyer = lawyer;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getMobilephone() {
            return mobilephone;
        }

        public void setMobilephone(String mobilephone) {
            this.mobilephone = mobilephone;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getBusinessTypeStr() {
            return businessTypeStr;
        }

        public void setBusinessTypeStr(String businessTypeStr) {
            this.businessTypeStr = businessTypeStr;
        }

        public String getIndustryType() {
            return industryType;
        }

        public void setIndustryType(String industryType) {
            this.industryType = industryType;
        }

        public String getIndustryTypeStr() {
            return industryTypeStr;
        }

        public void setIndustryTypeStr(String industryTypeStr) {
            this.industryTypeStr = industryTypeStr;
        }

        public void setAgentNo(String agentNo) {
            this.agentNo = agentNo;
        }

        public void setParentNode(String parentNode) {
            this.parentNode = parentNode;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * Holds the bank account being entered: type, holder name, number, bank, branch with its
     * address, and CNAPS number. BankAndCnapInfo's ObjectMapBean carries the matching bank_name
     * and cnaps_no pair.
     */
    public static class MerCardInfo implements Serializable {

        /**
         * 1 private, 2 corporate.
         */
        private String accountType;
        private String accountName;
        private String accountNo;
        private String bankName;
        private String branch;
        private String branchAddress;
        private String cnapsNo;

        /**
         * Returns the type code as text. Its meaning is the one noted on the field here, so do not
         * carry the account_type note from BankCardInfo over to it.
         */
        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBranch() {
            return branch;
        }

        public void setBranch(String branch) {
            this.branch = branch;
        }

        public String getBranchAddress() {
            return branchAddress;
        }

        public void setBranchAddress(String branchAddress) {
            this.branchAddress = branchAddress;
        }

        public String getCnapsNo() {
            return cnapsNo;
        }

        /**
         * Stored as given; nothing here checks that it belongs to the branch or bankName set
         * alongside it.
         */
        public void setCnapsNo(String cnapsNo) {
            this.cnapsNo = cnapsNo;
        }
    }

    /**
     * Holds the merchant's product choice as a bpId and a saleName. The outer class has its own
     * bpId, and setting one leaves the other unchanged.
     */
    public static class MerBusPro implements Serializable {

        private String bpId;
        private String saleName;

        public String getBpId() {
            return bpId;
        }

        public void setBpId(String bpId) {
            this.bpId = bpId;
        }

        public void setSaleName(String saleName) {
            this.saleName = saleName;
        }
    }

    /**
     * One required item's answer to send: mriId says what content holds, matching mri_id and
     * content in InsertMerDetailInfo's PrayerRequireItemListBean.
     */
    public static class MerRequireItem implements Serializable {

        private String mriId;
        private String content;

        public void setMriId(String mriId) {
            this.mriId = mriId;
        }

        /**
         * Stored exactly as given, with no trimming and no empty check.
         */
        public void setContent(String content) {
            this.content = content;
        }
    }
}
