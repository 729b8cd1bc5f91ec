/*
 * Carries the withdrawal switch as a string with a message. Comparing the constant with equals, as
 * "1".equals(value), avoids a null pointer when the switch key is absent.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class GetWithdrawFunctionSwitchRsBean implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * "1" when withdrawal is open.
         */
        private String withdrawSwitch;
        private String msg;

        public String getWithdrawSwitch() {
            return withdrawSwitch;
        }

        public String getMsg() {
            return msg;
        }
    }
}
