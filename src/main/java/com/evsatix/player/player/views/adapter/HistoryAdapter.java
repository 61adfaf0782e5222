/*
 * Shows play history as sections on top of StickyHeaderAdapter, each section a PlayHistoryGroup
 * with a header label and a list of history entries. The section list passed to the constructor is
 * read directly for counts and binding, so changes to it must be followed by a notify call. Item
 * binding fills in the file name, seek time and total time, an online or local label and an
 * optional source icon. It also hides the divider under each section's last entry.
 */
package com.evsatix.player.player.views.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evsatix.player.player.models.db.entity.PlayHistoryGroup;
import com.evsatix.player.player.util.stickyheaders.StickyHeaderAdapter;
import com.evsatix.player.utils.DurationUtil;

import java.util.List;

public class HistoryAdapter extends StickyHeaderAdapter {

    /**
     * Used only as the Glide context when loading source icons.
     */
    Context context;
    /**
     * Row holder for one history entry; its views are looked up once here and reused whenever the
     * row is recycled.
     */
    public class HistoryItemHolder extends StickyItemViewHolder implements View.OnClickListener {

        public TextView titleView;
        TextView timeView;
        LinearLayout historyLayout;
        TextView totalTimeView;
        TextView stateView;
        ImageView sourceIcon;
        View bottomDivider;

        public HistoryItemHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.file_name);
            timeView = (TextView) itemView.findViewById(R.id.seek_time);
            historyLayout = (LinearLayout) itemView.findViewById(R.id.history);
            totalTimeView = (TextView) itemView.findViewById(R.id.txt_totletime);
            stateView = (TextView) itemView.findViewById(R.id.img_state);
            sourceIcon = (ImageView) itemView.findViewById(R.id.img_from);
            bottomDivider = (View) itemView.findViewById(R.id.bottom_v);
        }

        @Override
        public void onClick(View v) {
        }
    }

    public class HistoryHeaderHolder extends StickyHeaderViewHolder implements View.OnClickListener {

        TextView labelView;

        public HistoryHeaderHolder(View itemView) {
            super(itemView);
            labelView = (TextView) itemView.findViewById(R.id.lblName);
        }

        @Override
        public void onClick(View v) {
            getAdapterPosition();
        }
    }

    @Override
    public HistoryItemHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_item_history, parent, false);
        HistoryItemHolder holder = new HistoryItemHolder(view);
        return holder;
    }


    @Override
    public HistoryHeaderHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_item_history_header, parent, false);
        HistoryHeaderHolder holder = new HistoryHeaderHolder(view);
        return holder;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindItemViewHolder(StickyHeaderAdapter.StickyItemViewHolder holder, int sectionIndex, int itemIndex, int itemPosition) {
        PlayHistoryGroup section = sections.get(sectionIndex);
        HistoryItemHolder actualHolder = (HistoryItemHolder) holder;
        actualHolder.titleView.setText(section.histories.get(itemIndex).fileName);
        // The title view carries the section name and the play URI as tags under the sectioning
        // adapter keys, so whoever holds the view can read back which section and entry it shows.
        actualHolder.titleView.setTag(R.id.sectioning_adapter_tag_key_sectionIndex, section.name);
        actualHolder.titleView.setTag(R.id.sectioning_adapter_tag_key_itemIndex, section.histories.get(itemIndex).playUri);
        // seekTime and totalTime are divided by 1000 before formatSeconds, so a stored 90000 is
        // formatted as 90 seconds.
        actualHolder.timeView.setText(DurationUtil.formatSeconds(section.histories.get(itemIndex).seekTime / 1000));
        actualHolder.totalTimeView.setText(DurationUtil.formatSeconds(section.histories.get(itemIndex).totalTime / 1000));
        // 10113: online source
        if (10113 == section.histories.get(itemIndex).playType) {
            actualHolder.stateView.setText(R.string.player_type_online);
        } else {
            // Every playType other than 10113 gets the local label.
            actualHolder.stateView.setText(R.string.player_type_local);
        }
        // Only entries with a playImgUrl start a Glide load, cropped to fill the icon view and
        // cached as the transformed result.
        if(section.histories.get(itemIndex).playImgUrl != null)
            Glide.with(context).load(section.histories.get(itemIndex).playImgUrl).diskCacheStrategy(DiskCacheStrategy.RESULT).centerCrop().into(actualHolder.sourceIcon);
        // The divider is hidden under the last entry of a section: with 3 histories, itemIndex 2
        // satisfies 3 == 2 + 1.
        if(section.histories.size()==itemIndex+1){
            actualHolder.bottomDivider.setVisibility(View.INVISIBLE);
        }else{
            actualHolder.bottomDivider.setVisibility(View.VISIBLE);

        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindHeaderViewHolder(StickyHeaderAdapter.StickyHeaderViewHolder holder, int sectionIndex, int headerPosition) {
        PlayHistoryGroup section = sections.get(sectionIndex);
        HistoryHeaderHolder actualHolder = (HistoryHeaderHolder) holder;
        actualHolder.labelView.setText(section.name);
    }

    List<PlayHistoryGroup> sections;

    /**
     * Keeps the given list itself rather than a copy, so later edits to it show up on the next
     * count or bind.
     */
    public HistoryAdapter(List<PlayHistoryGroup> sections, Context context) {
        this.sections = sections;
        this.context = context;
    }

    @Override
    public int getSectionCount() {
        return sections.size();
    }

    @Override
    public int getSectionItemCount(int section) {
        // A section's item count is the size of its history list; a section with no histories
        // still gets a header, because hasHeader always returns true.
        return sections.get(section).histories.size();
    }

    @Override
    public boolean hasHeader(int section) {
        return true;
    }

    @Override
    public boolean hasFooter(int section) {
        // No section ever has a footer, so no footer holders are created.
        return false;
    }
}
