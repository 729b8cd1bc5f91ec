/*
 * Holds a two-level category tree: each DataBean is a first-level key and value pair, and its list
 * holds the second-level pairs. The beans only expose fields through getters, with nothing derived
 * or checked.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * First-level business categories, each with its second-level list.
 */
public class AcqMerMccInfo implements Serializable {

    public static class DataBean implements Serializable {

        private String key;
        private String value;
        private List<AcqMerMccListBean> acqMerMccList;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public List<AcqMerMccListBean> getAcqMerMccList() {
            // Returns the stored list itself, so edits to it change this bean.
            return acqMerMccList;
        }

        public static class AcqMerMccListBean implements Serializable {

            private String key;
            private String value;
            /**
             * Kept as a raw String and passed on unparsed, so callers compare it as text.
             */
            private String specialIndustry;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public String getSpecialIndustry() {
                return specialIndustry;
            }
        }
    }
}
