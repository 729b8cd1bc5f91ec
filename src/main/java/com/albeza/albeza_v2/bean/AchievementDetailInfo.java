/*
 * Holds one row of achievement figures, all strings that the adapters show without formatting.
 * ThreeDatasDetailAdapter reads timeStr and the three figures; ThreeDatasAgentCensusAdapter reads
 * the agent name and falls back to agentNo.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * Holder for the agent achievement rows; the server returns a list of DataBean.
 */
public class AchievementDetailInfo implements Serializable {

    public static class DataBean implements Serializable {

        private String timeStr;
        private String agentNo;
        private String agentName;
        private String transAmount;
        private String newMerchantNum;
        private String activatedMerchantNum;

        public String getTimeStr() {
            return timeStr;
        }

        public String getAgentNo() {
            return agentNo;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public String getNewMerchantNum() {
            return newMerchantNum;
        }

        public String getActivatedMerchantNum() {
            return activatedMerchantNum;
        }
    }
}
