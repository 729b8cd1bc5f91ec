/*
 * Read-only bean for one warning row with an id, type, title, count, image and link path. With
 * only getters, a row is filled by deserialization and never changed by this class afterwards.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * One merchant early-warning row; the list arrives as the payload itself.
 */
public class MerchantWarning implements Serializable {

    /**
     * Text id, null when absent.
     */
    private String id;
    /**
     * NO_TRAN, TRAN_SLIDE or UNCERTIFIED; other values get the default icon.
     */
    private String warningType;
    private String warningTitle;
    /**
     * Spelled as the server key.
     */
    private int waringCount;
    /**
     * Image reference as text; nothing here checks that it resolves.
     */
    private String warningImg;
    /**
     * Path appended to the agentApi2 base URL.
     */
    private String warningUrl;

    public String getId() {
        return id;
    }

    public String getWarningType() {
        return warningType;
    }

    public String getWarningTitle() {
        return warningTitle;
    }

    public int getWaringCount() {
        return waringCount;
    }

    public String getWarningImg() {
        return warningImg;
    }

    public String getWarningUrl() {
        return warningUrl;
    }
}
