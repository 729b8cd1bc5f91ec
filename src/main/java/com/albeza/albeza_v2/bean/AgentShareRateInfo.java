/*
 * Carries one agent's profit-share and cost settings for a single business platform: identity,
 * card scope, holiday flag, validity window, profit and cost method codes, cost ceilings and safe
 * lines, up to four ladder rate and ceiling pairs, and review and lock state. Almost every number
 * is held as a String, while perFixCost is a double and shareProfitPercent an int, so callers
 * parse and format values themselves. The class performs no checks and never derives one field
 * from another, so codes, rates and ladder bounds come back exactly as set.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM computes one from the fields;
 * renaming or retyping any field changes that value and breaks reading earlier serialized copies.
 */
public class AgentShareRateInfo implements Serializable {

    /**
     * Primitive long, so a fresh instance reports 0 until setId runs; unlike the String fields it
     * can never be null.
     */
    private long id;
    //代理商编号
    private String agentId;
    //代理商编号
    private String agentNo;

    //业务平台名称
    private String bpName;
    //业务平台id
    private String serviceId;

    //业务平台名称
    private String serviceName;
    //改代理商的分润类型
    private String serviceType;

    //卡类型  00:全部 01:借记卡 02:信用卡
    private String cardType;
    //节假日标识( 0无、1启用 、2失效）
    private String holidaysMark;
    //生效时间
    private String efficientDate;
    //失效时间
    private String disabledDate;
    //01 按服务费比例(百分比) 02 定值(不足 按 定值)
    private String profitType;

    //Handle中文显示
    private String profitTypeZh;

    //每笔固定收益
    private String perFixIncome;


    //每笔固定成本（02:定值）
    private double perFixCost;

    //成本费率(0.xxxx）
    private String costRate;
    //成本上限
    private String costCapping;
    //成本安全线
    private String costSafeline;

    //上游成本费率
    private String upCapping;
    //分润设置类型：1 梯度，2 直推
    private String shareSet;

    //审核状态
    private String checkStatus;

    //锁定状态
    private String lockStatus;

    //是否有分润
    private String income;

    //梯度1费率
    private String ladder1Rate;
    //梯度1上限
    private String ladder1Max;
    //梯度2费率
    private String ladder2Rate;
    //梯度2上限
    private String ladder2Max;
    //梯度3费率
    private String ladder3Rate;
    //梯度3上限
    private String ladder3Max;
    //梯度4费率
    private String ladder4Rate;
    //梯度4上限
    private String ladder4Max;

    //安全线
    private String safeLine;

    //上限
    private String capping;

    //服务费
    private String ladder;

    //分润比例
    private int shareProfitPercent;

    /**
     * Stored beside capping and costCapping as a separate String; none of the three is compared
     * with or derived from another here.
     */
    private String merCapping;

    public String getMerCapping() {
        return merCapping;
    }

    public void setMerCapping(String merCapping) {
        this.merCapping = merCapping;
    }

    /**
     * Returns the upstream value unchanged; it is independent of costRate and costCapping, so
     * updating one does not update the others.
     */
    public String getUpCapping() {
        return upCapping;
    }

    public void setUpCapping(String upCapping) {
        this.upCapping = upCapping;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public String getBpName() {
        return bpName;
    }

    public void setBpName(String bpName) {
        this.bpName = bpName;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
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

    public String getEfficientDate() {
        return efficientDate;
    }

    public void setEfficientDate(String efficientDate) {
        this.efficientDate = efficientDate;
    }

    public String getDisabledDate() {
        return disabledDate;
    }

    public void setDisabledDate(String disabledDate) {
        this.disabledDate = disabledDate;
    }

    /**
     * The code is returned as set and never checked against profitTypeZh, so setting one without
     * the other leaves the display text out of step with the code.
     */
    public String getProfitType() {
        return profitType;
    }

    public void setProfitType(String profitType) {
        this.profitType = profitType;
    }

    public String getProfitTypeZh() {
        return profitTypeZh;
    }

    public void setProfitTypeZh(String profitTypeZh) {
        this.profitTypeZh = profitTypeZh;
    }

    /**
     * Kept as a String while perFixCost is a double, so comparing per-transaction income with cost
     * needs one of them converted first.
     */
    public String getPerFixIncome() {
        return perFixIncome;
    }

    public void setPerFixIncome(String perFixIncome) {
        this.perFixIncome = perFixIncome;
    }

    /**
     * The percent arrives as a whole number such as 30 or 80, unlike costRate, which is a fraction
     * of the form 0.xxxx. So 30 here means 30 percent, and reading it as a fraction would make the
     * result a hundred times too large.
     */
    public String getPerFixInrate() {
        return perFixInrate;
    }

    public void setPerFixInrate(String perFixInrate) {
        this.perFixInrate = perFixInrate;
    }

    //每笔固定 =0.00*（界代百分比，传的格式是30或80）
    private String perFixInrate;

    public String getSafeLine() {
        return safeLine;
    }

    public void setSafeLine(String safeLine) {
        this.safeLine = safeLine;
    }

    public String getCapping() {
        return capping;
    }

    public void setCapping(String capping) {
        this.capping = capping;
    }

    /**
     * Primitive int, so it reads 0 until set and cannot hold a fractional percent such as 12.5.
     */
    public int getShareProfitPercent() {
        return shareProfitPercent;
    }

    public void setShareProfitPercent(int shareProfitPercent) {
        this.shareProfitPercent = shareProfitPercent;
    }

    public String getLadder() {
        return ladder;
    }

    public void setLadder(String ladder) {
        this.ladder = ladder;
    }

    /**
     * Returns the code unchanged; nothing here keeps perFixCost, costRate or costSafeline in step
     * with it, so switching between "01" and "02" leaves the other method's values on the object.
     */
    public String getCostRateType() {
        return costRateType;
    }

    public void setCostRateType(String costRateType) {
        this.costRateType = costRateType;
    }

    //成本算法类型（01:安全线法 02:定值）
    private String costRateType;

    /**
     * The only double among the money fields, so it defaults to 0.0 rather than null and carries
     * binary floating-point rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double getPerFixCost() {
        return perFixCost;
    }

    public void setPerFixCost(double perFixCost) {
        this.perFixCost = perFixCost;
    }

    public String getCostRate() {
        return costRate;
    }

    public void setCostRate(String costRate) {
        this.costRate = costRate;
    }

    public String getCostCapping() {
        return costCapping;
    }

    public void setCostCapping(String costCapping) {
        this.costCapping = costCapping;
    }

    public String getCostSafeline() {
        return costSafeline;
    }

    public void setCostSafeline(String costSafeline) {
        this.costSafeline = costSafeline;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(String lockStatus) {
        this.lockStatus = lockStatus;
    }

    /**
     * The code is returned raw; choosing "2" does not clear ladder1Rate through ladder4Max, so
     * values set earlier stay on the object.
     */
    public String getShareSet() {
        return shareSet;
    }

    public void setShareSet(String shareSet) {
        this.shareSet = shareSet;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    /**
     * The four rate and ceiling pairs are separate Strings with no ordering check, so nothing
     * enforces ladder1Max below ladder2Max or keeps unused tiers null.
     */
    public String getLadder1Rate() {
        return ladder1Rate;
    }

    public void setLadder1Rate(String ladder1Rate) {
        this.ladder1Rate = ladder1Rate;
    }

    public String getLadder1Max() {
        return ladder1Max;
    }

    public void setLadder1Max(String ladder1Max) {
        this.ladder1Max = ladder1Max;
    }

    public String getLadder2Rate() {
        return ladder2Rate;
    }

    public void setLadder2Rate(String ladder2Rate) {
        this.ladder2Rate = ladder2Rate;
    }

    public String getLadder2Max() {
        return ladder2Max;
    }

    public void setLadder2Max(String ladder2Max) {
        this.ladder2Max = ladder2Max;
    }

    public String getLadder3Rate() {
        return ladder3Rate;
    }

    public void setLadder3Rate(String ladder3Rate) {
        this.ladder3Rate = ladder3Rate;
    }

    public String getLadder3Max() {
        return ladder3Max;
    }

    public void setLadder3Max(String ladder3Max) {
        this.ladder3Max = ladder3Max;
    }

    public String getLadder4Rate() {
        return ladder4Rate;
    }

    public void setLadder4Rate(String ladder4Rate) {
        this.ladder4Rate = ladder4Rate;
    }

    public String getLadder4Max() {
        return ladder4Max;
    }

    public void setLadder4Max(String ladder4Max) {
        this.ladder4Max = ladder4Max;
    }

    /**
     * Kept apart from profitType; both are free Strings, and the class never checks one against
     * the other.
     */
    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
