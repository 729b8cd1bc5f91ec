/*
 * Describes one selectable data item: a name, a sub-name, an optional query scope and item id, and
 * a checked flag that callers flip with setChecked. The two constructors differ only in whether
 * queryScope is set, and itemId is set only through its setter.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class DataInfo implements Serializable{
    private String queryScope;
    private String dataName;
    private String subDataName;
    private String itemId;
    private boolean checked;

    public DataInfo(String queryScope, String dataName, String subDataName, boolean checked) {
        this.queryScope = queryScope;
        this.dataName = dataName;
        this.subDataName = subDataName;
        this.checked = checked;
    }

    /**
     * Leaves queryScope and itemId null, so code reading getQueryScope must allow for null on
     * items built this way.
     */
    public DataInfo(String dataName, String subDataName, boolean checked) {
        this.dataName = dataName;
        this.subDataName = subDataName;
        this.checked = checked;
    }

    public String getQueryScope() {
        return queryScope;
    }

    public void setQueryScope(String queryScope) {
        this.queryScope = queryScope;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public String getSubDataName() {
        return subDataName;
    }

    public void setSubDataName(String subDataName) {
        this.subDataName = subDataName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Prints only dataName, subDataName and checked; queryScope and itemId are left out, so two
     * items that differ only in those fields log identically.
     */
    @Override
    public String toString() {
        return "DataInfo{" +
                "dataName='" + dataName + '\'' +
                ", subDataName='" + subDataName + '\'' +
                ", checked=" + checked +
                '}';
    }
}
