/*
 * Binds each notice's title and date. Whether to show the unread dot is decided by a boolean
 * preference looked up per user and per notice at bind time. That state is read only while
 * binding, so rows must be rebound after a notice is marked read.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.utils.SpUtils;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * The notices of NewsCenterActivity (a ListView): title and date, with a dot on each notice this
 * user has not opened yet. A notice counts as read once the preference "userId_ntId" is true,
 * the key NewsCenterActivity and PopupNoticeInfoDialogAct set when it is opened.
 */
public class NewsListAdapter extends SuperAdapter<NoticeInfo.DataBean> {

    public NewsListAdapter(Context context, List<NoticeInfo.DataBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, NoticeInfo.DataBean item) {
        holder.setText(R.id.tv_news_title, item.getTitle());
        holder.setText(R.id.tv_news_time, item.getCreate_time());
        // For user id "u1" and notice id 42 the key is "u1_42". Including the user id keeps read
        // state separate for each user who signs in on the same device.
        String key = String.format("%s_%s", UserManager.getInstance().getUserId(), item.getNt_id());
        boolean read = SpUtils.getBoolean(key, false);
        // INVISIBLE rather than GONE keeps the dot's space, so titles stay aligned whether a
        // notice is read or not.
        holder.setVisibility(R.id.v_news_unread, read ? View.INVISIBLE : View.VISIBLE);
    }
}
