/*
 * Holds the public flags and switches the app reads, plus the agent's safety phone, fund password
 * state and hotline settings. Most switches are strings, a few are booleans and one is an int, so
 * compare each using the type it has here. Only the safety phone and the fund password flag have
 * setters. Every other field changes only when a new payload is mapped.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * Holder for the public data. The DataBean is saved with the user data, so it stays Serializable
 * with only plain fields.
 */
public class PubDataInfo implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * "1" when there are new messages.
         */
        private String notice_new_flag;
        /**
         * Booleans default to false and openFloor9Points defaults to 0 when the key is absent, so
         * a missing key reads the same as an explicit off or zero.
         */
        private boolean right_share_activity;
        /**
         * These switch strings are null when missing, so put the literal on the left when
         * comparing, as in "1".equals(value), to avoid a NullPointerException.
         */
        private String survey_show_flag;
        private int openFloor9Points;
        private String sdb_home_msg_switch;
        private String mer_rec_switch;
        private String acq_mer_rec_switch;
        private String super_push_share_switch;
        private String threeDataEntrySwitch;
        private String openNfcActCodeFlag;
        private String agent_safe_phone;
        /**
         * True while the fund password is still unset.
         */
        private boolean is_safe_password;
        /**
         * The hotline fields and the two setters above serve the Settings and safety screens, which
         * read this same public data through UserManager.getUserInfo().
         */
        private boolean showHotLinePhone;
        private String hotLinePhone;
        private String hotLinePhoneTip;

        public String getNotice_new_flag() {
            return notice_new_flag;
        }

        public boolean isRight_share_activity() {
            return right_share_activity;
        }

        public String getSurvey_show_flag() {
            return survey_show_flag;
        }

        public int getOpenFloor9Points() {
            return openFloor9Points;
        }

        public String getSdb_home_msg_switch() {
            return sdb_home_msg_switch;
        }

        public String getMer_rec_switch() {
            return mer_rec_switch;
        }

        public String getAcq_mer_rec_switch() {
            return acq_mer_rec_switch;
        }

        public String getSuper_push_share_switch() {
            return super_push_share_switch;
        }

        public String getThreeDataEntrySwitch() {
            return threeDataEntrySwitch;
        }

        public String getOpenNfcActCodeFlag() {
            return openNfcActCodeFlag;
        }

        public String getAgent_safe_phone() {
            return agent_safe_phone;
        }

        /**
         * Only assigns the field. Nothing is sent or saved here, so any persistence has to happen
         * at the caller.
         */
        public void setAgent_safe_phone(String agent_safe_phone) {
            this.agent_safe_phone = agent_safe_phone;
        }

        /**
         * The getter name has a doubled is prefix because it follows the field name
         * is_safe_password.
         */
        public boolean isIs_safe_password() {
            return is_safe_password;
        }

        /**
         * Only assigns the field; other readers of this same object see the new value, but nothing
         * is stored by this call.
         */
        public void setIs_safe_password(boolean is_safe_password) {
            this.is_safe_password = is_safe_password;
        }

        /**
         * showHotLinePhone is false when absent; hotLinePhone and hotLinePhoneTip are plain
         * strings that are null when their keys are missing.
         */
        public boolean isShowHotLinePhone() {
            return showHotLinePhone;
        }

        public String getHotLinePhone() {
            return hotLinePhone;
        }

        public String getHotLinePhoneTip() {
            return hotLinePhoneTip;
        }
    }
}
