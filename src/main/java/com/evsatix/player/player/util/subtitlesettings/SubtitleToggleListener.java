/*
 * Switches subtitles on or off. Each click flips the enabled flag in the subtitle config and
 * updates the button icon, the colour of the add-subtitle label and the list rows. Turning
 * subtitles off clears the callback's subtitle task, resets settings 1 and 2, and empties the
 * list. Turning them on reloads a current subtitle that isn't running and refills the rows from
 * the shared subtitle list.
 */
package com.evsatix.player.player.util.subtitlesettings;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.bfmovies.R;
import com.evsatix.player.bean.SubtitlesBean;
import com.evsatix.player.player.util.SubtitleList;
import com.evsatix.player.player.util.SubtitleManager;

import java.util.ArrayList;

        class SubtitleToggleListener implements View.OnClickListener {
    final PlayerSettingFragment fragment;

    SubtitleToggleListener(PlayerSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        if (fragment.callback.getSubtitleConfig().isEnabled()) {
            //turn subtitles off
            fragment.subtitleButton.setImageResource(R.drawable.subtitle_btn_off);
            fragment.callback.getSubtitleConfig().setEnabled(false);
            fragment.subtitleAddView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.player_settting__sub_unsel));
            fragment.callback.clearSubtitleTask();
            fragment.callback.updateSubtitleSettings(1, null, -1, -1);
            fragment.callback.updateSubtitleSettings(2, null, -1, -1);
            fragment.subtitleAdapter.subtitles.clear();
            fragment.subtitleAdapter.notifyDataSetChanged();
        } else {
            fragment.subtitleButton.setImageResource(R.drawable.subtitle_btn_on);
            fragment.callback.getSubtitleConfig().setEnabled(true);
            fragment.subtitleAddView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.player_setting_eye_sel));

            // The reload is skipped when there is no current subtitle or when it is already
            // running.
            if (SubtitleManager.currentSubtitle != null && !SubtitleManager.currentSubtitle.isRunning())
                fragment.callback.reloadSubtitle();

            // The highlighted row is restored from the stored config state before the rows are
            // refilled.
            fragment.subtitleAdapter.selectedPosition = fragment.callback.getSubtitleConfig().getState();
            fragment.subtitleAdapter.subtitles.clear();

            // If nothing has been loaded yet, an empty list is created, so the addAll below adds
            // no rows and later readers see a non-null subtitles list.
            if (SubtitleManager.subtitleList == null) {
                SubtitleManager.subtitleList = new SubtitleList();
                SubtitleManager.subtitleList.subtitles = new ArrayList<SubtitlesBean>();
            }

            fragment.subtitleAdapter.subtitles.addAll(SubtitleManager.subtitleList.subtitles);
            fragment.subtitleAdapter.notifyDataSetChanged();
        }
    }
}
