/*
 * Reports the outcome of a subtitle parse, delivered as a String, on the player screen. An error
 * clears the downloading flag and always toasts, whether or not subtitles are enabled. Each value
 * sets the flag back to true until onCompleted clears it. While subtitles are enabled, a non-null
 * value calls delayHide and null shows the parse-error toast.
 */
package com.evsatix.player.player.views.impl.activity;

import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.player.player.util.SubtitleManager;

import rx.Subscriber;

class ParseResultSubscriber extends Subscriber<String> {

    final PlayerMainActivity activity;

    ParseResultSubscriber(PlayerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        SubtitleManager.downloading = false;
    }

    @Override
    public void onError(Throwable e) {
        SubtitleManager.downloading = false;
        Toast.makeText(activity, activity.getString(R.string.player_setting_parse_err), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(String s) {
        onParsed(s);
    }

    public void onParsed(String s) {
        SubtitleManager.downloading = true;
        if (activity.subtitleManager.isEnabled()) {
            if (s != null) {
                activity.mediaController.delayHide();
            } else {
                Toast.makeText(activity, activity.getString(R.string.player_setting_parse_err), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
