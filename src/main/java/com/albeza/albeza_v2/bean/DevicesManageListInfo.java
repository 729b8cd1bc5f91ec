/*
 * Describes one device row: serial number, PSAM number, terminal id, open status, model, start and
 * creation times, and the owning agent and merchant. Field names mirror the received keys exactly,
 * including upper-case SN, PSAM_NO and START_TIME. Renaming a field therefore stops a name-based
 * parser from filling it. clickSelection is the only writable field.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class DevicesManageListInfo implements Serializable {

    public static class DataBean implements Serializable {

        private String SN;
        private String PSAM_NO;
        private String terminal_id;
        /**
         * 1 assigned, 2 in use.
         */
        private String open_status;
        private String model;
        private String START_TIME;
        private String create_time;
        private String agent_no;
        private String agent_name;
        private String merchant_name;
        private String merchant_no;
        /**
         * Selection state of the row; local only.
         */
        private boolean clickSelection;

        public String getSN() {
            return SN;
        }

        public String getPSAM_NO() {
            return PSAM_NO;
        }

        public String getTerminal_id() {
            return terminal_id;
        }

        /**
         * Returns the raw code as text. Codes other than those noted on the field pass through
         * unchanged, so display code needs a fallback.
         */
        public String getOpen_status() {
            return open_status;
        }

        public String getModel() {
            return model;
        }

        public String getSTART_TIME() {
            return START_TIME;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getAgent_no() {
            return agent_no;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getMerchant_no() {
            return merchant_no;
        }

        public void setClickSelection(boolean clickSelection) {
            this.clickSelection = clickSelection;
        }

        public boolean isClickSelection() {
            return clickSelection;
        }
    }
}
