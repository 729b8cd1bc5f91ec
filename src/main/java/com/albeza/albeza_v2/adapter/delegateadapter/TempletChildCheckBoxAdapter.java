/*
 * Shows a list of names as check boxes in one vlayout section. Which names are ticked is kept in a
 * set separate from the list and restored on every bind, so scrolling or replacing the list does
 * not lose it.
 */
package com.albeza.albeza_v2.adapter.delegateadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.albeza.albeza_v2_yunsbhb.R;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import org.byteam.superadapter.SuperViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The products of a template group (NewTemplateActivity2), one check box each, as a section of a
 * vlayout DelegateAdapter. The checked names are kept across recycling.
 */
public class TempletChildCheckBoxAdapter extends DelegateAdapter.Adapter<SuperViewHolder> {

    private final LayoutInflater inflater;
    private final LayoutHelper layoutHelper;
    private final List<String> data = new ArrayList<>();
    /**
     * Keyed by name, so two rows with the same name share one state. replaceAll leaves it
     * untouched, so names ticked earlier stay in it.
     */
    private final Set<String> checked = new HashSet<>();

    public TempletChildCheckBoxAdapter(Context context, LayoutHelper layoutHelper) {
        this.inflater = LayoutInflater.from(context);
        this.layoutHelper = layoutHelper;
    }

    public void replaceAll(List<String> items) {
        data.clear();
        // A null list just empties the section.
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder always inflates the check box row, so this section reports its own
        // fixed type, 2, distinct from TempletHeadAdapter's 1.
        return 2;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(inflater.inflate(R.layout.item_templet_child_checkbox, parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        final String name = data.get(position);
        // The layout's root must be a CheckBox, or this cast throws.
        CheckBox checkBox = (CheckBox) holder.itemView;
        // The old listener is detached first. Otherwise setChecked below would fire the listener
        // left over from the name this recycled box showed before, and change that name's state.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(name);
        checkBox.setChecked(checked.contains(name));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changes only the set; no other row is rebound.
                if (isChecked) checked.add(name);
                else checked.remove(name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
