/*
 * Holds an agent's quota for one service: a single-transaction, a daily and a monthly limit. Each
 * limit is kept as text, so a caller must parse it, and handle null or non-numeric text, before
 * comparing amounts.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class AgentQuotaInfo implements Serializable {

    private String serviceName;
    private String singleQuota;
    private String dayQuota;
    private String monthQuota;

    public String getServiceName() {
        return serviceName;
    }

    public String getSingleQuota() {
        return singleQuota;
    }

    public String getDayQuota() {
        return dayQuota;
    }

    public String getMonthQuota() {
        return monthQuota;
    }
}
