/*
 * Gives the shape of an agent list response: DataBean wraps a list of ListBean rows, and each row
 * carries an agent's name, number, parent id, direct-child flag, phone and creation time. Nothing
 * here has a setter, so rows are filled only by reflection-based parsing or deserialization. Every
 * value except directChild stays null when its key is absent.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class AgentManagerInfo implements Serializable {

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        /**
         * Returns null when the response had no list key, so check it before iterating.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String agentName;
            private String agentNo;
            private String parentId;
            /**
             * This is a primitive, so a row whose key was absent reads as false, the same as a row
             * that is not a direct child.
             */
            private boolean directChild;
            private String mobilephone;
            private String createTime;

            public String getAgentName() {
                return agentName;
            }

            public String getAgentNo() {
                return agentNo;
            }

            public String getParentId() {
                return parentId;
            }

            public boolean isDirectChild() {
                return directChild;
            }

            public String getMobilephone() {
                return mobilephone;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
