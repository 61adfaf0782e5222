/*
 * Tracking URLs for the playback stages of an in-stream ad, one string per stage. getQuartileEvent
 * maps a progress index to the matching quartile URL, and getAllTrackingEvent gathers each stage
 * that has a URL into a new list in a fixed order.
 */
package com.evsatix.player.advertisement.bean.protocol2;

import java.util.ArrayList;
import java.util.List;

public class StreamTrackingEvent {
    /**
     * Each stage holds a single URL string, not a list as the impression trackers do.
     */
    private String creativeView;
    private String start;
    private String firstQuartile;
    private String midpoint;
    private String thirdQuartile;
    private String complete;
    private String pause;
    private String resume;

    public String getCreativeView() {
        return creativeView;
    }

    public void setCreativeView(String creativeView) {
        this.creativeView = creativeView;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getFirstQuartile() {
        return firstQuartile;
    }

    public void setFirstQuartile(String firstQuartile) {
        this.firstQuartile = firstQuartile;
    }

    public String getMidpoint() {
        return midpoint;
    }

    public void setMidpoint(String midpoint) {
        this.midpoint = midpoint;
    }

    public String getThirdQuartile() {
        return thirdQuartile;
    }

    public void setThirdQuartile(String thirdQuartile) {
        this.thirdQuartile = thirdQuartile;
    }

    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public String getPause() {
        return pause;
    }

    public void setPause(String pause) {
        this.pause = pause;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    /**
     * @param quartile 1 first quartile, 2 midpoint, 3 third quartile
     */
    public String getQuartileEvent(int quartile) {
        // Any other index, such as 0 or 4, gives null; start and complete are reached only through
        // their own getters.
        switch (quartile) {
            case 1:
                return firstQuartile;
            case 2:
                return midpoint;
            case 3:
                return thirdQuartile;
            default:
                return null;
        }
    }

    /**
     * Builds a new list on each call with the non-null URLs in the order creativeView, start, the
     * three quartiles, complete, pause, resume. Example: with only start and complete set, the
     * result is the two-item list [start, complete]; with none set, it is an empty list, never
     * null.
     */
    public List<String> getAllTrackingEvent() {
        List<String> events = new ArrayList<>();
        // The array's order sets the output order, and a stage missing from this array is left out
        // of the result.
        for (String url : new String[]{creativeView, start, firstQuartile, midpoint, thirdQuartile, complete, pause, resume}) {
            if (url != null) {
                events.add(url);
            }
        }
        return events;
    }
}
