/*
 * RecyclerView adapter that lists subtitle files by name. The entry at selectedPosition is drawn
 * in the selected color and all others in the unselected color. TopOffsetDecoration adds spacing
 * above every row.
 */
package com.evsatix.player.player.util;

import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.player.bean.SubtitlesBean;
import com.evsatix.player.common.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class SubtitleAdapter extends RecyclerView.Adapter {

    /**
     * -1 means no row is highlighted; after changing this value, the adapter has to be notified
     * before rows redraw.
     */
    public int selectedPosition = -1;
    public List<SubtitlesBean> subtitles = new ArrayList<>();
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SubtitleViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItem(parent,viewType);
    }

    /**
     * Copies the given list into its own list, so later changes to the caller's list are not seen;
     * null gives an empty list.
     */
    public SubtitleAdapter(List<SubtitlesBean> subtitles) {
        if (subtitles != null) {
            this.subtitles.addAll(subtitles);
        }
    }

    public void bindItem(SubtitleViewHolder holder, int position) {
        holder.titleView.setText(subtitles.get(position).getFileName());
        if (selectedPosition == position) {
            holder.titleView.setTextColor(ContextCompat.getColor(AppHelper.getContext(), R.color.player_setting_eye_sel));
        } else {
            holder.titleView.setTextColor(ContextCompat.getColor(AppHelper.getContext(), R.color.player_un_sel_3d));
        }

        // The row's position is stored as the tag of its title view.
        holder.titleView.setTag(position);
    }

    public SubtitleViewHolder inflateItem(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout's own root layout parameters are not applied.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_subtitle_item, null);
        return new SubtitleViewHolder(itemView);
    }

    public static class SubtitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public SubtitleViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.subtitle_item);
        }
    }

    @Override
    public int getItemCount() {
        return subtitles.size();
    }

    public static class TopOffsetDecoration extends RecyclerView.ItemDecoration {
        private int topOffset;

        public TopOffsetDecoration(int topOffset) {
            this.topOffset = topOffset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the top is set, so every row, the first included, gets the same offset in
            // pixels.
            outRect.top = topOffset;
        }
    }
}
