/*
 * Flattens sections into a single range of adapter positions. Each section adds its header, if
 * hasHeader is true, followed by its items. locate maps a position back by walking the sections in
 * order. Subclasses supply the counts and create and bind the holders. getItemViewType,
 * onCreateViewHolder and onBindViewHolder send each position to the header or item methods based
 * on locate's result.
 */
package com.evsatix.player.player.util.stickyheaders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter of a list in sections: each section is an optional header followed by its items.
 */
public abstract class StickyHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The only two view types that getItemViewType returns. onCreateViewHolder chooses the create
     * method by them.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public static class StickyItemViewHolder extends RecyclerView.ViewHolder {
        public StickyItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class StickyHeaderViewHolder extends RecyclerView.ViewHolder {
        public StickyHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Read on every getItemCount and locate call, so it must match the data whenever the list lays
     * out.
     */
    public abstract int getSectionCount();

    public abstract int getSectionItemCount(int section);

    public abstract boolean hasHeader(int section);

    /**
     * Footers are not counted by getItemCount or located by locate.
     */
    public boolean hasFooter(int section) {
        return false;
    }

    public abstract StickyItemViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public abstract StickyHeaderViewHolder createHeaderViewHolder(ViewGroup parent, int viewType);

    /**
     * itemIndex counts within the section, while itemPosition is the adapter position.
     */
    public abstract void bindItemViewHolder(StickyItemViewHolder holder, int sectionIndex, int itemIndex, int itemPosition);

    /**
     * headerPosition is the adapter position of the header.
     */
    public abstract void bindHeaderViewHolder(StickyHeaderViewHolder holder, int sectionIndex, int headerPosition);

    /**
     * The section was removed from the data.
     */
    public void notifySectionRemoved(int sectionIndex) {
        // Redraws the whole list, because every position after the removed section shifts.
        notifyDataSetChanged();
    }

    /**
     * The item was removed from the section's data.
     */
    public void notifySectionItemRemoved(int sectionIndex, int itemIndex) {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: a section with a header and 2 items, then a section with no header and 3 items,
        // gives 3 + 3 = 6.
        int count = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            count += (hasHeader(s) ? 1 : 0) + getSectionItemCount(s);
        }
        return count;
    }

    /**
     * {section, item} of an adapter position; item is -1 for the section's header.
     */
    public int[] locate(int position) {
        // Takes time linear in the number of sections, and runs for every view type lookup and
        // every bind.
        for (int s = 0; s < getSectionCount(); s++) {
            if (hasHeader(s)) {
                // With the example above, position 4 passes the first header and its 2 items (4 to
                // 3 to 1), then returns {1, 1}.
                if (position == 0) {
                    return new int[]{s, -1};
                }
                position--;
            }
            int items = getSectionItemCount(s);
            if (position < items) {
                return new int[]{s, position};
            }
            position -= items;
        }
        // Reached when the position is at or past getItemCount.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ? createHeaderViewHolder(parent, viewType) : createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] location = locate(position);
        if (location[1] < 0) {
            // The casts rely on createHeaderViewHolder and createItemViewHolder building the
            // matching holder class for each view type.
            bindHeaderViewHolder((StickyHeaderViewHolder) holder, location[0], position);
        } else {
            bindItemViewHolder((StickyItemViewHolder) holder, location[0], location[1], position);
        }
    }
}
