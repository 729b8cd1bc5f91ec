/*
 * Holds an agent's profile and settlement account as read-only getters over server fields. Both
 * status and accountType are strings, so their codes have to be compared as text rather than as
 * numbers.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class AgentBaseInfo implements Serializable {

    public static class DataBean implements Serializable {

        private String agentName;
        private String linkName;
        private String email;
        private String mobilephone;
        private String address;
        /**
         * 0 closed to entries, 1 normal, 2 frozen.
         */
        private String status;
        /**
         * 1 corporate, otherwise private.
         */
        private String accountType;
        private String accountName;
        private String accountNo;
        private String bankName;
        private String cnapsNo;

        public String getAgentName() {
            return agentName;
        }

        public String getLinkName() {
            return linkName;
        }

        public String getEmail() {
            return email;
        }

        public String getMobilephone() {
            return mobilephone;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Returns the raw string, so a check against the codes must use text values such as "1",
         * not the int 1.
         */
        public String getStatus() {
            return status;
        }

        /**
         * By the field's rule, any value other than "1", including null, counts as private.
         */
        public String getAccountType() {
            return accountType;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCnapsNo() {
            // Returned as a string, so any leading zeros in the value are kept.
            return cnapsNo;
        }
    }
}
