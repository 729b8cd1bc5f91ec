/*
 * Holds one page of code rows together with counts of how many items can be recovered. Each row
 * exposes read-only server fields plus a local check flag that list selection sets through
 * setCheck. Because check is not transient, the selection state is carried along whenever a row is
 * serialized.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class ActCodeListInfo implements Serializable {

    public static class DataBean implements Serializable {

        private List<PageDataBean> pageData;
        private boolean canRecoveryParentCode;
        private int canRecoveryParentCodeCount;
        private int canRecoveryNfcActivationCount;

        public List<PageDataBean> getPageData() {
            return pageData;
        }

        /**
         * Named with get rather than is, even though the field is a boolean.
         */
        public boolean getCanRecoveryParentCode() {
            return canRecoveryParentCode;
        }

        /**
         * Both counts stay 0 when the server sends nothing for them.
         */
        public int getCanRecoveryParentCodeCount() {
            return canRecoveryParentCodeCount;
        }

        public int getCanRecoveryNfcActivationCount() {
            return canRecoveryNfcActivationCount;
        }

        public static class PageDataBean implements Serializable {

            /**
             * Ids, status, flag and time are all kept as strings, so callers compare them as text.
             */
            private String id;
            private String status;
            private String agentName;
            private String parentId;
            private String publicFlag;
            private String activateTime;
            private String unifiedMerchantName;
            private String unifiedMerchantNo;
            /**
             * Selection state of the row; local only.
             */
            private boolean check;

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public String getAgentName() {
                return agentName;
            }

            public String getParentId() {
                return parentId;
            }

            public String getPublicFlag() {
                return publicFlag;
            }

            public String getActivateTime() {
                return activateTime;
            }

            public String getUnifiedMerchantName() {
                return unifiedMerchantName;
            }

            public String getUnifiedMerchantNo() {
                return unifiedMerchantNo;
            }

            /**
             * The only setter on the row, so selection is the one state the client changes.
             */
            public void setCheck(boolean check) {
                this.check = check;
            }

            public boolean isCheck() {
                return check;
            }
        }
    }
}
