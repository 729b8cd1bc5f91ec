/*
 * Carries one cash-back activity record as a serializable bean: transaction and cash-back amounts,
 * the applied rate, the activity code and type, and the amounts for repeat registration and for
 * the full-prize and not-full-deduction levels. Amounts and ratios are Strings and the two level
 * markers are primitive booleans; each accessor reads or writes only its own field.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every String null and
 * both flags false until its setters run.
 */
public class HappyBackInfo implements Serializable {

    //交易金额
    private String transAmount;

    //还蛋金额
    private String cashBackAmount;

    //入账费率
    private String taxRate;

    //活动代码
    private String activityCode;

    //活动类型码
    private String activityTypeNo;

    //活动类型名称
    private String activityTypeName;

    //重复注册还蛋比例
    private String repeatRegisterRatio;

    //重复注册还蛋金额
    private String repeatRegisterAmount;

    //满奖级别标识
    private boolean fullPrizeLevelFlag;

    //未满扣减级别标识
    private boolean notFullDeductLevelFlag;

    //满奖还蛋金额
    private String fullPrizeAmount;

    //未满扣减金额
    private String notFullDeductAmount;

    //重复满奖还蛋金额
    private String repeatFullPrizeAmount;

    //重复未满扣减金额
    private String repeatNotFullDeductAmount;

    /**
     * Boolean fields use the is-prefixed getter form of the JavaBeans convention, so
     * property-based tools see this as the fullPrizeLevelFlag property.
     */
    public boolean isFullPrizeLevelFlag() {
        return fullPrizeLevelFlag;
    }

    public void setFullPrizeLevelFlag(boolean fullPrizeLevelFlag) {
        this.fullPrizeLevelFlag = fullPrizeLevelFlag;
    }

    public boolean isNotFullDeductLevelFlag() {
        return notFullDeductLevelFlag;
    }

    public void setNotFullDeductLevelFlag(boolean notFullDeductLevelFlag) {
        this.notFullDeductLevelFlag = notFullDeductLevelFlag;
    }

    /**
     * Nothing ties this amount to fullPrizeLevelFlag; both are stored independently, so a set
     * amount alongside a false flag is possible and the caller decides which to trust.
     */
    public String getFullPrizeAmount() {
        return fullPrizeAmount;
    }

    public void setFullPrizeAmount(String fullPrizeAmount) {
        this.fullPrizeAmount = fullPrizeAmount;
    }

    public String getNotFullDeductAmount() {
        return notFullDeductAmount;
    }

    public void setNotFullDeductAmount(String notFullDeductAmount) {
        this.notFullDeductAmount = notFullDeductAmount;
    }

    /**
     * The repeat variants are separate fields, not derived from the first-time amounts, so each
     * must be set on its own.
     */
    public String getRepeatFullPrizeAmount() {
        return repeatFullPrizeAmount;
    }

    public void setRepeatFullPrizeAmount(String repeatFullPrizeAmount) {
        this.repeatFullPrizeAmount = repeatFullPrizeAmount;
    }

    public String getRepeatNotFullDeductAmount() {
        return repeatNotFullDeductAmount;
    }

    public void setRepeatNotFullDeductAmount(String repeatNotFullDeductAmount) {
        this.repeatNotFullDeductAmount = repeatNotFullDeductAmount;
    }


    public String getActivityTypeNo() {
        return activityTypeNo;
    }

    public void setActivityTypeNo(String activityTypeNo) {
        this.activityTypeNo = activityTypeNo;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public String getCashBackAmount() {
        return cashBackAmount;
    }

    public void setCashBackAmount(String cashBackAmount) {
        this.cashBackAmount = cashBackAmount;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public String getRepeatRegisterAmount() {
        return repeatRegisterAmount;
    }

    public void setRepeatRegisterAmount(String repeatRegisterAmount) {
        this.repeatRegisterAmount = repeatRegisterAmount;
    }

    /**
     * Ratio and amount for repeat registration are independent strings; setting one never
     * recomputes the other.
     */
    public String getRepeatRegisterRatio() {
        return repeatRegisterRatio;
    }

    public void setRepeatRegisterRatio(String repeatRegisterRatio) {
        this.repeatRegisterRatio = repeatRegisterRatio;
    }


}
