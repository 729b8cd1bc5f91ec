/*
 * Gives the shape of a branch lookup reply. DataBean carries a status flag and message next to the
 * result list, so a caller checks status before trusting objectMap.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Bank branches with their interbank (CNAPS) numbers.
 */
public class BankAndCnapInfo implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * This is a primitive, so an absent status key reads as false, the same as a failed
         * lookup.
         */
        private boolean status;
        private String msg;
        private List<ObjectMapBean> objectMap;

        public boolean isStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        /**
         * Returns null when the key was absent, and an empty list is also possible, so check both
         * before indexing.
         */
        public List<ObjectMapBean> getObjectMap() {
            return objectMap;
        }

        /**
         * Each entry pairs a branch's bank_name with its cnaps_no, read-only and in snake_case to
         * match the received keys.
         */
        public static class ObjectMapBean implements Serializable {

            private String bank_name;
            private String cnaps_no;

            public String getBank_name() {
                return bank_name;
            }

            public String getCnaps_no() {
                return cnaps_no;
            }
        }
    }
}
