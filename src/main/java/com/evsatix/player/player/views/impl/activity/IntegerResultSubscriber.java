/*
 * Applies an integer result from a subtitle Rx stream to the player's subtitle manager. A
 * non-negative value saves the current SubtitleManager.subtitleList as JSON through setSubtitleId
 * and sets it as the state, whether or not subtitles are enabled. Only when subtitles are enabled
 * does it also call delayHide, or show a parse-error toast for a negative value. Both terminal
 * callbacks clear the shared downloading flag, and errors stay silent.
 */
package com.evsatix.player.player.views.impl.activity;

import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.player.player.util.SubtitleManager;
import com.evsatix.player.utils.json.JsonUtils;

import rx.Subscriber;

class IntegerResultSubscriber extends Subscriber<Integer> {

    final PlayerMainActivity activity;

    IntegerResultSubscriber(PlayerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        SubtitleManager.downloading = false;
    }

    @Override
    public void onError(Throwable e) {
        SubtitleManager.downloading = false;
    }

    @Override
    public void onNext(Integer s) {
        onValueLoaded(s);
    }

    public void onValueLoaded(Integer s) {
        if (activity.subtitleManager.isEnabled()) {
            if (s >= 0) {
                activity.subtitleManager.setSubtitleId(JsonUtils.toJson(SubtitleManager.subtitleList));
                activity.subtitleManager.setState(s);
                activity.mediaController.delayHide();
            } else {
                Toast.makeText(activity, activity.getString(R.string.player_setting_parse_err), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (s >= 0) {
                activity.subtitleManager.setSubtitleId(JsonUtils.toJson(SubtitleManager.subtitleList));
                activity.subtitleManager.setState(s);
            }
        }
    }
}
