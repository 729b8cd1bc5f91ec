/*
 * Holds one team's id and name as strings, both null when the payload omits them.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class ThreeDataTeamInfo implements Serializable {

    public static class DataBean implements Serializable {

        private String teamId;
        private String teamName;

        public String getTeamId() {
            return teamId;
        }

        public String getTeamName() {
            return teamName;
        }
    }
}
