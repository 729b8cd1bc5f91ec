/*
 * Holds one activity sub-type as a number and a name, both kept as read-only strings.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class ActSubTypesInfo implements Serializable {

    public static class DataBean implements Serializable {

        private String activity_type_no;
        private String activity_type_name;

        public String getActivity_type_no() {
            return activity_type_no;
        }

        public String getActivity_type_name() {
            return activity_type_name;
        }
    }
}
