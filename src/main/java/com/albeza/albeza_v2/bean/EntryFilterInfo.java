/*
 * Holds a status code with its display name, a merchant name and a date range, each with a getter
 * and setter, so the whole object can be written out and read back. The status code and its name
 * are separate fields and must be set together. Otherwise a restored screen shows a label that
 * does not match the filter it applies.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * Last filter of the merchant entry list, saved as JSON so the screen can restore it.
 */
public class EntryFilterInfo implements Serializable {

    private String verifyStatus;
    private String verifyStatusName;
    private String merchantname;
    /**
     * Dates are plain strings; nothing here checks their format or that startDate is not later
     * than endDate.
     */
    private String startDate;
    private String endDate;

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public String getVerifyStatusName() {
        return verifyStatusName;
    }

    public void setVerifyStatusName(String verifyStatusName) {
        this.verifyStatusName = verifyStatusName;
    }

    public String getMerchantname() {
        return merchantname;
    }

    public void setMerchantname(String merchantname) {
        this.merchantname = merchantname;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
