/*
 * Read-only holder whose nested DataBean carries the logged-in user's record: identity, password,
 * phone, login token, the agent details and team the user belongs to, and lock state. Every field
 * is a private String with a getter but no setter or constructor, so the class itself never
 * assigns them. They can only be filled by reflection or deserialization, and any key missing from
 * the source stays null.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class LoginInfo implements Serializable {

    public static class DataBean implements Serializable {

        private String userId;
        private String userName;
        private String password;
        private String mobilePhone;
        /**
         * The token is returned as stored, and nothing here checks whether it has expired.
         */
        private String loginToken;
        private String agentNo;
        private String agentNode;
        private String agentName;
        private String agentLevel;
        private String agentOem;
        private String parentId;
        private String oneLevelId;
        private String oneAgentNo;
        private String teamId;
        private String manage;
        /**
         * Lock time and the wrong-password count are text, not numbers, so a missing value reads
         * as null rather than zero and callers must parse it before comparing.
         */
        private String lockTime;
        private String wrongPasswordCount;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getLoginToken() {
            return loginToken;
        }

        public String getAgentNo() {
            return agentNo;
        }

        public String getAgentNode() {
            return agentNode;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getAgentLevel() {
            return agentLevel;
        }

        public String getAgentOem() {
            return agentOem;
        }

        public String getParentId() {
            return parentId;
        }

        public String getOneLevelId() {
            return oneLevelId;
        }

        public String getOneAgentNo() {
            return oneAgentNo;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getManage() {
            return manage;
        }

        public String getLockTime() {
            return lockTime;
        }

        public String getWrongPasswordCount() {
            return wrongPasswordCount;
        }
    }
}
