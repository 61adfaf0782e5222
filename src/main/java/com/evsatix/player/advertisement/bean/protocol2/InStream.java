/*
 * Plain holder built from an ad response: nested Stream and Companion objects carry the media,
 * tracking and click data, and every field stays null until set.
 */
package com.evsatix.player.advertisement.bean.protocol2;

import java.util.List;

/**
 * In-stream (VAST) ad: impression trackers, the linear stream and companions.
 */
public class InStream {
    private String id;
    /**
     * A list, so one impression can be reported to several tracker URLs.
     */
    private List<String> impression;
    private Stream stream;
    private List<Companion> companions;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getImpression() {
        return impression;
    }

    public void setImpression(List<String> impression) {
        this.impression = impression;
    }

    public Stream getStream() {
        return stream;
    }

    public void setStream(Stream stream) {
        this.stream = stream;
    }

    public List<Companion> getCompanions() {
        return companions;
    }

    public void setCompanions(List<Companion> companions) {
        this.companions = companions;
    }
}
