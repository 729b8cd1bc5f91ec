/*
 * DataBean is one bank card on file. Its id, account type, holder name, number, bank code, bank
 * name and status come from parsing and are read-only. Only iconUrl, bgUrl and selected can be
 * set; they are filled on the device after parsing. Images are looked up in the bank list by
 * bank_code, so a card whose code has no entry there keeps null images.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class BankCardInfo implements Serializable {

    public static class DataBean implements Serializable {

        private String id;
        /**
         * 1 corporate account.
         */
        private String account_type;
        private String account_name;
        private String account_no;
        private String bank_code;
        private String bank_name;
        private String status;
        /**
         * Logo and background come from the bank list, matched on bank_code.
         */
        private String iconUrl;
        private String bgUrl;
        /**
         * This is a primitive, so every parsed card starts unselected. The class does not keep
         * only one card selected at a time; whoever sets it must clear the others.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getAccount_type() {
            return account_type;
        }

        public String getAccount_name() {
            return account_name;
        }

        public String getAccount_no() {
            return account_no;
        }

        public String getBank_code() {
            return bank_code;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getStatus() {
            return status;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        /**
         * Written after parsing from the logo of the bank list entry with the same code; it stays
         * null when no entry matches.
         */
        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        /**
         * Written from the matching entry's backgroundImg; it stays null when no bank list entry
         * has this card's bank_code.
         */
        public void setBgUrl(String bgUrl) {
            this.bgUrl = bgUrl;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getBgUrl() {
            return bgUrl;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
