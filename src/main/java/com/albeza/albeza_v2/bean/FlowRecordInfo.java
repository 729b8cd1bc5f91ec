/*
 * Gives one record row: id, creation time, agent name and sn_count. The count is a string, so a
 * caller must parse it before summing and handle null or non-numeric text.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class FlowRecordInfo implements Serializable {

    public static class DataBean implements Serializable {

        private String id;
        private String create_time;
        private String agent_name;
        private String sn_count;

        public String getId() {
            return id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public String getSn_count() {
            return sn_count;
        }
    }
}
