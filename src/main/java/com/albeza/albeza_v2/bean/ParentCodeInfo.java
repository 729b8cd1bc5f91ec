/*
 * Holds a QR code link with total, used and unused counts; the outer class only wraps DataBean as
 * a Serializable container.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class ParentCodeInfo implements Serializable {

    public static class DataBean implements Serializable {

        private String qrCodeUrl;
        /**
         * The counts are strings, so parse them before doing any arithmetic, and expect null when
         * a key is missing.
         */
        private String total;
        private String used;
        private String noUsed;

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public String getTotal() {
            return total;
        }

        public String getUsed() {
            return used;
        }

        public String getNoUsed() {
            return noUsed;
        }
    }
}
