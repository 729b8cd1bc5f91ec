/*
 * Pairs a display name with the value that stands for it in a picker.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * Name and value pair for a picker.
 */
public class SelectItem implements Serializable {

    private String name;
    private String value;

    /**
     * Leaves both fields null so a deserializer can fill them.
     */
    public SelectItem() {
    }

    /**
     * Stores both arguments as given, with no checks for null or duplicates.
     */
    public SelectItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
