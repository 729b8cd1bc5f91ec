/*
 * Collects the criteria for a transaction search as plain mutable strings, plus a list of
 * AgentTeamsInfo.TeamEntryBean entries. Several criteria come in pairs of a value and a name or
 * label (bpId and bpName, cardType and cardTypeName, transStatus and transStatusName, payMethod
 * and payMethodStr, settleStatus and settleStatusStr, merchantKey and merchantKeyStr, teamId and
 * teamName, entryTeam and entryTeamName), and nothing in the class keeps the two halves of a pair
 * matching, so any caller that changes one has to change the other itself.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class TransQueryInfo implements Serializable {


    private String agentNo;
    /**
     * Held as text, so the class checks neither the format nor that the start comes before
     * endCreateTime.
     */
    private String startCreateTime;
    private String endCreateTime;
    /**
     * Amount bounds are strings; nothing parses them or checks that the minimum is not above
     * maxTransAmount, e.g. "500" and "100" are both accepted.
     */
    private String minTransAmount;
    private String maxTransAmount;
    private String bpId;
    private String cardType;
    private String accountNo;
    private String transStatus;
    private String mobileNo;
    private String merchantNo;
    private String bpName;
    private String cardTypeName;
    private String transStatusName;
    private String agentName;
    private String teamId;
    private String teamName;

    private String payMethod;
    private String payMethodStr;
    private String orderNo;
    private String settleStatus;
    private String settleStatusStr;
    private String deviceSn;
    private String merchantKey;
    /**
     * Starts as an empty string rather than null, as do entryTeam and entryTeamName, so their
     * getters return non-null until a setter stores null; every other String here starts as null.
     */
    private String merchantKeyStr = "";
    private String entryTeam = "";
    private String entryTeamName = "";


    /**
     * Snake_case name unlike the other fields; the setter stores the list reference it is given.
     */
    private List<AgentTeamsInfo.TeamEntryBean> team_entry;

    /**
     * Returns the stored list itself, so changes to it show through this object; it is null until
     * set.
     */
    public List<AgentTeamsInfo.TeamEntryBean> getTeam_entry() {
        return team_entry;
    }

    public void setTeam_entry(List<AgentTeamsInfo.TeamEntryBean> team_entry) {
        this.team_entry = team_entry;
    }

    public String getEntryTeam() {
        return entryTeam;
    }

    public void setEntryTeam(String entryTeam) {
        this.entryTeam = entryTeam;
    }

    public String getEntryTeamName() {
        return entryTeamName;
    }

    public void setEntryTeamName(String entryTeamName) {
        this.entryTeamName = entryTeamName;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public String getStartCreateTime() {
        return startCreateTime;
    }

    public void setStartCreateTime(String startCreateTime) {
        this.startCreateTime = startCreateTime;
    }

    public String getEndCreateTime() {
        return endCreateTime;
    }

    public void setEndCreateTime(String endCreateTime) {
        this.endCreateTime = endCreateTime;
    }

    public String getMinTransAmount() {
        return minTransAmount;
    }

    public void setMinTransAmount(String minTransAmount) {
        this.minTransAmount = minTransAmount;
    }

    public String getMaxTransAmount() {
        return maxTransAmount;
    }

    public void setMaxTransAmount(String maxTransAmount) {
        this.maxTransAmount = maxTransAmount;
    }

    public String getBpId() {
        return bpId;
    }

    public void setBpId(String bpId) {
        this.bpId = bpId;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getTransStatus() {
        return transStatus;
    }

    public void setTransStatus(String transStatus) {
        this.transStatus = transStatus;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getBpName() {
        return bpName;
    }

    public void setBpName(String bpName) {
        this.bpName = bpName;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getTransStatusName() {
        return transStatusName;
    }

    public void setTransStatusName(String transStatusName) {
        this.transStatusName = transStatusName;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayMethodStr() {
        return payMethodStr;
    }

    public void setPayMethodStr(String payMethodStr) {
        this.payMethodStr = payMethodStr;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * No relation to settleStatusStr is enforced; each is set on its own.
     */
    public String getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(String settleStatus) {
        this.settleStatus = settleStatus;
    }

    public String getSettleStatusStr() {
        return settleStatusStr;
    }

    public void setSettleStatusStr(String settleStatusStr) {
        this.settleStatusStr = settleStatusStr;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getMerchantKey() {
        return merchantKey;
    }

    public void setMerchantKey(String merchantKey) {
        this.merchantKey = merchantKey;
    }

    /**
     * Returns the empty-string initial value if never set, not null.
     */
    public String getMerchantKeyStr() {
        return merchantKeyStr;
    }

    public void setMerchantKeyStr(String merchantKeyStr) {
        this.merchantKeyStr = merchantKeyStr;
    }
}
