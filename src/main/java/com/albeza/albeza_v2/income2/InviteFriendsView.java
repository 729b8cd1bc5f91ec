/*
 * View that receives invite-friends data for the chosen month range and agent level.
 */
package com.albeza.albeza_v2.income2;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.InviteFriendsInfo;

public interface InviteFriendsView extends BaseModel {
    void showInviteFriends(InviteFriendsInfo.DataBean dataBean);
}
