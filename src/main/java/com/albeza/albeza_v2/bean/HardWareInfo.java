/*
 * DataBean holds a hardware type option: an id and a display name. The two-argument constructor
 * takes the name first and the id second, the reverse of field order, so swapped arguments compile
 * but mix the two up. The no-argument constructor leaves both null for a parser to fill.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class HardWareInfo implements Serializable {

    public static class DataBean implements Serializable {

        private String hp_id;
        private String type_name;

        public DataBean() {
        }

        public DataBean(String type_name, String hp_id) {
            this.type_name = type_name;
            this.hp_id = hp_id;
        }

        public String getHp_id() {
            return hp_id;
        }

        public String getType_name() {
            return type_name;
        }
    }
}
