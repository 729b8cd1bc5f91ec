/*
 * Holds one profit-sharing rule entry as eleven String fields, each with a getter and setter and
 * no other logic. Its fields are those of ShareData plus bpName and serviceType, so code that
 * moves data between the two must copy fields by hand and fill or drop those two. Being
 * Serializable with only String members, it passes whole as one object, and any field left unset
 * reads as null.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 *   分润奖励细则 实体类
 */
public class ShareDataBeanInfo implements Serializable {
    /**
     * bpName has no counterpart in ShareData.
     */
    private String bpName;//服务名称
    /**
     * serviceType and serviceTypeName are separate fields, and nothing keeps them consistent.
     */
    private String serviceType;//服务类型编码
    private String cardType;//卡类型
    private String costCapping;//交易封顶
    private String holidaysMark;//假日交易
    private String profitType;//分润选项
    private String serviceId;//服务ID
    /**
     * Stored as text, so a reader must parse the percentage, and no range is enforced.
     */
    private String shareProfitPercent;//超级分润百分比
    private String costRateType;//成本类型
    /**
     * cost and costRateType are independent strings, and no check ties a cost value to its type.
     */
    private String cost;//成本
    private String serviceTypeName;//服务
    public String getCostCapping() {
        return costCapping;
    }

    public void setCostCapping(String costCapping) {
        this.costCapping = costCapping;
    }
    public String getBpName() {
        return bpName;
    }

    public void setBpName(String bpName) {
        this.bpName = bpName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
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
