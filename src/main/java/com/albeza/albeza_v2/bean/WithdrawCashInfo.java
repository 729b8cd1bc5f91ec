/*
 * Gathers the values a withdrawal needs: available balance, fee settings, four ladder tiers,
 * frozen amounts, a retained amount and a pending adjustment. Values are set one at a time through
 * setters. Many fee fields have setters but no getters, so they can be stored here but not read
 * back through this class.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Withdrawal settings built from the profit public data. Amounts missing from the response stay
 * null.
 */
public class WithdrawCashInfo implements Serializable {

    /**
     * BigDecimal keeps money exact. Compare with compareTo, not equals, because equals also checks
     * scale, which makes 1.0 and 1.00 unequal.
     */
    private BigDecimal avaliBalance;
    /**
     * rateType is a string code; nothing in this class chooses between the flat rate, the capping
     * and the ladders based on it.
     */
    private String rateType;
    private BigDecimal singleNumAmount;
    private BigDecimal rate;
    private BigDecimal capping;
    private BigDecimal safeLine;
    /**
     * Each ladder pairs a rate with a max. The four pairs are stored independently, with no check
     * that the maxima rise from tier 1 to tier 4.
     */
    private BigDecimal ladder1Rate;
    private BigDecimal ladder1Max;
    private BigDecimal ladder2Rate;
    private BigDecimal ladder2Max;
    private BigDecimal ladder3Rate;
    private BigDecimal ladder3Max;
    private BigDecimal ladder4Rate;
    private BigDecimal ladder4Max;
    /**
     * The frozen amounts are kept apart from avaliBalance; nothing here subtracts them from it.
     */
    private BigDecimal freeze_amount;
    private BigDecimal pre_freeze_amount;
    /**
     * Retained amount as text.
     */
    private String retain_amount;
    /**
     * default_status is stored as given; this class gives it no meaning.
     */
    private String default_status;
    /**
     * "1" shows the pending adjustment.
     */
    private String pre_adjust_account_isShow;
    /**
     * This amount can still be null when the flag is "1", so check both before showing the
     * adjustment.
     */
    private BigDecimal pre_adjust_account;

    public BigDecimal getAvaliBalance() {
        return avaliBalance;
    }

    /**
     * Setters only assign, so passing null clears a value back to missing.
     */
    public void setAvaliBalance(BigDecimal avaliBalance) {
        this.avaliBalance = avaliBalance;
    }

    public void setRateType(String rateType) {
        this.rateType = rateType;
    }

    public void setSingleNumAmount(BigDecimal singleNumAmount) {
        this.singleNumAmount = singleNumAmount;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public void setCapping(BigDecimal capping) {
        this.capping = capping;
    }

    public void setSafeLine(BigDecimal safeLine) {
        this.safeLine = safeLine;
    }

    public void setLadder1Rate(BigDecimal ladder1Rate) {
        this.ladder1Rate = ladder1Rate;
    }

    public void setLadder1Max(BigDecimal ladder1Max) {
        this.ladder1Max = ladder1Max;
    }

    public void setLadder2Rate(BigDecimal ladder2Rate) {
        this.ladder2Rate = ladder2Rate;
    }

    public void setLadder2Max(BigDecimal ladder2Max) {
        this.ladder2Max = ladder2Max;
    }

    public void setLadder3Rate(BigDecimal ladder3Rate) {
        this.ladder3Rate = ladder3Rate;
    }

    public void setLadder3Max(BigDecimal ladder3Max) {
        this.ladder3Max = ladder3Max;
    }

    public void setLadder4Rate(BigDecimal ladder4Rate) {
        this.ladder4Rate = ladder4Rate;
    }

    public void setLadder4Max(BigDecimal ladder4Max) {
        this.ladder4Max = ladder4Max;
    }

    public BigDecimal getFreeze_amount() {
        return freeze_amount;
    }

    public void setFreeze_amount(BigDecimal freeze_amount) {
        this.freeze_amount = freeze_amount;
    }

    public BigDecimal getPre_freeze_amount() {
        return pre_freeze_amount;
    }

    public void setPre_freeze_amount(BigDecimal pre_freeze_amount) {
        this.pre_freeze_amount = pre_freeze_amount;
    }

    public String getRetain_amount() {
        return retain_amount;
    }

    public void setRetain_amount(String retain_amount) {
        this.retain_amount = retain_amount;
    }

    public String getDefault_status() {
        return default_status;
    }

    public void setDefault_status(String default_status) {
        this.default_status = default_status;
    }

    public String getPre_adjust_account_isShow() {
        return pre_adjust_account_isShow;
    }

    public void setPre_adjust_account_isShow(String pre_adjust_account_isShow) {
        this.pre_adjust_account_isShow = pre_adjust_account_isShow;
    }

    public BigDecimal getPre_adjust_account() {
        return pre_adjust_account;
    }

    public void setPre_adjust_account(BigDecimal pre_adjust_account) {
        this.pre_adjust_account = pre_adjust_account;
    }
}
