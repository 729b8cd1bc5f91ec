/*
 * Holds the link to one poster image, which is null when the payload omits imgUrl.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * One poster shown on the invite screen.
 */
public class ShowBill implements Serializable {

    /** The poster image. */
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
