/*
 * Builds option lists and shows them in a DropDownView. Each public method turns its source, the
 * cached merchant params or a fixed table, into OptionTypeInfo rows, ticking the one whose key
 * equals the current key, and passes them to show(), which puts them in a new ListView and expands
 * the drop-down with it. Picking a row collapses the drop-down and then reports the position and
 * option. The two merchant lists also turn the anchor's arrow up and give show() the action that
 * turns it back on collapse.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.albeza.albeza_v2.api.MerchantParamsCache;
import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2.ui.view.DropDownView;
import com.albeza.albeza_v2_yunsbhb.R;
import com.allen.library.SuperTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Option lists that drop down from a DropDownView's header (search type, sort type, census order); the current key is ticked and a pick is reported.
 */
public final class FilterDialogHelper {

    private FilterDialogHelper() {
    }

    /**
     * The merchant search types from the cached merchant params; the left text's arrow points up
     * while the list is open.
     */
    public static void showSearchTypePopup(final Context context, final SuperTextView anchor, DropDownView dropDownView,
                                           String searchType, OptionSelectListener listener) {
        List<OptionTypeInfo> options = new ArrayList<>();
        // With no cached params or no search types the list is empty, but the drop-down still
        // opens.
        MerchantParamsInfo.DataBean params = MerchantParamsCache.getInstance().getParams();
        if (params != null && params.getSearchTypes() != null) {
            for (MerchantParamsInfo.DataBean.SearchTypesBean type : params.getSearchTypes()) {
                // TextUtils.equals is null-safe, so a null current key ticks none of the non-null
                // keys.
                options.add(new OptionTypeInfo(type.getKey(), type.getValue(), type.getDescription(),
                        TextUtils.equals(searchType, type.getKey())));
            }
        }
        anchor.setLeftTvDrawableRight(arrow(context, R.mipmap.nav_up_black));
        // This Runnable becomes the drop-down's onCollapse action and puts the grey down arrow
        // back.
        show(context, dropDownView, options, listener, new Runnable() {
            @Override
            public void run() {
                anchor.setLeftTvDrawableRight(arrow(context, R.mipmap.down_gary));
            }
        });
    }

    /**
     * The merchant sort types from the cached merchant params; the centre text's arrow points up
     * while the list is open.
     */
    public static void showSortTypePopup(final Context context, final SuperTextView anchor, DropDownView dropDownView,
                                         String sortType, OptionSelectListener listener) {
        List<OptionTypeInfo> options = new ArrayList<>();
        MerchantParamsInfo.DataBean params = MerchantParamsCache.getInstance().getParams();
        if (params != null && params.getSortTypes() != null) {
            for (MerchantParamsInfo.DataBean.SortTypesBean type : params.getSortTypes()) {
                options.add(new OptionTypeInfo(type.getKey(), type.getValue(), type.getDescription(),
                        TextUtils.equals(sortType, type.getKey())));
            }
        }
        anchor.setCenterTvDrawableRight(arrow(context, R.mipmap.nav_up_black));
        show(context, dropDownView, options, listener, new Runnable() {
            @Override
            public void run() {
                anchor.setCenterTvDrawableRight(arrow(context, R.mipmap.down_gary));
            }
        });
    }

    /**
     * The order of the agent census (orderByType): "0" by trade amount, "1" by new merchants,
     * "2" by new agents.
     */
    public static void showOptionPicker(Context context, SuperTextView anchor, DropDownView dropDownView,
                                        String selectedKey, OptionSelectListener listener) {
        // The first string of each pair is the key compared with selectedKey, the second the label
        // shown in the row.
        String[][] orders = {{"0", "按交易量排序"}, {"1", "按新增商户排序"}, {"2", "按新增代理商排序"}};
        List<OptionTypeInfo> options = new ArrayList<>();
        for (String[] order : orders) {
            options.add(new OptionTypeInfo(order[0], order[1], null, TextUtils.equals(selectedKey, order[0])));
        }
        // No arrow is changed here, so no collapse action is passed.
        show(context, dropDownView, options, listener, null);
    }

    private static void show(Context context, final DropDownView dropDownView, final List<OptionTypeInfo> options,
                             final OptionSelectListener listener, Runnable onCollapse) {
        // A new ListView for each opening; it is handed to the DropDownView and not kept here.
        ListView list = new ListView(context);
        list.setBackgroundResource(R.color.app_white);
        list.setDividerHeight(1);
        list.setAdapter(new OptionAdapter(options));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Collapsing comes first, so the anchor's arrow is already reset when the listener
                // runs. The list has no header rows, so the click position indexes options
                // directly.
                dropDownView.collapseDropDown();
                if (listener != null) {
                    listener.onOptionSelected(position, options.get(position));
                }
            }
        });
        dropDownView.expandDropDown(list, onCollapse);
    }

    /**
     * Resource drawables start with empty bounds; setting them to the minimum size gives the arrow
     * a size wherever it is drawn with its own bounds.
     */
    private static Drawable arrow(Context context, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    private static final class OptionAdapter extends BaseAdapter {
        private final List<OptionTypeInfo> options;

        OptionAdapter(List<OptionTypeInfo> options) {
            this.options = options;
        }

        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public OptionTypeInfo getItem(int position) {
            return options.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every field below is set on each call; leaving one out would
            // let a previous option's tick or description show through.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.app_filter_option_item, parent, false);
            OptionTypeInfo option = options.get(position);
            TextView name = row.findViewById(R.id.app_option_name);
            TextView desc = row.findViewById(R.id.app_option_desc);
            name.setText(option.getValue());
            // A ticked option shows in the theme colour with its check mark; an unticked one keeps
            // the mark INVISIBLE rather than GONE, so the mark's space stays in the row.
            name.setTextColor(parent.getResources().getColor(option.isChecked() ? R.color.app_theme : R.color.app_text_primary));
            desc.setText(option.getDescription());
            // An option without a description hides its second line entirely.
            desc.setVisibility(TextUtils.isEmpty(option.getDescription()) ? View.GONE : View.VISIBLE);
            row.findViewById(R.id.app_option_check).setVisibility(option.isChecked() ? View.VISIBLE : View.INVISIBLE);
            return row;
        }
    }

    /**
     * A pick: onOptionSelected is what is called, and by default passes on to onSelect; override either.
     */
    public abstract static class OptionSelectListener {
        /**
         * Overriding this without calling super means onSelect is never called.
         */
        public void onOptionSelected(int position, OptionTypeInfo option) {
            onSelect(position, option);
        }

        public void onSelect(int position, OptionTypeInfo option) {
        }
    }
}
