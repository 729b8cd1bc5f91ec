/*
 * Holds two lists: the source list that searches run over and the data list that the ListView
 * draws. setSourceData only sets the search base, while setData replaces what is shown. The Filter
 * is built once in getFilter; on each query it rebuilds the shown list from the source and
 * redraws. As with android.widget.Filter, filtering runs off the UI thread and results are
 * published on it.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.BankInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The branch list of SelectBankActivity: one row per branch name, filtered by the search text
 * (a branch whose name contains the text; an empty text shows them all).
 */
public class BankAdapter extends BaseAdapter implements Filterable {

    private final Context context;
    /**
     * Replaced wholesale by setData and publishResults. getView and getCount read it, so it is
     * never left null.
     */
    private List<BankInfo> data = new ArrayList<>();
    private List<BankInfo> sourceData = new ArrayList<>();
    private BankFilter filter;

    public BankAdapter(Context context) {
        this.context = context;
    }

    /** The rows shown now. */
    public void setData(List<BankInfo> list) {
        // A copy is kept, so later changes to the caller's list do not alter the shown rows until
        // setData is called again.
        this.data = list == null ? new ArrayList<BankInfo>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /** The full list the filter searches. */
    public void setSourceData(List<BankInfo> list) {
        // Not copied: the filter reads the caller's list as it stands when the search runs.
        this.sourceData = list == null ? new ArrayList<BankInfo>() : list;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public BankInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_branch, parent, false);
        }
        TextView name = convertView.findViewById(R.id.tv_branch_name);
        name.setText(getItem(position).getBank_name());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new BankFilter();
        }
        return filter;
    }

    private class BankFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<BankInfo> found = new ArrayList<>();
            // The text is trimmed, so "  x " matches names containing "x", and a text of spaces
            // alone shows every branch.
            String key = constraint == null ? "" : constraint.toString().trim();
            for (BankInfo bank : sourceData) {
                String name = bank.getBank_name();
                // Matching is a case-sensitive substring test. A branch with a null name appears
                // only when the key is empty.
                if (key.isEmpty() || (name != null && name.contains(key))) {
                    found.add(bank);
                }
            }
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Null results become an empty list, so getCount and getItem stay valid.
            data = results.values == null ? new ArrayList<BankInfo>() : (List<BankInfo>) results.values;
            notifyDataSetChanged();
        }
    }
}
