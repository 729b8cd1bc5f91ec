/*
 * Holds one agent's number, name and node as read-only strings; with no setters, the values arrive
 * only through reflection-based parsing or Java deserialization, and an instance made with new has
 * all three null.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class AgentInfo implements Serializable {

    private String agentNo;
    private String agentName;
    private String agentNode;

    public String getAgentNo() {
        return agentNo;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAgentNode() {
        return agentNode;
    }
}
