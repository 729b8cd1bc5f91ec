/*
 * Holds a history of cost and profit-share settings. Each row records when it was created and when
 * it takes effect, all as text.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class UpdatePofitInfo implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * Null when the payload has no list key.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String createTime;
            private String cost;
            /**
             * The percent is text; this class does not fix its scale, so check how callers parse
             * it before changing the display.
             */
            private String shareProfitPercent;
            private String efficientDate;

            public String getCreateTime() {
                return createTime;
            }

            public String getCost() {
                return cost;
            }

            public String getShareProfitPercent() {
                return shareProfitPercent;
            }

            public String getEfficientDate() {
                return efficientDate;
            }
        }
    }
}
