/*
 * Shows a bottom-anchored popup listing bank cards, lets the user highlight one, and reports it
 * through OnCardSelectListener on confirm; an optional add-card row is wired to OnCardAddListener.
 * A Builder gathers the context, list, listeners, anchor view and type, and Build copies them into
 * an instance. show builds the popup, adapter and slide-in animation only while popupWindow is
 * null, picks the card to highlight, dims the host activity and displays the popup. dismiss closes
 * it, restores the activity's alpha and nulls popupWindow, so the next show rebuilds everything
 * while cardId carries the last choice across.
 */
package com.albeza.albeza_v2.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.albeza_v2.adapter.BankCardSelectAdapter;
import com.albeza.albeza_v2.bean.BankCardInfo.DataBean;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.OnItemClickListener;

public final class BankCardPickerBuilder implements OnClickListener {

    /**
     * Cast to Activity in show and dismiss, so it must be an Activity.
     */
    private Context mContext;
    private BankCardSelectAdapter bankListAdapter;
    private List<DataBean> cardList;
    private OnCardSelectListener listener;
    private PopupWindow popupWindow = null;
    private View popupView, targetView;
    /**
     * The highlighted card, changed by item taps and by the preselection in show.
     */
    private DataBean cardInfo;
    // 创建Animation
    private TranslateAnimation animation;
    /**
     * When equal to "3", show preselects the first card whose account type is "1" instead of using
     * cardId.
     */
    private String type = "";
    /**
     * Changed only by confirm and by the preselection in show, never by item taps alone.
     */
    private String cardId = "";
    private OnCardAddListener addListener;

    public BankCardPickerBuilder(Builder builder) {
        this.mContext = builder.mContext;
        this.cardList = builder.cardList;
        this.listener = builder.listener;
        this.targetView = builder.targetView;
        this.addListener = builder.addListener;
        this.type = builder.type;
    }

    public static BankCardPickerBuilder.Builder with(Context context) {
        return new BankCardPickerBuilder.Builder(context);
    }

    public static class Builder {

        private Context mContext;
        private List<DataBean> cardList;
        private OnCardSelectListener listener;
        private View targetView;
        private OnCardAddListener addListener;
        private String type;

        public Builder(Context context) {
            this.mContext = context;
        }

        public BankCardPickerBuilder.Builder setData(List<DataBean> list) {
            this.cardList = list;
            return this;
        }

        public BankCardPickerBuilder.Builder setOnSelectListener(OnCardSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public BankCardPickerBuilder.Builder setTargetView(View target) {
            this.targetView = target;
            return this;
        }

        public BankCardPickerBuilder.Builder setShowAdd(OnCardAddListener addListener) {
            this.addListener = addListener;
            return this;
        }

        public BankCardPickerBuilder.Builder setType(String type) {
            this.type = type;
            return this;
        }


        public BankCardPickerBuilder Build() {
            return new BankCardPickerBuilder(this);
        }

    }

    /**
     * Replaces the list's contents in place and refreshes the adapter. It does nothing if either
     * list is empty, and it needs show to have created bankListAdapter first.
     */
    public void setData(List<DataBean> list) {
        if (CommonUtils.isEmpty(cardList) || CommonUtils.isEmpty(list)) {
            return;
        }
        cardList.clear();
        cardList.addAll(list);
        bankListAdapter.setData(cardList);
    }

    public void show() {
        //设置contentView
        if (popupWindow == null) {
            popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_bank_card_select, null);

            TextView tv_cancle = popupView.findViewById(R.id.tv_cancle);
            TextView tv_confirm = (TextView) popupView.findViewById(R.id.tv_confirm);
            CommonLinerRecyclerView listView = popupView.findViewById(R.id.listView);
            ConstraintLayout ctl_add = popupView.findViewById(R.id.ctl_add_card);
            // The adapter shares cardList, so the selected flags set on its items appear after
            // notifyDataSetChanged or setData.
            bankListAdapter = new BankCardSelectAdapter(mContext, cardList, R.layout.item_bank_card_select);
            listView.setAdapter(bankListAdapter);

            if (addListener != null) {
                ctl_add.setVisibility(View.VISIBLE);
                ctl_add.setOnClickListener(view -> addListener.onCardAdd());
            } else {
                ctl_add.setVisibility(View.GONE);
            }

            tv_cancle.setOnClickListener(this);
            tv_confirm.setOnClickListener(this);

            //列表点击事件
            ((SuperAdapter) bankListAdapter).setOnItemClickListener((OnItemClickListener) (view12, i, pos) -> {
                // A tap highlights only the tapped card by id but leaves cardId alone, so
                // cancelling keeps the earlier choice for the next show.
                cardInfo = cardList.get(pos);
                for (DataBean item : cardList) {
                    item.setSelected(TextUtils.equals(cardInfo.getId(), item.getId()));
                }
                bankListAdapter.notifyDataSetChanged();
            });

            //设置Window以外的背景色为半透明
            ((Activity) mContext).getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = ((Activity) mContext).getWindow().getAttributes();
            // Dims the whole host activity window to 0.6 alpha while the popup is up; dismiss sets
            // it back to 1.
            p.alpha = 0.6f;
            ((Activity) mContext).getWindow().setAttributes(p);

            //设置contentView
            popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            // Not focusable and not closed by outside touches. The dismiss listener routes any
            // other closing through dismiss, so the alpha is still restored.
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(false);
            popupWindow.setOnDismissListener(() -> BankCardPickerBuilder.this.dismiss());

            // Slides the content up from one parent height below its place to its final position
            // over 200 ms, speeding up as it moves.
            animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 1f,
                    Animation.RELATIVE_TO_PARENT, 0f);
            // 设置加载动画时间
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(200);
        }
        if (!CommonUtils.isEmpty(cardList)) {
            // If no card has account type "1", cardInfo and cardId keep whatever they held before.
            if (!TextUtils.isEmpty(type) && type.equals("3")) {
                for (DataBean item : cardList) {
                    if ("1".equals(item.getAccount_type())) {
                        cardInfo = item;
                        break;
                    }
                }
                if (cardInfo != null) {
                    cardId = cardInfo.getId();
                }
            } else {
                //默认选中第一张银行卡
                if (TextUtils.isEmpty(cardId)) {
                    // With no earlier choice the first card becomes the default. Otherwise the
                    // card with the saved id is found, and cardInfo ends up null if that id is no
                    // longer in the list.
                    cardInfo = cardList.get(0);
                    cardId = cardInfo.getId();
                } else {
                    cardInfo = null;
                    for (DataBean item : cardList) {
                        if (TextUtils.equals(item.getId(), cardId)) {
                            cardInfo = item;
                            break;
                        }
                    }
                }
            }
            // The highlight follows cardId, not cardInfo. Example: with ids A and B, the first
            // show picks A; if the user taps B and confirms, the next show highlights B, but if
            // they cancel instead, A is highlighted again.
            for (DataBean item : cardList) {
                item.setSelected(TextUtils.equals(item.getId(), cardId));
            }
        }

        bankListAdapter.setData(cardList);

        //重新显示前先关闭已显示的弹窗
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        //显示PopupWindow
        if (null != popupWindow) {
            // Anchored at the bottom centre of targetView's window with no offset, so targetView
            // must be set and attached.
            popupWindow.showAtLocation(targetView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        //设定动画效果
        popupView.startAnimation(animation);
    }

    public boolean isShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The listener receives cardInfo, which is null if show matched nothing and no
                // card was tapped. setOnSelectListener must have been called, or this throws.
                if (cardInfo != null) {
                    cardId = cardInfo.getId();
                }
                listener.onCardSelect(cardInfo);
                dismiss();
                break;
        }
    }

    /**
     * Does nothing once popupWindow is null. Otherwise it nulls the field, which makes the next
     * show rebuild the popup, adapter and animation.
     */
    public void dismiss() {
        if (null != popupWindow) {
            popupWindow.dismiss();
            popupWindow = null;
            WindowManager.LayoutParams p = ((Activity) mContext).getWindow().getAttributes();
            p.alpha = 1f;
            ((Activity) mContext).getWindow().setAttributes(p);
        }
    }


    public interface OnCardSelectListener {
        void onCardSelect(DataBean info);
    }

    public interface OnCardAddListener {
        void onCardAdd();
    }
}
