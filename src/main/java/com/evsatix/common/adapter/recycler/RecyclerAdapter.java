/*
 * Each edit method changes the list and then sends the matching RecyclerView notification, so the
 * view stays in step with the data. bindItemClick, which subclasses call when they create a
 * holder, passes a click to the listener only for a valid position that isEnabled accepts.
 */
package com.evsatix.common.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items with item clicks reported by adapter position.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public Context context;
    public List<T> datas;
    protected ItemClickListener itemClickListener;

    public RecyclerAdapter(Context context, List<T> datas) {
        this.context = context;
        // A null list becomes an empty ArrayList; a given list becomes the backing store itself,
        // not a copy.
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public interface ItemClickListener {
        default void onItemClick(View view, int position) {
            toggleSelection(view, position);
        }

        default void toggleSelection(View view, int position) {
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    protected boolean isEnabled(int position) {
        return true;
    }

    protected void bindItemClick(final ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time because positions shift after edits; it is negative
                // (NO_POSITION) while the holder has no valid position.
                int position = holder.getAdapterPosition();
                if (itemClickListener != null && position >= 0 && isEnabled(position)) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public void add(T item) {
        datas.add(item);
        notifyItemInserted(datas.size() - 1);
    }

    public void addAll(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = datas.size();
        datas.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void set(int position, T item) {
        datas.set(position, item);
        notifyItemChanged(position);
    }

    public void set(T oldItem, T newItem) {
        // indexOf uses equals: the first equal item is replaced, and a missing one is ignored.
        int position = datas.indexOf(oldItem);
        if (position >= 0) {
            set(position, newItem);
        }
    }

    public boolean update(T item) {
        // Replaces the first element equal to item, so an updated object with the same equals
        // identity takes the old one's place; returns false when none matches.
        int position = datas.indexOf(item);
        if (position < 0) {
            return false;
        }
        set(position, item);
        return true;
    }

    public void remove(int position) {
        datas.remove(position);
        notifyItemRemoved(position);
    }

    public void remove(T item) {
        int position = datas.indexOf(item);
        if (position >= 0) {
            remove(position);
        }
    }

    public void replaceAll(List<T> items) {
        // Passing datas itself skips the clear, which would empty the list before addAll could
        // copy from it; a null list just clears.
        if (items != datas) {
            datas.clear();
            if (items != null) {
                datas.addAll(items);
            }
        }
        notifyDataSetChanged();
    }
}
