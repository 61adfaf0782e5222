/*
 * Handles taps on rows of the subtitle list, reading the row's position from its title view tag.
 * The fragment is asked to select that subtitle only when it differs from the current selection,
 * subtitles are loaded, and no download is running. Long presses do nothing.
 */
package com.evsatix.player.player.util.subtitlesettings;

import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.player.player.util.SubtitleAdapter;
import com.evsatix.player.player.util.RecyclerItemTouchListener;
import com.evsatix.player.player.util.SubtitleManager;

        class SubtitleItemClickListener extends RecyclerItemTouchListener {
    final PlayerSettingFragment fragment;

    SubtitleItemClickListener(PlayerSettingFragment fragment, RecyclerView recyclerView) {
        super(recyclerView);
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh) {
        SubtitleAdapter.SubtitleViewHolder holder = (SubtitleAdapter.SubtitleViewHolder) vh;
        // The title view's tag must hold an Integer position, or the cast and unboxing fail.
        int position = (Integer) holder.titleView.getTag();

        if (fragment.subtitleAdapter.selectedPosition == position)
            return;

        if (SubtitleManager.subtitleList == null ||
                SubtitleManager.subtitleList.subtitles == null) {
            return;
        }

        // If the tapped position matches either the adapter's selected position or the stored
        // config state, the tap is ignored.
        if (fragment.callback.getSubtitleConfig().getState() == position)
            return;

        if (SubtitleManager.downloading) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.player_setting_parse_busying), Toast.LENGTH_SHORT).show();
        } else {
            // The adapter's highlight moves only when selectSubtitle reports success; a false
            // result leaves the previous row highlighted.
            boolean status = fragment.selectSubtitle(position);
            if (status) {
                fragment.subtitleAdapter.selectedPosition = position;
                fragment.subtitleAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder vh) {

    }
}
