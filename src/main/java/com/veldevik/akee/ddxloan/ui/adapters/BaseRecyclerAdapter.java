/*
 * Subclasses implement only the three-argument onBindViewHolder, which receives the item at the
 * bound position. The adapter inflates the single layout for every row and wraps it in a
 * SmartViewHolder. mList changes only through refresh and loadMore, and each of them notifies
 * RecyclerView.
 */
package com.veldevik.akee.ddxloan.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One-layout list adapter. It keeps its own copy of the items: refresh replaces them, loadMore appends.
 * A row tap reaches the listener as onItemClick(null, row, position, id).
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {

    private final List<T> mList = new ArrayList<>();
    private final int mLayoutId;
    private final AdapterView.OnItemClickListener mListener;

    public BaseRecyclerAdapter(Collection<T> data, int layoutId) {
        this(data, layoutId, null);
    }

    public BaseRecyclerAdapter(Collection<T> data, int layoutId, AdapterView.OnItemClickListener listener) {
        // Elements are copied, so later changes to the caller's collection are not seen; a null
        // collection throws.
        mList.addAll(data);
        mLayoutId = layoutId;
        mListener = listener;
    }

    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    @Override
    public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        final SmartViewHolder holder = new SmartViewHolder(view);
        // The position is read at click time, not at creation, because one holder is reused for
        // different rows.
        if (mListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    // NO_POSITION occurs when the row was removed or the data changed before
                    // layout caught up; such taps are dropped.
                    if (position != RecyclerView.NO_POSITION) {
                        mListener.onItemClick(null, v, position, getItemId(position));
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, int position) {
        onBindViewHolder(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public BaseRecyclerAdapter<T> refresh(Collection<T> data) {
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
        return this;
    }

    public BaseRecyclerAdapter<T> loadMore(Collection<T> data) {
        // start is the size before appending: 10 items plus 5 new notifies positions 10 to 14.
        int start = mList.size();
        mList.addAll(data);
        notifyItemRangeInserted(start, data.size());
        return this;
    }
}
