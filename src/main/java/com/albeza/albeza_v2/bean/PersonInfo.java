/*
 * Carries one page of staff users: a total count and the rows of the current list. Every field is
 * private and has no setter, so values arrive only through reflection-based deserialization. Unset
 * strings read as null and total reads as 0.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class PersonInfo implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * total is held apart from list and is not derived from it, so the two need not agree.
         */
        private int total;
        /**
         * There is no initializer, so this is null rather than empty when the payload omits the
         * list; check it before iterating.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /** One staff user of the agent. manage: "1" administrator, "0" salesman; status: "1" enabled, "0" disabled. */
        public static class ListBean implements Serializable {

            private String userId;
            private String userName;
            private String mobilephone;
            private String email;
            private String manage;
            private String status;
            private String createTime;

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getMobilephone() {
                return mobilephone;
            }

            public String getEmail() {
                return email;
            }

            public String getManage() {
                return manage;
            }

            public String getStatus() {
                return status;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
