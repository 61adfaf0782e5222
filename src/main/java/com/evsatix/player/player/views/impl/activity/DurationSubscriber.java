/*
 * Turns a single Long from a subtitle Rx stream into feedback on the player screen. Both terminal
 * callbacks clear the shared SubtitleManager.downloading flag. While subtitles are enabled, a
 * positive value calls delayHide on the media controller, and an error or a value of zero or less
 * shows the parse-error toast.
 */
package com.evsatix.player.player.views.impl.activity;

import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.player.player.util.SubtitleManager;

import rx.Subscriber;

class DurationSubscriber extends Subscriber<Long> {

    final PlayerMainActivity activity;

    DurationSubscriber(PlayerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        SubtitleManager.downloading = false;
    }

    @Override
    public void onError(Throwable e) {
        SubtitleManager.downloading = false;
        if (activity.subtitleManager.isEnabled()) {
            Toast.makeText(activity, activity.getString(R.string.player_setting_parse_err), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNext(Long aLong) {
        onDurationLoaded(aLong);
    }

    public void onDurationLoaded(Long aLong) {
        if (activity.subtitleManager.isEnabled()) {
            // Zero counts as failure here, so only values of 1 and up reach delayHide.
            if (aLong > 0) {
                activity.mediaController.delayHide();
            } else {
                Toast.makeText(activity, activity.getString(R.string.player_setting_parse_err), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
