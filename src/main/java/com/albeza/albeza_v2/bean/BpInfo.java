/*
 * Each DataBean names a product by id and name and lists the products it can be swapped for. Each
 * replacement is a CanReplaceBpListBean with the same two fields, so a chosen replacement's bpId
 * fits wherever a product id is expected.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A merchant's business products and the products each one may be replaced with.
 */
public class BpInfo implements Serializable {

    public static class DataBean implements Serializable {

        private String bpId;
        private String bpName;
        private List<CanReplaceBpListBean> canReplaceBpList;

        public String getBpId() {
            return bpId;
        }

        public String getBpName() {
            return bpName;
        }

        /**
         * Returns null when the key was absent, so check it before iterating; an empty list gives
         * nothing to offer.
         */
        public List<CanReplaceBpListBean> getCanReplaceBpList() {
            return canReplaceBpList;
        }

        public static class CanReplaceBpListBean implements Serializable {

            private String bpId;
            private String bpName;

            public String getBpId() {
                return bpId;
            }

            public String getBpName() {
                return bpName;
            }
        }
    }
}
