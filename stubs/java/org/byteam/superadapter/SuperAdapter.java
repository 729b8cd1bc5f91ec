/*
 * Stand-in for SuperAdapter 3.6.x (org.byteam.superadapter, not served by any registry): one
 * adapter base that serves a RecyclerView (as a RecyclerView.Adapter) and a ListView or GridView
 * (as a ListAdapter). A subclass gives a layout (or an IMulItemViewType for several) and binds
 * each item in onBind; the base inflates the rows, keeps the data list, offers the list
 * operations (add, addAll, replaceAll, clear, ...), one optional header and footer view, and item
 * clicks.
 *
 * notifyDataSetChanged() reaches a ListView too (the RecyclerView method is final, so the adapter
 * forwards its own change events to the ListView's observers).
 */
package org.byteam.superadapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> implements ListAdapter {

    /** RecyclerView view type of the first header row; each new header view gets its own. */
    public static final int TYPE_HEADER = -0x100;
    /** RecyclerView view type of the first footer row; each new footer view gets its own. */
    public static final int TYPE_FOOTER = -0x101;

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;
    protected int mLayoutResId;
    protected IMulItemViewType<T> mMulItemViewType;

    private View mHeader;
    private View mFooter;
    /*
     * A RecyclerView reuses a row of the same view type, so a replaced header or footer gets a new
     * type: header types are even, footer types odd, all below zero (item types are 0 and up).
     */
    private int mHeaderType = TYPE_HEADER + 2;
    private int mFooterType = TYPE_FOOTER + 2;
    private OnItemClickListener mOnItemClickListener;
    private boolean mOnlyOnce = true;

    private RecyclerView mRecyclerView;
    private final DataSetObservable mListObservable = new DataSetObservable();
    private int mListObserverCount;
    private boolean mForwarding;
    private final Map<View, SuperViewHolder> mListHolders = new WeakHashMap<>();

    /** Passes every RecyclerView change event on to the ListView observers. */
    private final RecyclerView.AdapterDataObserver mListForwarder = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            mListObservable.notifyChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mListObservable.notifyChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mListObservable.notifyChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mListObservable.notifyChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mListObservable.notifyChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mListObservable.notifyChanged();
        }
    };

    /**
     * @param items the list to show; it is kept (not copied), so changes to it show after a
     *              notify. Null starts with an empty list.
     */
    public SuperAdapter(Context context, List<T> items, int layoutResId) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mData = items == null ? new ArrayList<T>() : items;
        this.mLayoutResId = layoutResId;
    }

    public SuperAdapter(Context context, List<T> items, IMulItemViewType<T> mulItemViewType) {
        this(context, items, 0);
        this.mMulItemViewType = mulItemViewType;
    }

    /** Binds one data item to its row. {@code layoutPosition} counts the header, if any. */
    public abstract void onBind(SuperViewHolder holder, int viewType, int layoutPosition, T item);

    public Context getContext() {
        return mContext;
    }

    // ---------------------------------------------------------------- data

    /** The live data list. */
    public List<T> getData() {
        return mData;
    }

    /** Shows this list (kept, not copied) and refreshes. */
    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetHasChanged();
    }

    public T getItem(int position) {
        if (position < 0 || position >= mData.size()) {
            return null;
        }
        return mData.get(position);
    }

    public void add(T item) {
        mData.add(item);
        notifyItemInserted(headerCount() + mData.size() - 1);
    }

    public void insert(int index, T item) {
        mData.add(index, item);
        notifyItemInserted(headerCount() + index);
    }

    public void addAll(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(items);
        notifyItemRangeInserted(headerCount() + start, items.size());
    }

    public void set(int index, T item) {
        mData.set(index, item);
        notifyItemChanged(headerCount() + index);
    }

    public void set(T oldItem, T newItem) {
        int index = mData.indexOf(oldItem);
        if (index >= 0) {
            set(index, newItem);
        }
    }

    public void remove(int index) {
        mData.remove(index);
        notifyItemRemoved(headerCount() + index);
    }

    public void remove(T item) {
        int index = mData.indexOf(item);
        if (index >= 0) {
            remove(index);
        }
    }

    public void removeAll(List<T> items) {
        if (items != null && mData.removeAll(items)) {
            notifyDataSetHasChanged();
        }
    }

    public boolean contains(T item) {
        return mData.contains(item);
    }

    /** Replaces the contents of the data list with these items and refreshes. */
    public void replaceAll(List<T> items) {
        if (items != mData) {
            List<T> copy = items == null ? new ArrayList<T>() : new ArrayList<T>(items);
            mData.clear();
            mData.addAll(copy);
        }
        notifyDataSetHasChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetHasChanged();
    }

    /** Refreshes whatever shows this adapter, RecyclerView or ListView. */
    public void notifyDataSetHasChanged() {
        notifyDataSetChanged();
        if (!mForwarding) {
            mListObservable.notifyChanged();
        }
    }

    // ---------------------------------------------------------------- header and footer

    public boolean hasHeaderView() {
        return mHeader != null;
    }

    public boolean hasFooterView() {
        return mFooter != null;
    }

    public View getFooterView() {
        return mFooter;
    }

    /** Shows this view above the items (replacing an earlier header). */
    public void addHeaderView(View header) {
        if (header == null) {
            return;
        }
        if (header != mHeader) {
            mHeaderType -= 2;
        }
        mHeader = header;
        notifyDataSetHasChanged();
    }

    public boolean removeHeaderView() {
        if (mHeader == null) {
            return false;
        }
        detach(mHeader);
        mHeader = null;
        notifyDataSetHasChanged();
        return true;
    }

    /** Shows this view below the items (replacing an earlier footer). */
    public void addFooterView(View footer) {
        if (footer == null) {
            return;
        }
        if (footer != mFooter) {
            mFooterType -= 2;
        }
        mFooter = footer;
        notifyDataSetHasChanged();
    }

    public boolean removeFooterView() {
        if (mFooter == null) {
            return false;
        }
        detach(mFooter);
        mFooter = null;
        notifyDataSetHasChanged();
        return true;
    }

    private int headerCount() {
        return mHeader == null ? 0 : 1;
    }

    private boolean isHeaderPosition(int position) {
        return mHeader != null && position == 0;
    }

    private boolean isFooterPosition(int position) {
        return mFooter != null && position == headerCount() + mData.size();
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup && !(view.getParent() instanceof AdapterView)) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // ---------------------------------------------------------------- clicks and animation

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Whether a load animation runs only the first time a row shows. Rows are not animated in
     * this stand-in (the library's default, too); the choice is kept.
     */
    public void setOnlyOnce(boolean onlyOnce) {
        mOnlyOnce = onlyOnce;
    }

    private void performItemClick(View view, SuperViewHolder holder, int viewType) {
        OnItemClickListener listener = mOnItemClickListener;
        if (listener == null) {
            return;
        }
        int position = mRecyclerView != null ? holder.getAdapterPosition() : holder.listPosition;
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        listener.onItemClick(view, viewType, position - headerCount());
    }

    // ---------------------------------------------------------------- shared

    /** Rows: data items plus header and footer. */
    @Override
    public int getItemCount() {
        return mData.size() + headerCount() + (mFooter == null ? 0 : 1);
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return mRecyclerView != null ? mHeaderType : AdapterView.ITEM_VIEW_TYPE_IGNORE;
        }
        if (isFooterPosition(position)) {
            return mRecyclerView != null ? mFooterType : AdapterView.ITEM_VIEW_TYPE_IGNORE;
        }
        if (mMulItemViewType != null) {
            int dataPosition = position - headerCount();
            return mMulItemViewType.getItemViewType(dataPosition, mData.get(dataPosition));
        }
        return 0;
    }

    private int layoutIdFor(int viewType) {
        return mMulItemViewType != null ? mMulItemViewType.getLayoutId(viewType) : mLayoutResId;
    }

    // ---------------------------------------------------------------- RecyclerView

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeaderPosition(position) || isFooterPosition(position)) {
                        return grid.getSpanCount();
                    }
                    return old == null ? 1 : old.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mRecyclerView == recyclerView) {
            mRecyclerView = null;
        }
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        if (viewType < 0) {
            View view = viewType == mHeaderType ? mHeader : mFooter;
            detach(view);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new SuperViewHolder(view);
        }
        View itemView = mLayoutInflater.inflate(layoutIdFor(viewType), parent, false);
        final SuperViewHolder holder = new SuperViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performItemClick(v, holder, viewType);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType < 0) {
            return;
        }
        onBind(holder, viewType, position, mData.get(position - headerCount()));
    }

    // ---------------------------------------------------------------- ListView / GridView

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isHeaderPosition(position)) {
            detach(mHeader);
            return mHeader;
        }
        if (isFooterPosition(position)) {
            detach(mFooter);
            return mFooter;
        }
        final int viewType = getItemViewType(position);
        SuperViewHolder holder = convertView == null ? null : mListHolders.get(convertView);
        if (holder == null || holder.listViewType != viewType) {
            View itemView = mLayoutInflater.inflate(layoutIdFor(viewType), parent, false);
            holder = new SuperViewHolder(itemView);
            holder.listViewType = viewType;
            mListHolders.put(itemView, holder);
        }
        holder.listPosition = position;
        if (mOnItemClickListener != null) {
            final SuperViewHolder clicked = holder;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performItemClick(v, clicked, viewType);
                }
            });
        }
        onBind(holder, viewType, position, mData.get(position - headerCount()));
        return holder.itemView;
    }

    @Override
    public int getViewTypeCount() {
        return mMulItemViewType != null ? Math.max(1, mMulItemViewType.getViewTypeCount()) : 1;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return mHeader == null && mFooter == null;
    }

    @Override
    public boolean isEnabled(int position) {
        return !isHeaderPosition(position) && !isFooterPosition(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mListObservable.registerObserver(observer);
        mListObserverCount++;
        if (!mForwarding) {
            mForwarding = true;
            registerAdapterDataObserver(mListForwarder);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mListObservable.unregisterObserver(observer);
        mListObserverCount = Math.max(0, mListObserverCount - 1);
        if (mListObserverCount == 0 && mForwarding) {
            mForwarding = false;
            unregisterAdapterDataObserver(mListForwarder);
        }
    }
}
