/*
 * Gives one agent summary row: number, name and merchant count. The count is a string, so a caller
 * must parse it before doing arithmetic and must handle null or non-numeric text itself.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class AgentSummaryInfo implements Serializable {

    public static class DataBean implements Serializable {

        private String agentNo;
        private String agentName;
        private String merchantCount;

        public String getAgentNo() {
            return agentNo;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getMerchantCount() {
            return merchantCount;
        }
    }
}
