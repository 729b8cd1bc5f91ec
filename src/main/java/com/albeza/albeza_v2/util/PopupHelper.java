/*
 * Builds and shows drop-down and bottom popups for picking options, picking BP records, sharing,
 * and entering range filters, then reports the user's choice through small callback interfaces.
 * All of them store the window they create in one static field, so each new popup replaces the
 * last reference, and every click handler dismisses whatever that field holds at click time. The
 * option pickers turn cached server parameters into OptionTypeInfo rows and pass them to
 * showAdapterPopup. They must attach their dismiss listener only after that call, because
 * showAdapterPopup is what assigns the window.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.albeza.common.lib.utils.ViewUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.common.lib.view.PopupWindow.CommonPopupWindow;
import com.albeza.albeza_v2.adapter.BpTypeAdapter;
import com.albeza.albeza_v2.adapter.CanReplaceBpAdapter;
import com.albeza.albeza_v2.adapter.OptionTypeAdapter;
import com.albeza.albeza_v2.api.MerchantParamsCache;
import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;

/**
 * Stateless apart from the shared popupWindow field; every entry point is static and expects to
 * run on the UI thread, since it inflates views and shows windows.
 */
public final class PopupHelper {

    /**
     * The most recently created popup. Each show method overwrites it, and item, confirm and close
     * handlers dismiss through it, so a handler left over from an older popup acts on whichever
     * window is current.
     */
    private static CommonPopupWindow popupWindow;

    /**
     * 商户类型Popup
     */
    public static void showMerchantTypePopup(final Context context, final View anchor, String checkMerchantType, final OptionSelectListener listener) {

        // MerchantParamsCache must already hold loaded params, because getParams() and the
        // returned list are used without checks; an empty list gives an empty popup.
        List<MerchantParamsInfo.DataBean.MerchantTypesBean> merchantTypes = MerchantParamsCache.getInstance().getParams().getMerchantTypes();
        // Each merchant type becomes one OptionTypeInfo row in server order. A row is marked
        // checked when its key equals checkMerchantType; TextUtils.equals is null-safe, so a null
        // selection checks nothing.
        List<OptionTypeInfo> mOptionTypeList = new ArrayList<>(merchantTypes.size());
        for (int i = 0; i < merchantTypes.size(); i++) {
            MerchantParamsInfo.DataBean.MerchantTypesBean merchantTypesBean = merchantTypes.get(i);
            OptionTypeInfo optionTypeInfo = new OptionTypeInfo(merchantTypesBean.getKey(),
                    merchantTypesBean.getValue(), merchantTypesBean.getDescription(),
                    TextUtils.equals(checkMerchantType, merchantTypesBean.getKey()));
            mOptionTypeList.add(optionTypeInfo);
        }
        // The returned listener is reached only after showAdapterPopup has already dismissed the
        // window, so the dismiss here runs on a window that is already closing.
        showAdapterPopup(context, anchor, new OptionTypeAdapter(context, mOptionTypeList, R.layout.popu_item_data), new PopupHelper.ItemPickListener() {
            @Override
            public void onItemPick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // The ListView's own adapter is the OptionTypeAdapter built above, so
                // getItem(position) yields the OptionTypeInfo shown at that row.
                OptionTypeInfo optionTypeInfo = (OptionTypeInfo) parent.getAdapter().getItem(position);
                if (listener != null) {
                    listener.onSelect(position, optionTypeInfo);
                }
            }
        });
        // Must follow showAdapterPopup, because popupWindow is assigned inside that call.
        // Attaching earlier would target the previous popup or a null field.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Puts the white down arrow back on the TitleBar's title when the popup closes.
                // The cast requires the anchor to actually be a TitleBar.
                final Drawable drawable = context.getResources().getDrawable(R.mipmap.nav_down_white);
                // setCompoundDrawables draws a drawable using its own bounds, so the bounds are
                // set to the minimum size first; without them the arrow would have zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((TitleBar) anchor).getTv_title().setCompoundDrawables(null, null, drawable, null);
                ((TitleBar) anchor).getTv_title().setCompoundDrawablePadding(10);
            }
        });
    }

    /**
     * Same flow as showMerchantTypePopup, but three known keys get fixed label and description
     * text instead of the server's, and on dismiss the anchor is treated as a plain TextView with
     * a black arrow.
     */
    public static void showMerchantTypeLabelPopup(final Context context, final View anchor, String checkMerchantType, final OptionSelectListener listener) {

        List<MerchantParamsInfo.DataBean.MerchantTypesBean> merchantTypes = MerchantParamsCache.getInstance().getParams().getMerchantTypes();
        List<OptionTypeInfo> mOptionTypeList = new ArrayList<>(merchantTypes.size());
        for (int i = 0; i < merchantTypes.size(); i++) {
            MerchantParamsInfo.DataBean.MerchantTypesBean merchantTypesBean = merchantTypes.get(i);

            // Keys ALL, OFFICAL and CHILDREN take local Chinese labels for all, direct and
            // subordinate merchants. Any other key falls through to the server-supplied value and
            // description.
            if (TextUtils.equals(merchantTypesBean.getKey(), "ALL")) {
                OptionTypeInfo optionTypeInfo = new OptionTypeInfo(merchantTypesBean.getKey(),
                        "全部商户", "包含直营及下级所有的商户",
                        TextUtils.equals(checkMerchantType, merchantTypesBean.getKey()));
                mOptionTypeList.add(optionTypeInfo);
            } else if (TextUtils.equals(merchantTypesBean.getKey(), "OFFICAL")) {
                OptionTypeInfo optionTypeInfo = new OptionTypeInfo(merchantTypesBean.getKey(),
                        "直营商户", "仅包含直营推广的商户",
                        TextUtils.equals(checkMerchantType, merchantTypesBean.getKey()));
                mOptionTypeList.add(optionTypeInfo);
            } else if (TextUtils.equals(merchantTypesBean.getKey(), "CHILDREN")) {
                OptionTypeInfo optionTypeInfo = new OptionTypeInfo(merchantTypesBean.getKey(),
                        "下级商户", "仅包含所有下级的商户",
                        TextUtils.equals(checkMerchantType, merchantTypesBean.getKey()));
                mOptionTypeList.add(optionTypeInfo);
            } else {
                // Unknown keys keep the server's text, so new types from the backend still appear
                // without code changes.
                OptionTypeInfo optionTypeInfo = new OptionTypeInfo(merchantTypesBean.getKey(),
                        merchantTypesBean.getValue(), merchantTypesBean.getDescription(),
                        TextUtils.equals(checkMerchantType, merchantTypesBean.getKey()));
                mOptionTypeList.add(optionTypeInfo);
            }
        }
        // Selection handling matches the other option pickers: the row's OptionTypeInfo and its
        // position go to the listener, which may be null.
        showAdapterPopup(context, anchor, new OptionTypeAdapter(context, mOptionTypeList, R.layout.popu_item_data), new PopupHelper.ItemPickListener() {
            @Override
            public void onItemPick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                OptionTypeInfo optionTypeInfo = (OptionTypeInfo) parent.getAdapter().getItem(position);
                if (listener != null) {
                    listener.onSelect(position, optionTypeInfo);
                }
            }
        });
        // Registered after showAdapterPopup has replaced popupWindow, so it restores the arrow for
        // this popup's anchor only.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Black arrow here, versus white on the TitleBar variant, and the anchor must be a
                // TextView for the cast to succeed.
                final Drawable drawable = context.getResources().getDrawable(R.mipmap.nav_down_black);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((TextView) anchor).setCompoundDrawables(null, null, drawable, null);
                ((TextView) anchor).setCompoundDrawablePadding(10);
            }
        });
    }

    /**
     * 明细查询Popup
     */
    public static void showDetailTypePopup(final Context context, final View anchor, String checkMerchantType, final OptionSelectListener listener) {

        // Same key mapping as the merchant label popup, but the fixed texts describe detail
        // records rather than merchants. The checked row is still chosen by matching
        // checkMerchantType against each key.
        List<MerchantParamsInfo.DataBean.MerchantTypesBean> merchantTypes = MerchantParamsCache.getInstance().getParams().getMerchantTypes();
        List<OptionTypeInfo> mOptionTypeList = new ArrayList<>(merchantTypes.size());
        for (int i = 0; i < merchantTypes.size(); i++) {
            MerchantParamsInfo.DataBean.MerchantTypesBean merchantTypesBean = merchantTypes.get(i);

            // Only these three keys are relabelled; the order of rows still follows the cached
            // server list.
            if (TextUtils.equals(merchantTypesBean.getKey(), "ALL")) {
                OptionTypeInfo optionTypeInfo = new OptionTypeInfo(merchantTypesBean.getKey(),
                        "全部明细", "包含直营及下级所有的明细数据",
                        TextUtils.equals(checkMerchantType, merchantTypesBean.getKey()));
                mOptionTypeList.add(optionTypeInfo);
            } else if (TextUtils.equals(merchantTypesBean.getKey(), "OFFICAL")) {
                OptionTypeInfo optionTypeInfo = new OptionTypeInfo(merchantTypesBean.getKey(),
                        "直营明细", "仅包含直营推广的明细数据",
                        TextUtils.equals(checkMerchantType, merchantTypesBean.getKey()));
                mOptionTypeList.add(optionTypeInfo);
            } else if (TextUtils.equals(merchantTypesBean.getKey(), "CHILDREN")) {
                OptionTypeInfo optionTypeInfo = new OptionTypeInfo(merchantTypesBean.getKey(),
                        "下级明细", "仅包含所有下级的明细数据",
                        TextUtils.equals(checkMerchantType, merchantTypesBean.getKey()));
                mOptionTypeList.add(optionTypeInfo);
            } else {
                OptionTypeInfo optionTypeInfo = new OptionTypeInfo(merchantTypesBean.getKey(),
                        merchantTypesBean.getValue(), merchantTypesBean.getDescription(),
                        TextUtils.equals(checkMerchantType, merchantTypesBean.getKey()));
                mOptionTypeList.add(optionTypeInfo);
            }
        }
        showAdapterPopup(context, anchor, new OptionTypeAdapter(context, mOptionTypeList, R.layout.popu_item_data), new PopupHelper.ItemPickListener() {
            @Override
            public void onItemPick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                OptionTypeInfo optionTypeInfo = (OptionTypeInfo) parent.getAdapter().getItem(position);
                if (listener != null) {
                    listener.onSelect(position, optionTypeInfo);
                }
            }
        });
        // Restores the black arrow on the TextView anchor once the window closes, however it was
        // closed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                final Drawable drawable = context.getResources().getDrawable(R.mipmap.nav_down_black);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((TextView) anchor).setCompoundDrawables(null, null, drawable, null);
                ((TextView) anchor).setCompoundDrawablePadding(10);
            }
        });
    }

    /**
     * Option picker over the cached search types. It differs from the merchant picker only in its
     * data source and in restoring the left-side arrow of a SuperTextView anchor.
     */
    public static void showSearchTypePopup(final Context context, final View anchor, String searchType, final OptionSelectListener listener) {

        // The row whose key equals searchType is shown as checked; a key matching none leaves all
        // rows unchecked.
        List<MerchantParamsInfo.DataBean.SearchTypesBean> searchTypes = MerchantParamsCache.getInstance().getParams().getSearchTypes();
        List<OptionTypeInfo> mOptionTypeList = new ArrayList<>(searchTypes.size());
        for (int i = 0; i < searchTypes.size(); i++) {
            MerchantParamsInfo.DataBean.SearchTypesBean searchTypesBean = searchTypes.get(i);
            OptionTypeInfo optionTypeInfo = new OptionTypeInfo(searchTypesBean.getKey(),
                    searchTypesBean.getValue(), searchTypesBean.getDescription(),
                    TextUtils.equals(searchType, searchTypesBean.getKey()));
            mOptionTypeList.add(optionTypeInfo);
        }
        showAdapterPopup(context, anchor, new OptionTypeAdapter(context, mOptionTypeList, R.layout.popu_item_data), new PopupHelper.ItemPickListener() {
            @Override
            public void onItemPick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                OptionTypeInfo optionTypeInfo = (OptionTypeInfo) parent.getAdapter().getItem(position);
                if (listener != null) {
                    listener.onSelect(position, optionTypeInfo);
                }
            }
        });
        // The anchor must be a SuperTextView. This resets only its left text's right-hand
        // drawable, leaving the other drawables untouched.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ((SuperTextView) anchor).setLeftTvDrawableRight(context.getResources().getDrawable(R.mipmap.down_gary));
            }
        });
    }

    /**
     * Option picker over the cached sort types; on dismiss it resets the drawable on the
     * SuperTextView's centre text rather than the left one.
     */
    public static void showSortTypePopup(final Context context, final View anchor, String sortType, final OptionSelectListener listener) {

        List<MerchantParamsInfo.DataBean.SortTypesBean> sortTypes = MerchantParamsCache.getInstance().getParams().getSortTypes();
        List<OptionTypeInfo> mOptionTypeList = new ArrayList<>(sortTypes.size());
        for (int i = 0; i < sortTypes.size(); i++) {
            MerchantParamsInfo.DataBean.SortTypesBean sortTypesBean = sortTypes.get(i);
            OptionTypeInfo optionTypeInfo = new OptionTypeInfo(sortTypesBean.getKey(),
                    sortTypesBean.getValue(), sortTypesBean.getDescription(),
                    TextUtils.equals(sortType, sortTypesBean.getKey()));
            mOptionTypeList.add(optionTypeInfo);
        }
        showAdapterPopup(context, anchor, new OptionTypeAdapter(context, mOptionTypeList, R.layout.popu_item_data), new PopupHelper.ItemPickListener() {
            @Override
            public void onItemPick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                OptionTypeInfo optionTypeInfo = (OptionTypeInfo) parent.getAdapter().getItem(position);
                if (listener != null) {
                    listener.onSelect(position, optionTypeInfo);
                }
            }
        });
        // Attached to the window that showAdapterPopup just stored, so closing this popup restores
        // this anchor's centre drawable.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ((SuperTextView) anchor).setCenterTvDrawableRight(context.getResources().getDrawable(R.mipmap.down_gary));
            }
        });
    }

    /**
     * Shows the given BP records in a full-width drop-down under the anchor, dims the background
     * to half, and reports the tapped record with its position.
     */
    public static void showBpPopup(final Context context, final View anchor, final List<BpInfo.DataBean> list, final BpSelectListener listener) {

        // The builder calls getChildView with the inflated popup_down layout, which is where the
        // list is wired up. The result is stored in the shared field so the item handler can
        // dismiss it.
        popupWindow = new CommonPopupWindow.Builder(context)
                .setView(R.layout.popup_down)
                .setBackGroundLevel(0.5f)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.AnimDown)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        // The list takes the caller's list directly through BpTypeAdapter, so rows
                        // follow that list's order and size.
                        ListView lv_data = view.findViewById(R.id.lv_data);
                        lv_data.setAdapter(new BpTypeAdapter(context, list, R.layout.popu_item_data2));
                        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Dismisses first and then notifies, so the listener runs with the
                                // popup already closing.
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                                BpInfo.DataBean dataBean = (BpInfo.DataBean) parent.getAdapter().getItem(position);
                                if (listener != null) {
                                    listener.onSelect(position, dataBean);
                                }
                            }
                        });
                    }
                })
                .create();
        // Plain drop-down with no offset, unlike the adapter popups, which go through
        // ViewUtils.showAsDropDown.
        popupWindow.showAsDropDown(anchor);
    }

    public static void reset(int a) {

    }

    /**
     * Same structure as showBpPopup, but it lists replaceable BP entries through
     * CanReplaceBpAdapter and reports a CanReplaceBpListBean.
     */
    public static void showCanReplaceBpPopup(final Context context, final View anchor, final List<BpInfo.DataBean.CanReplaceBpListBean> list, final CanReplaceBpListener listener) {

        // Built with the same layout, dim level, animation and full width as the BP popup, and
        // likewise overwrites the shared field.
        popupWindow = new CommonPopupWindow.Builder(context)
                .setView(R.layout.popup_down)
                .setBackGroundLevel(0.5f)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.AnimDown)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        ListView lv_data = view.findViewById(R.id.lv_data);
                        lv_data.setAdapter(new CanReplaceBpAdapter(context, list, R.layout.popu_item_data2));
                        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                                BpInfo.DataBean.CanReplaceBpListBean bpListBean = (BpInfo.DataBean.CanReplaceBpListBean) parent.getAdapter().getItem(position);
                                if (listener != null) {
                                    listener.onSelect(position, bpListBean);
                                }
                            }
                        });
                    }
                })
                .create();
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * Bottom share sheet with two share buttons and a close button. Tapping outside does not
     * dismiss it because outside touch is disabled.
     */
    public static void showSharePopup(final Context context, View anchor, final View.OnClickListener listener) {

        // The listener has no null check and is called from both share buttons, so callers must
        // pass one.
        popupWindow = new CommonPopupWindow.Builder(context)
                .setView(R.layout.popup_share)
                .setBackGroundLevel(0.5f)
                .setOutsideTouchable(false)
                .setAnimationStyle(R.style.AnimDown)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        // These three ids must exist in popup_share; findViewById would otherwise
                        // return null and setting the click listeners would fail.
                        TextView share_wx = view.findViewById(R.id.share_wx);
                        TextView share_pyq = view.findViewById(R.id.share_pyq);
                        TextView close_view = view.findViewById(R.id.tv_close);
                        // Both share buttons forward the clicked view itself, so the caller tells
                        // WeChat from Moments by the view's id. Neither button closes the sheet.
                        share_wx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                listener.onClick(view);
                            }
                        });
                        share_pyq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                listener.onClick(view);
                            }
                        });
                        close_view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only the close text dismisses the sheet here; the share buttons
                                // leave closing to the caller.
                                popupWindow.dismiss();
                            }
                        });
                    }
                })
                .create();
        // With Gravity.BOTTOM and zero offsets, the anchor only supplies the window token, and the
        // sheet sits at the bottom of that window.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shared engine for the option pickers: it inflates the list layout, sets the supplied
     * adapter, and shows a full-width drop-down. It also stores the window in popupWindow before
     * returning, which the callers rely on when they attach dismiss listeners.
     */
    public static void showAdapterPopup(final Context context, final View anchor, SuperAdapter superAdapter, final ItemPickListener listener) {
        // Inflated with a null parent, so the layout's root layout params are not applied. The
        // width is set explicitly on the window afterwards.
        View mContentView = LayoutInflater.from(context).inflate(R.layout.popup_down, null);
        // A transparent background lets whatever sits beneath the list show through the area
        // around it.
        mContentView.setBackgroundColor(context.getResources().getColor(R.color.trans_color));
        ListView lv_data = mContentView.findViewById(R.id.lv_data);
        lv_data.setAdapter(superAdapter);
        // Every item tap dismisses the current window before forwarding. The listener is called
        // without a null check, so callers must supply one.
        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                listener.onItemPick(parent, view, position, id);
            }
        });
        // Built without setWidthAndHeight or a background dim, unlike the BP popups; the width is
        // forced to MATCH_PARENT just below.
        popupWindow = new CommonPopupWindow.Builder(context)
                .setView(mContentView)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.AnimDown)
                .create();
        // Changing the width after create takes effect through update() before the window is
        // shown.
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.update();
        final int offsets = 0;
        // An offset of 0 is handed to ViewUtils.showAsDropDown, which positions the window
        // relative to the anchor.
        ViewUtils.showAsDropDown(popupWindow, anchor, offsets);
    }

    /**
     * Same as showAdapterPopup, plus a fixed, non-selectable footer note under the list saying the
     * filter does not apply to the agent count.
     */
    public static void showAdapterFooterPopup(final Context context, final View anchor, SuperAdapter superAdapter, final ItemPickListener listener) {
        View mContentView = LayoutInflater.from(context).inflate(R.layout.popup_down, null);
        mContentView.setBackgroundColor(context.getResources().getColor(R.color.trans_color));
        ListView lv_data = mContentView.findViewById(R.id.lv_data);
        // Inflated against the ListView with attachToRoot false, so the footer gets
        // list-appropriate layout params without being added twice.
        TextView footerView = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_pop_down_footer, lv_data, false);
        footerView.setText("注：筛选不对代理商数生效");
        // Added before setAdapter, which older Android ListView versions require. Passing
        // isSelectable false means taps on the footer never reach the item click handler, so every
        // reported position is a real adapter row.
        lv_data.addFooterView(footerView, null, false);
        lv_data.setAdapter(superAdapter);
        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                listener.onItemPick(parent, view, position, id);
            }
        });
        popupWindow = new CommonPopupWindow.Builder(context)
                .setView(mContentView)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.AnimDown)
                .create();
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.update();
        final int offsets = 0;
        ViewUtils.showAsDropDown(popupWindow, anchor, offsets);
    }

    /**
     * Range filter for device SN numbers: two text fields prefilled with min and max, and a
     * confirm button that checks them and reports both values. The window fills the full screen
     * width and reaches from the anchor's bottom edge down.
     */
    public static void showSnFilterPopup(Context context, View anchor, String min, String max, final SnFilterListener listener) {
        // getTop is measured within the anchor's parent, not the screen, so anchorBottom is a
        // screen position only when that parent starts at the top of the screen.
        int top = anchor.getTop();
        int height = anchor.getHeight();
        int anchorBottom = top + height;
        View mContentView = LayoutInflater.from(context).inflate(R.layout.popup_kxf_device_filter, null);
        final LabelEditText let_sn_min = mContentView.findViewById(R.id.let_sn_min);
        final LabelEditText let_sn_max = mContentView.findViewById(R.id.let_sn_max);
        Button btn_confirm = mContentView.findViewById(R.id.btn_confirm);
        // Prefills the fields from the caller's current filter, so reopening the popup shows what
        // is already applied.
        let_sn_min.setEditContent(min);
        let_sn_max.setEditContent(max);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sn_min = let_sn_min.getEditContent();
                String sn_max = let_sn_max.getEditContent();
                // Empty pairs and complete pairs both pass. Only a half-filled range is rejected
                // with a toast, and the popup stays open so the user can finish it.
                if (!TextUtils.isEmpty(sn_min) && TextUtils.isEmpty(sn_max)) {
                    ToastUtils.show("请输入结束机具SN号");
                    return;
                }
                if (TextUtils.isEmpty(sn_min) && !TextUtils.isEmpty(sn_max)) {
                    ToastUtils.show("请输入起始机具SN号");
                    return;
                }
                // An empty pair reaches the listener as two empty strings, which clears the range.
                // The listener is called before dismissal.
                listener.onConfirm(sn_min, sn_max);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // Transparent background, so the area below the fields stays see-through across the tall
        // window.
        mContentView.setBackgroundColor(context.getResources().getColor(R.color.trans_color));
        // Reads the display size, which sets the window width and the basis for its height.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        int navigationBarHeight = ViewUtils.getNavigationBarHeight(context);
        // The view has only been inflated, not measured, so its measured height is 0 here. For
        // example, with screen 1920, anchor top 200 and height 100, and a 126 navigation bar: 1920
        // − 300 − 0 + 126 = 1746.
        int popupHeight = screenHeight - anchorBottom - mContentView.getMeasuredHeight();
        // Adds the navigation bar height because heightPixels may exclude it, which lets the
        // window stretch to the true bottom edge.
        popupHeight += navigationBarHeight;
        // Built with explicit pixel width and height instead of MATCH_PARENT, then shown as a
        // plain drop-down below the anchor.
        popupWindow = new CommonPopupWindow.Builder(context)
                .setView(mContentView)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.AnimDown)
                .setWidthAndHeight(width, popupHeight)
                .create();
        popupWindow.update();
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * Range filter for activation code numbers plus an active-status radio group. activeStatus is
     * a child index of that group, used both to preselect a button and in the value reported on
     * confirm.
     */
    public static void showActCodeFilterPopup(Context context, View anchor, String min, String max, int activeStatus, final FilterConfirmListener listener) {
        int top = anchor.getTop();
        int height = anchor.getHeight();
        int anchorBottom = top + height;

        View mContentView = LayoutInflater.from(context).inflate(R.layout.popup_act_code_filter, null);
        final LabelEditText let_min = mContentView.findViewById(R.id.let_codeNo_min);
        final LabelEditText let_max = mContentView.findViewById(R.id.let_codeNo_max);
        Button btn_confirm = mContentView.findViewById(R.id.btn_confirm);
        final RadioGroup radioGroup = mContentView.findViewById(R.id.radioGroup);
        let_min.setEditContent(min);
        let_max.setEditContent(max);
        // activeStatus must be a valid child index; getChildAt returns null otherwise.
        // performClick checks that child through the RadioGroup's normal click handling.
        radioGroup.getChildAt(activeStatus).performClick();
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sn_min = let_min.getEditContent();
                String sn_max = let_max.getEditContent();
                // Same half-range rule as the SN filter, checked with the end field first: a lone
                // end number asks for the start, and a lone start asks for the end.
                if (!TextUtils.isEmpty(sn_max) && TextUtils.isEmpty(sn_min)) {
                    ToastUtils.show("请输入起始激活码编号");
                    return;
                }
                if (TextUtils.isEmpty(sn_max) && !TextUtils.isEmpty(sn_min)) {
                    ToastUtils.show("请输入终止激活码编号");
                    return;
                }
                // Converts the checked button's id back to its child position, so the status
                // reported is the same index convention the caller passed in.
                listener.onConfirm(sn_min, sn_max, radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.getCheckedRadioButtonId())));
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        // Tapping the content area outside the inner controls closes the popup. It uses the field
        // directly, which by then holds this window because the field is assigned before showing.
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        mContentView.setBackgroundColor(context.getResources().getColor(R.color.trans_color));
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        int navigationBarHeight = ViewUtils.getNavigationBarHeight(context);
        int popupHeight = screenHeight - anchorBottom - mContentView.getMeasuredHeight();
        popupHeight += navigationBarHeight;
        popupWindow = new CommonPopupWindow.Builder(context)
                .setView(mContentView)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.AnimDown)
                .setWidthAndHeight(width, popupHeight)
                .create();
        // INPUT_METHOD_NEEDED lets the code fields receive the soft keyboard.
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks for the keyboard to be shown when the window gains
        // focus.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        popupWindow.update();
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * 获取虚拟按键的高度
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        // Looks up the system dimension "navigation_bar_height" in the "android" package by name,
        // since it is not exposed as a public constant.
        int resourceId = context.getResources().getIdentifier(
                "navigation_bar_height",
                "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, so the method returns 0 on such
        // devices instead of failing.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Carries the same arguments as AdapterView.OnItemClickListener. showAdapterPopup calls it
     * after the window has been dismissed.
     */
    public interface ItemPickListener {
        void onItemPick(AdapterView<?> parent, View view, int position, long id);
    }

    /**
     * Receives the SN range. Either both values are empty or both are non-empty, because
     * half-filled ranges are rejected before this is called.
     */
    public interface SnFilterListener {
        void onConfirm(String min, String max);
    }

    /**
     * activeStatus is the index of the checked radio child, matching the index passed into
     * showActCodeFilterPopup.
     */
    public interface FilterConfirmListener {
        void onConfirm(String min, String max, int activeStatus);
    }

    /**
     * Receives the picked row's position in list order and its OptionTypeInfo, whose key is the
     * server key of the chosen type.
     */
    public interface OptionSelectListener {
        void onSelect(int position, OptionTypeInfo bean);
    }

    /**
     * Receives the tapped replaceable BP entry and its position within the list passed to
     * showCanReplaceBpPopup.
     */
    public interface CanReplaceBpListener {
        void onSelect(int position, BpInfo.DataBean.CanReplaceBpListBean bp);
    }

    /**
     * Receives the tapped BP record and its position within the list passed to showBpPopup.
     */
    public interface BpSelectListener {
        void onSelect(int position, BpInfo.DataBean bp);
    }

    /**
     * Paired callbacks for a popup appearing and disappearing; no method in this class calls them.
     */
    public interface PopupVisibilityListener {

        void onShow();

        void onHide();

    }
}
