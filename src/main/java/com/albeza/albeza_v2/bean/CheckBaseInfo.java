/*
 * Holds the outcome of a check as a status flag and a message. The flag is primitive, so an absent
 * key reads as false.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class CheckBaseInfo implements Serializable {

    private boolean status;
    private String msg;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
