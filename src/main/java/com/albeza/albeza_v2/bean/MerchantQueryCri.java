/*
 * Mutable criteria for a merchant query: the query screen fills it through setters, and callers
 * read it back or serialize it into request parameters. Most filters pair a code or id with a
 * matching name field, such as teamId with teamName or merchantStatus with merchantStatusName.
 * Setting one half of a pair never touches the other, so callers must keep both halves in step.
 * Query scope, search type and sort type have setters but no getters, so Java code cannot read
 * them back.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * Merchant query criteria returned by the query screen; Gson flattens it into the request
 * parameters.
 */
public class MerchantQueryCri implements Serializable {

    /**
     * Write-only from Java code, so these three reach a request only through serialization of the
     * fields themselves.
     */
    private String queryScope;
    private String searchType;
    private String sortType;

    /**
     * Setters assign without validation, and a null leaves the field null, which Gson leaves out
     * by default when serializing.
     */
    public void setQueryScope(String queryScope) {
        this.queryScope = queryScope;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    /**
     * Free-text identifiers for the merchant; nothing here trims or checks their format.
     */
    private String merchantNo;
    private String merchantName;
    private String mobilephone;
    /**
     * Agent number, name and node are independent fields, so changing the agent means setting all
     * three.
     */
    private String agentNo;
    private String agentName;
    private String agentNode;
    /**
     * Team and team entry each pair an id with a name, and both halves must be set together.
     */
    private String teamId;
    private String teamName;
    private String teamEntryId;
    private String teamEntryName;
    /**
     * The id and display value for the bp filter pair the same way and are also set separately.
     */
    private String theOpenBpId;
    private String theOpenBp;
    /**
     * Each code here has a matching Name field, so clearing a filter should clear both halves or a
     * stale name is left behind.
     */
    private String recommendedSource;
    private String recommendedSourceName;
    private String merchantStatus;
    private String merchantStatusName;
    private String freezeStatus;
    private String freezeStatusName;
    private String contribution;
    private String contributionName;
    /**
     * The special-merchant flag is text like the other codes.
     */
    private String specialMerFlag;
    /**
     * The class holds one lower bound on creation time, kept as a String with no format check.
     */
    private String startCreateTime;

    public String getMerchantNo() {
        return merchantNo;
    }

    /**
     * Each setter replaces the value outright and the object keeps no history, so reusing one
     * instance for a new query carries the old criteria forward unless they are reset.
     */
    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentNode() {
        return agentNode;
    }

    public void setAgentNode(String agentNode) {
        this.agentNode = agentNode;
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

    public String getTeamEntryId() {
        return teamEntryId;
    }

    public void setTeamEntryId(String teamEntryId) {
        this.teamEntryId = teamEntryId;
    }

    public String getTeamEntryName() {
        return teamEntryName;
    }

    public void setTeamEntryName(String teamEntryName) {
        this.teamEntryName = teamEntryName;
    }

    public String getTheOpenBpId() {
        return theOpenBpId;
    }

    public void setTheOpenBpId(String theOpenBpId) {
        this.theOpenBpId = theOpenBpId;
    }

    public String getTheOpenBp() {
        return theOpenBp;
    }

    public void setTheOpenBp(String theOpenBp) {
        this.theOpenBp = theOpenBp;
    }

    public String getRecommendedSource() {
        return recommendedSource;
    }

    public void setRecommendedSource(String recommendedSource) {
        this.recommendedSource = recommendedSource;
    }

    public String getRecommendedSourceName() {
        return recommendedSourceName;
    }

    public void setRecommendedSourceName(String recommendedSourceName) {
        this.recommendedSourceName = recommendedSourceName;
    }

    public String getMerchantStatus() {
        return merchantStatus;
    }

    public void setMerchantStatus(String merchantStatus) {
        this.merchantStatus = merchantStatus;
    }

    public String getMerchantStatusName() {
        return merchantStatusName;
    }

    public void setMerchantStatusName(String merchantStatusName) {
        this.merchantStatusName = merchantStatusName;
    }

    public String getFreezeStatus() {
        return freezeStatus;
    }

    public void setFreezeStatus(String freezeStatus) {
        this.freezeStatus = freezeStatus;
    }

    public String getFreezeStatusName() {
        return freezeStatusName;
    }

    public void setFreezeStatusName(String freezeStatusName) {
        this.freezeStatusName = freezeStatusName;
    }

    public String getContribution() {
        return contribution;
    }

    public void setContribution(String contribution) {
        this.contribution = contribution;
    }

    public String getContributionName() {
        return contributionName;
    }

    public void setContributionName(String contributionName) {
        this.contributionName = contributionName;
    }

    public String getSpecialMerFlag() {
        return specialMerFlag;
    }

    public void setSpecialMerFlag(String specialMerFlag) {
        this.specialMerFlag = specialMerFlag;
    }

    public String getStartCreateTime() {
        return startCreateTime;
    }

    public void setStartCreateTime(String startCreateTime) {
        this.startCreateTime = startCreateTime;
    }
}
