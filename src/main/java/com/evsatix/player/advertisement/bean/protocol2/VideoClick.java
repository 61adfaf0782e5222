/*
 * Click data of an in-stream ad: a click-through target and a list of report event URLs.
 */
package com.evsatix.player.advertisement.bean.protocol2;

import java.util.List;

public class VideoClick {
    private String clickThrough;
    /**
     * Null until set; never replaced with an empty list.
     */
    private List<String> reportEvents;

    public String getClickThrough() {
        return clickThrough;
    }

    public void setClickThrough(String clickThrough) {
        this.clickThrough = clickThrough;
    }

    public List<String> getReportEvents() {
        return reportEvents;
    }

    public void setReportEvents(List<String> reportEvents) {
        this.reportEvents = reportEvents;
    }
}
