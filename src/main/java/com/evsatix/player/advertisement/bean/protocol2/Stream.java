/*
 * Linear part of an in-stream ad: the media file list, a StreamTrackingEvent with per-stage
 * tracking URLs and the VideoClick data, each null until set.
 */
package com.evsatix.player.advertisement.bean.protocol2;

import java.util.List;

public class Stream {
    private List<MediaFile> mediaFiles;
    /**
     * A single object whose fields hold the URLs for every playback stage.
     */
    private StreamTrackingEvent trackingEvent;
    private VideoClick videoClick;

    public List<MediaFile> getMediaFiles() {
        return mediaFiles;
    }

    public void setMediaFiles(List<MediaFile> mediaFiles) {
        this.mediaFiles = mediaFiles;
    }

    public StreamTrackingEvent getTrackingEvent() {
        return trackingEvent;
    }

    public void setTrackingEvent(StreamTrackingEvent trackingEvent) {
        this.trackingEvent = trackingEvent;
    }

    public VideoClick getVideoClick() {
        return videoClick;
    }

    public void setVideoClick(VideoClick videoClick) {
        this.videoClick = videoClick;
    }
}
