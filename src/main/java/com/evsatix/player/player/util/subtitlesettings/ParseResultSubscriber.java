/*
 * Receives the outcome of a subtitle parse as an RxJava subscriber. A positive Long code stores
 * the serialized subtitle list in the subtitle config, reapplies the selected state and reloads
 * subtitles into the player. A non-positive code or an error shows a parse-error toast. Only
 * completion and error clear the shared downloading flag; onNext leaves it set.
 */
package com.evsatix.player.player.util.subtitlesettings;

import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.player.player.util.SubtitleManager;
import com.evsatix.player.utils.json.JsonUtils;

import rx.Subscriber;

        class ParseResultSubscriber extends Subscriber {
    final PlayerSettingFragment fragment;

    ParseResultSubscriber(PlayerSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // Every emitted item must be a Long, because the cast fails for any other type.
        handleParseResult((Long) o);
    }

    public void handleParseResult(Long code) {
        if (code > 0) {
            if (SubtitleManager.subtitleList != null) {
                String subtitleData = JsonUtils.toJson(SubtitleManager.subtitleList);
                fragment.callback.getSubtitleConfig().setSubtitleId(subtitleData);
            }
            // The config's status field is written back through setState, so the state becomes
            // whatever status already holds.
            int selectedIndex = fragment.callback.getSubtitleConfig().status;
            fragment.callback.getSubtitleConfig().setState(selectedIndex);

            //reload subtitle into player
            fragment.callback.reloadSubtitle();
        } else {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.player_setting_parse_err), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable e) {
        SubtitleManager.downloading = false;
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.player_setting_parse_err), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompleted() {
        SubtitleManager.downloading = false;
    }
}
