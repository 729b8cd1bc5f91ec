/*
 * Holds a read-only business product id and its display name, filled without setters by parsing or
 * deserialization.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class AgentProductInfo implements Serializable {

    private String bpId;
    private String bpName;

    public String getBpId() {
        return bpId;
    }

    public String getBpName() {
        return bpName;
    }
}
