/*
 * Models one team with its id, its name and the list of entry teams under it. Each TeamEntryBean
 * repeats its parent's team_id, as the sample JSON shows with team_id "1" on both entries. For the
 * outer object to serialize, the List held in team_entry and each of its elements must themselves
 * be serializable.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class AgentTeamsInfo implements Serializable {

    /**
     * team_id : 1
     * team_name : 团队二
     * team_entry : [{"team_entry_id":"2","team_entry_name":"进件团队二","team_id":"1"},{"team_entry_id":"3","team_entry_name":"进件团队三","team_id":"1"}]
     */

    private String team_id;
    private String team_name;
    /**
     * Holds the exact list reference the setter received, or null before the setter is called; the
     * getter returns that same reference, so edits made through it change this object.
     */
    private List<TeamEntryBean> team_entry;

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public List<TeamEntryBean> getTeam_entry() {
        return team_entry;
    }

    public void setTeam_entry(List<TeamEntryBean> team_entry) {
        this.team_entry = team_entry;
    }

    /**
     * Static nested, so it can be created and deserialized without an enclosing AgentTeamsInfo;
     * its team_id is never checked against the parent's.
     */
    public static class TeamEntryBean implements Serializable {
        /**
         * team_entry_id : 2
         * team_entry_name : 进件团队二
         * team_id : 1
         */

        private String team_entry_id;
        private String team_entry_name;
        private String team_id;

        public String getTeam_entry_id() {
            return team_entry_id;
        }

        public void setTeam_entry_id(String team_entry_id) {
            this.team_entry_id = team_entry_id;
        }

        public String getTeam_entry_name() {
            return team_entry_name;
        }

        public void setTeam_entry_name(String team_entry_name) {
            this.team_entry_name = team_entry_name;
        }

        public String getTeam_id() {
            return team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }
    }
}
