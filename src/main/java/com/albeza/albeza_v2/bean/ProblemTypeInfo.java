/*
 * Holds two lookup lists of type-code and display-name pairs, one for problem types and one for
 * complainers. The two nested beans have the same shape but are separate classes, so an entry from
 * one list cannot be put into the other.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class ProblemTypeInfo implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * Either list is null if the payload leaves it out, because neither has an initializer.
         */
        private List<ProblemTypeListBean> problemTypeList;
        private List<ComplainterListBean> complainterList;

        public List<ProblemTypeListBean> getProblemTypeList() {
            return problemTypeList;
        }

        public List<ComplainterListBean> getComplainterList() {
            return complainterList;
        }

        public static class ProblemTypeListBean implements Serializable {

            private String type;
            private String name;

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }
        }

        public static class ComplainterListBean implements Serializable {

            private String type;
            private String name;

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }
        }
    }
}
