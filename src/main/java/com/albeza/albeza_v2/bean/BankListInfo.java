/*
 * Lists banks with a logo and a background image each, keyed by bank code. BankCardInfo cards take
 * their iconUrl and bgUrl from the entry whose bankCode matches their bank_code.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class BankListInfo implements Serializable {

    public static class DataBean implements Serializable {

        private List<BankInfoListBean> bankInfoList;

        /**
         * Returns null when the key was absent, so guard it before searching for a bank code.
         */
        public List<BankInfoListBean> getBankInfoList() {
            return bankInfoList;
        }

        public static class BankInfoListBean implements Serializable {

            private String bankCode;
            private String logo;
            private String backgroundImg;

            public String getBankCode() {
                return bankCode;
            }

            public String getLogo() {
                return logo;
            }

            public String getBackgroundImg() {
                return backgroundImg;
            }
        }
    }
}
