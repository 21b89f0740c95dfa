/*
 * Draws one data list under at most one header row. All header views are stacked in a single
 * vertical LinearLayout at adapter position 0, and a data index is the adapter position minus
 * getHeaderLayoutCount. Subclasses pass a row layout id to the constructor and fill each row in
 * convert, using ViewHolder to find and cache the row's views. setNewData, addData and replaceData
 * change the data and redraw the whole list; setPage chooses among them for pages of 15.
 */
package com.evvaren.frulttreez.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Shared base of the list adapters: one item layout, an optional header row, and item clicks
 * reported with the position in the data list.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {

    /**
     * Only two view types exist, so this needs only to differ from TYPE_ITEM.
     */
    private static final int TYPE_HEADER = 0x111;
    private static final int TYPE_ITEM = 0;

    private final int layoutResId;
    /**
     * Never null; after setNewData it is the caller's list object itself, so the caller's later
     * changes to that list appear at the next redraw.
     */
    private List<T> data = new ArrayList<>();
    /**
     * Made by the first addHeaderView; it stays a single row however many views are added to it.
     */
    private LinearLayout headerLayout;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    public BaseRecyclerAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(ViewHolder helper, T item);

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<T> newData) {
        // Appends to whatever list setNewData kept; a null argument makes addAll throw
        // NullPointerException.
        data.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * One page of a 15-a-page list: page 1 replaces the data, a later page is appended, and a page
     * past the total turns load-more off instead.
     */
    public void setPage(int current, List<T> records, int total, RefreshLayout refreshLayout) {
        // Page 1 always replaces, even with an empty list, so a refresh clears old rows. A later
        // page is judged by its number alone: with total 30, page 2 gives 15 < 30 and appends,
        // page 3 gives 30 >= 30 and calls setNoMoreData, dropping its records.
        if (current == 1) {
            setNewData(records);
        } else if ((current - 1) * 15 >= total) {
            refreshLayout.setNoMoreData(true);
        } else {
            addData(records);
        }
    }

    public void replaceData(Collection<? extends T> newData) {
        // The caller may hand back the list it got from getData(); clearing it first would empty it.
        if (newData != data) {
            data.clear();
            data.addAll(newData);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            // RecyclerView.LayoutParams at full width with wrapped height let the header span the
            // list and grow with its children.
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        // Counts 1 only when the container holds a child, so a container emptied of views takes no
        // row.
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    /**
     * Has no body; calling it changes nothing.
     */
    public void openLoadAnimation() {
    }

    public int getDataPosition(ViewHolder holder) {
        // With a header, layout position 3 is data index 2; without one it stays 3.
        return holder.getLayoutPosition() - getHeaderLayoutCount();
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, since getHeaderLayoutCount is 0 or 1.
        return position < getHeaderLayoutCount() ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The same LinearLayout serves every header holder, so it is detached from a previous
            // parent first; a view can have only one parent.
            if (headerLayout.getParent() != null) {
                ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
            }
            return new ViewHolder(headerLayout);
        }
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        // The position is read from the holder at tap time, because a recycled holder moves
        // between positions; the range check drops a negative position and taps on rows whose data
        // has since shrunk away.
        holder.itemView.setOnClickListener(v -> {
            int position = getDataPosition(holder);
            if (onItemClickListener != null && position >= 0 && position < data.size()) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_HEADER) {
            // Shifted by the header count, so with a header the item at data index 0 is drawn at
            // adapter position 1.
            convert(holder, data.get(position - getHeaderLayoutCount()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a layout manager set before the adapter is attached is checked here.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            // The header takes the whole row of a grid.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every other row takes one span, so in a two-column grid items sit in pairs
                    // under a full-width header.
                    return getItemViewType(position) == TYPE_HEADER ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of this row by id, filled on first lookup by getView.
         */
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                // A missing id is cached as null, and since null reads as not cached, the next
                // call searches again.
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            // Unchecked cast: the caller's chosen type must match the view, or a
            // ClassCastException is thrown where the result is used.
            return (V) view;
        }

        public ViewHolder setText(int id, CharSequence text) {
            // The id must name a TextView, or a subclass of it, in the row.
            TextView view = getView(id);
            view.setText(text);
            return this;
        }
    }
}
