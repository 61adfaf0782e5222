/*
 * Receives the index of a subtitle download. It clears SubtitleManager.downloading when the stream
 * completes or fails.
 */
package com.evsatix.player.player.util;

import com.evsatix.player.utils.json.JsonUtils;

import rx.Subscriber;

class SubtitleSubscriber extends Subscriber<Integer> {
    final ZedPlayer player;

    SubtitleSubscriber(ZedPlayer player) {
        this.player = player;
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
    public void onNext(Integer index) {
        // For an index of zero or more, it stores the JSON of the subtitle list, sets the state to
        // the index and refreshes. A negative index is ignored.
        if (index >= 0) {
            player.subtitleManager.setSubtitleId(JsonUtils.toJson(SubtitleManager.subtitleList));
            player.subtitleManager.setState(index);
            player.refreshSubtitle();
        }
    }
}
