/*
 * Declares an income payload type that inherits every field and getter of
 * InviteFriendsInfo.DataBean and adds nothing of its own.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * Income records come from the same endpoint as the invite-friends records, so the payload reuses
 * InviteFriendsInfo.DataBean.
 */
public class TransactionIncomeInfo implements Serializable {

    public static class DataBean extends InviteFriendsInfo.DataBean {
    }
}
