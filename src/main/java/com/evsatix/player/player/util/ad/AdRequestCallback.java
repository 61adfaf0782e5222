/*
 * Receives the result of the request started by AdController.load and writes it back into that
 * controller. A response is used only if it arrives before the timeout and has a stream with media
 * files whose first URL is non-empty. In that case the controller gets the ad, its companion and
 * autoPlay true, the listener is given the URL, and the creative-view and impression trackers are
 * sent. Every other outcome clears autoPlay and calls the listener's onStop.
 */
package com.evsatix.player.player.util.ad;

import android.text.TextUtils;

import com.evsatix.player.advertisement.bean.protocol2.Companion;
import com.evsatix.player.advertisement.bean.protocol2.InStream;
import com.evsatix.player.advertisement.bean.protocol2.MediaFile;
import com.evsatix.player.advertisement.bean.protocol2.Stream;
import com.evsatix.player.advertisement.bean.protocol2.StreamTrackingEvent;
import com.evsatix.player.base2.ResultSubscriber;

import java.util.List;

class AdRequestCallback extends ResultSubscriber {
    final AdController controller;

    AdRequestCallback(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccessed(Object o) {
        // The requester is expected to deliver an InStream; any other type makes this cast throw.
        handleAdResponse((InStream) o);
    }

    @Override
    public void onStart() {
        // The controller's listener must be set before load, because every callback uses it
        // without a null check.
        this.controller.listener.onStart();
    }

    public void handleAdResponse(InStream inStream) {
        // A late response is dropped even if it holds a playable ad.
        if (this.controller.timedOut) {
            this.controller.autoPlay = false;
            this.controller.listener.onStop();
            return;
        }
        if (inStream == null) {
            this.controller.autoPlay = false;
            this.controller.listener.onStop();
            return;
        }

        Stream stream = inStream.getStream();
        if (stream == null) {
            this.controller.autoPlay = false;
            this.controller.listener.onStop();
            return;
        }
        List<MediaFile> mediaFiles = stream.getMediaFiles();
        if (mediaFiles == null || mediaFiles.isEmpty()) {
            this.controller.autoPlay = false;
            this.controller.listener.onStop();
            return;
        }

        // Only the first media file is considered; later entries are never tried.
        String url = mediaFiles.get(0).getUrl();
        if (!TextUtils.isEmpty(url)) {
            List<Companion> companions = inStream.getCompanions();
            if (companions != null && !companions.isEmpty()) {
                // When there are no companions, any earlier pauseAdData stays in place.
                this.controller.pauseAdData = companions.get(0);
            }
            this.controller.stream = stream;
            this.controller.inStream = inStream;
            this.controller.autoPlay = true;

            // The listener receives the media URL only after the controller fields are set, so it
            // can read them.
            this.controller.listener.onFailure(url);
            if (inStream != null) {
                StreamTrackingEvent streamTrackingEvent = stream.getTrackingEvent();
                if (streamTrackingEvent != null) {
                    String tracking = streamTrackingEvent.getCreativeView();
                    if (!TextUtils.isEmpty(tracking)) {
                        this.controller.sendTracking(tracking);
                    }
                }
                // fireImpression depends on controller.inStream, which was assigned above.
                this.controller.fireImpression();
            }
            this.controller.requestDone = true;
        } else {
            this.controller.autoPlay = false;
            this.controller.listener.onStop();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        this.controller.autoPlay = false;
        this.controller.requestDone = true;
        this.controller.listener.onStop();
    }

    @Override
    public void onFinshed() {
        this.controller.requestDone = true;
    }
}
