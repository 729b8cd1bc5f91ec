/*
 * Maps one product's numeric id and its name; bpId reads 0 when the payload lacks it.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * One business product; the list arrives as the payload itself.
 */
public class ProductInfo implements Serializable {

    private int bpId;
    private String bpName;

    public int getBpId() {
        return bpId;
    }

    public String getBpName() {
        return bpName;
    }
}
