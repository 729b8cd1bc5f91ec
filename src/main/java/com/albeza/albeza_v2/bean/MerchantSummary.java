/*
 * Read-only holder for a merchant count summary arranged as a tree. The DataBean gives an overall
 * total and a list of teams. Each team has its own count and a list of team entries with their
 * counts.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holder for the merchant summary payload, shared by the cumulative and today's summary.
 */
public class MerchantSummary implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * The total is an int while team and entry counts are Strings, so checking that teams add
         * up needs parsing, and a missing total reads 0.
         */
        private int merchantTotal;
        private List<TeamListBean> teamList;

        public int getMerchantTotal() {
            return merchantTotal;
        }

        public List<TeamListBean> getTeamList() {
            return teamList;
        }

        public static class TeamListBean implements Serializable {

            private String teamId;
            private String teamName;
            private String merchantCount;
            /**
             * Entries nest under their team, and a team whose payload has no entry list holds null
             * rather than an empty list.
             */
            private List<TeamEntryBean> teamEntryList;

            public String getTeamId() {
                return teamId;
            }

            public String getTeamName() {
                return teamName;
            }

            public String getMerchantCount() {
                return merchantCount;
            }

            public List<TeamEntryBean> getTeamEntryList() {
                return teamEntryList;
            }

            public static class TeamEntryBean implements Serializable {

                private String teamEntryId;
                private String teamEntryName;
                /**
                 * Stored as text, like the team's count.
                 */
                private String merchantCount;

                public String getTeamEntryId() {
                    return teamEntryId;
                }

                public String getTeamEntryName() {
                    return teamEntryName;
                }

                public String getMerchantCount() {
                    return merchantCount;
                }
            }
        }
    }
}
