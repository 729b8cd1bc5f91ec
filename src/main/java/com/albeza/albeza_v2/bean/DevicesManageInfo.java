/*
 * DataBean gives counts of devices that succeeded and failed, plus a per-device list of serial
 * numbers with messages. The counts are primitive ints, so absent keys read as 0. Nothing here
 * checks that success_count plus fail_count equals the size of sn_array.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Result of a device recovery.
 */
public class DevicesManageInfo implements Serializable {

    public static class DataBean implements Serializable {

        private int success_count;
        private int fail_count;
        private List<SnArrayBean> sn_array;

        public int getSuccess_count() {
            return success_count;
        }

        public int getFail_count() {
            return fail_count;
        }

        public List<SnArrayBean> getSn_array() {
            return sn_array;
        }

        /**
         * Pairs one device serial number with the message returned for it.
         */
        public static class SnArrayBean implements Serializable {
            private String sn;
            private String msg;

            public String getSn() {
                return sn;
            }

            public String getMsg() {
                return msg;
            }
        }
    }
}
