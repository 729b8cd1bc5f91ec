/*
 * Carries an agent number, an optional query scope and an optional team id as one object. The
 * one-argument constructor leaves queryScope null.
 */
package com.albeza.albeza_v2.model;

public class QueryAgentScopeEvent {

    public QueryAgentScopeEvent(String agentNo) {
        this.agentNo = agentNo;
    }

    public QueryAgentScopeEvent(String agentNo, String queryScope) {
        this.agentNo = agentNo;
        this.queryScope = queryScope;
    }

    String agentNo;
    String queryScope;
    String teamId;

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public String getQueryScope() {
        return queryScope;
    }

    public void setQueryScope(String queryScope) {
        this.queryScope = queryScope;
    }

    public String getTeamId() {
        return teamId;
    }

    /**
     * Sets teamId on this same object and returns it, so it chains after the constructor. Every
     * holder of the reference sees the change.
     */
    public QueryAgentScopeEvent withTeamId(String teamId) {
        this.teamId = teamId;
        return this;
    }

    @Override
    public String toString() {
        return "QueryAgentScopeEvent{" +
                "agentNo='" + agentNo + '\'' +
                ", queryScope='" + queryScope + '\'' +
                ", teamId='" + teamId + '\'' +
                '}';
    }
}
