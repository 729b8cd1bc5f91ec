/*
 * Read-only reply to an insert or update: a flag saying whether the commit may go on, plus a
 * message to show.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class InsertOrUpdateReplyInfo implements Serializable {

    private boolean continueCommit;
    private String msg;

    public boolean isContinueCommit() {
        return continueCommit;
    }

    public String getMsg() {
        return msg;
    }
}
