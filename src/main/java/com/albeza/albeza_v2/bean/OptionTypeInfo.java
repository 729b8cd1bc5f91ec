/*
 * Option with a checked state, created either empty through the no-argument constructor or in full
 * through the four-argument constructor. There are no setters, so none of its fields can change
 * after construction.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * One option of a filter popup: key sent to the server, value shown, and a description.
 */
public class OptionTypeInfo implements Serializable {

    private String key;
    private String value;
    private String description;
    /**
     * Fixed at construction, so toggling an option means building a new instance.
     */
    private boolean checked;

    /**
     * Leaves every String null and checked false, for code that fills fields reflectively.
     */
    public OptionTypeInfo() {
    }

    public OptionTypeInfo(String key, String value, String description, boolean checked) {
        this.key = key;
        this.value = value;
        this.description = description;
        this.checked = checked;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    public boolean isChecked() {
        return checked;
    }
}
