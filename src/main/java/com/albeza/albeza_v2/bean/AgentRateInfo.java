/*
 * Holds one agent rate row: product name, service name, rate and capping. All four are strings
 * exactly as received and have getters only, so any arithmetic needs a parse first.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class AgentRateInfo implements Serializable {

    private String bpName;
    private String serviceName;
    private String rate;
    private String capping;

    public String getBpName() {
        return bpName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getRate() {
        return rate;
    }

    public String getCapping() {
        return capping;
    }
}
