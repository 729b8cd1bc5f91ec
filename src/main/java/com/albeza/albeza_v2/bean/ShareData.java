/*
 * Carries one profit-sharing setting as nine String fields, each with a getter and setter and no
 * other logic. ShareDataBeanInfo has the same nine fields plus bpName and serviceType, but no
 * conversion between the two classes is shown, so values move between them only by copying each
 * field.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * Serializable with only String fields, so every field serializes, and each one starts as null
 * until its setter runs.
 */
public class ShareData implements Serializable {
    private String costRateType;
    private String cost;
    private String serviceTypeName;
    private String cardType;
    /**
     * Kept separate from cost and costRateType, with no check that relates the cap to the cost.
     */
    private String costCapping;
    private String holidaysMark;
    private String profitType;
    private String serviceId;
    /**
     * Held as the string that was set, with no parsing or range check on the percentage.
     */
    private String shareProfitPercent;

    public String getCostCapping() {
        return costCapping;
    }

    public void setCostCapping(String costCapping) {
        this.costCapping = costCapping;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }


    public String getHolidaysMark() {
        return holidaysMark;
    }

    public void setHolidaysMark(String holidaysMark) {
        this.holidaysMark = holidaysMark;
    }



    public String getProfitType() {
        return profitType;
    }

    public void setProfitType(String profitType) {
        this.profitType = profitType;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getShareProfitPercent() {
        return shareProfitPercent;
    }

    public void setShareProfitPercent(String shareProfitPercent) {
        this.shareProfitPercent = shareProfitPercent;
    }

    public String getCostRateType() {
        return costRateType;
    }

    public void setCostRateType(String costRateType) {
        this.costRateType = costRateType;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

}
