/*
 * Describes one service an agent offers under a business product, with its type, card type,
 * holiday mark, rate type and capping values. Only profit and costCapping have setters. Those two
 * are the values edited in place on an instance, while every other field keeps what parsing put
 * there. All values are strings, so numeric checks happen wherever they are read.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class AgentServicesInfo implements Serializable {

    private String serviceId;
    private String serviceType;
    private String serviceTypeName;
    private String bpName;
    private String cardType;
    private String holidaysMark;
    /**
     * Type 6 needs a capping value.
     */
    private String rateType;
    private String profit;
    private String costCapping;
    private String upCapping;
    private String merCapping;

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public String getBpName() {
        return bpName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getHolidaysMark() {
        return holidaysMark;
    }

    public String getRateType() {
        return rateType;
    }

    public String getProfit() {
        return profit;
    }

    /**
     * Stores the text exactly as given; it does not check that the text is a number or within any
     * range, so validate before calling.
     */
    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getCostCapping() {
        return costCapping;
    }

    /**
     * Replaces the cost capping without validation, like setProfit; upCapping and merCapping
     * beside it stay read-only.
     */
    public void setCostCapping(String costCapping) {
        this.costCapping = costCapping;
    }

    public String getUpCapping() {
        return upCapping;
    }

    public String getMerCapping() {
        return merCapping;
    }
}
