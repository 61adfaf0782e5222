/*
 * Records which report metrics are wanted, copied from a MetricBuilder. toString prints them as
 * quoted names joined by commas, which ReportRequest wraps in brackets.
 */
package com.evsatix.player.advertisement.bean;

public class Metric {
    private boolean siteId;
    private boolean siteName;

    private boolean adImpressions;
    private boolean adRequests;
    private boolean clicks;
    private boolean earnings;
    private boolean CTR;
    private boolean costPerClick;

    /**
     * All flags stay false, so toString gives an empty string.
     */
    public Metric() {
    }

    /**
     * Copies the six metric flags from the builder, so later builder changes do not reach this
     * Metric.
     */
    public Metric(MetricBuilder builder) {
        adImpressions = builder.adImpressions;
        adRequests = builder.adRequests;
        clicks = builder.clicks;
        earnings = builder.earnings;
        CTR = builder.CTR;
        costPerClick = builder.costPerClick;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (adImpressions) {
            sb.append("\"adImpressions\"");
            sb.append(",");
        }

        if (adRequests) {
            sb.append("\"adRequests\"");
            sb.append(",");
        }

        if (clicks) {
            sb.append("\"clicks\"");
            sb.append(",");
        }

        if (earnings) {
            sb.append("\"earnings\"");
            sb.append(",");
        }

        if (CTR) {
            sb.append("\"CTR\"");
            sb.append(",");
        }

        if (costPerClick) {
            sb.append("\"costPerClick\"");
            sb.append(",");
        }

        // Drops the comma after the last name. With adImpressions and CTR set the result is
        // "adImpressions","CTR"; with none set the buffer is empty and left as is.
        if (sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }

        return sb.toString();
    }

}
