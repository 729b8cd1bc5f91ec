/*
 * Holds one option record of three int fields and four String fields, each with a plain getter and
 * setter and no checks.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * Neither equals nor hashCode is overridden, so two instances with identical fields stay distinct
 * in lists and sets that rely on equals.
 */
public class SelectOptionInfo implements Serializable {
    private int status;
    private int id;
    /**
     * order_no is an int here, while SelectBySyskeyInfo holds a String of the same name, so moving
     * a value between them needs a conversion such as String.valueOf.
     */
    private int order_no;
    private String sys_key;
    private String parent_id;
    private String sys_name;
    private String sys_value;


    public int getOrder_no() {
        return order_no;
    }

    public void setOrder_no(int order_no) {
        this.order_no = order_no;
    }

    public String getSys_key() {
        return sys_key;
    }

    public void setSys_key(String sys_key) {
        this.sys_key = sys_key;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }



    public String getSys_name() {
        return sys_name;
    }

    public void setSys_name(String sys_name) {
        this.sys_name = sys_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSys_value() {
        return sys_value;
    }

    public void setSys_value(String sys_value) {
        this.sys_value = sys_value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
