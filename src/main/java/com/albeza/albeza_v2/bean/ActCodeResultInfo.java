/*
 * Wraps the success count of a code action, which stays 0 when none is sent.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class ActCodeResultInfo implements Serializable {

    public static class DataBean implements Serializable {

        private int succCount;

        public int getSuccCount() {
            return succCount;
        }
    }
}
