/*
 * Gathers six metric flags through chained setters that return this, then passes itself to Metric,
 * whose constructor copies them.
 */
package com.evsatix.player.advertisement.bean;

public class MetricBuilder {

    protected boolean adImpressions;
    protected boolean adRequests;
    protected boolean clicks;
    protected boolean earnings;
    protected boolean CTR;
    protected boolean costPerClick;

    public MetricBuilder adImpressions(boolean adImpressions) {
        this.adImpressions = adImpressions;
        return this;
    }

    public MetricBuilder adRequests(boolean adRequests) {
        this.adRequests = adRequests;
        return this;
    }

    public MetricBuilder clicks(boolean clicks) {
        this.clicks = clicks;
        return this;
    }

    public MetricBuilder earnings(boolean earnings) {
        this.earnings = earnings;
        return this;
    }

    public MetricBuilder CTR(boolean CTR) {
        this.CTR = CTR;
        return this;
    }

    public MetricBuilder costPerClick(boolean costPerClick) {
        this.costPerClick = costPerClick;
        return this;
    }

    /**
     * Turns on all six metrics in one call; setters called afterwards can still switch some off.
     */
    public MetricBuilder checkAll() {
        adImpressions = true;
        adRequests = true;
        clicks = true;
        earnings = true;
        CTR = true;
        costPerClick = true;
        return this;
    }

    /**
     * Each call yields an independent Metric, so one builder can make several with different flags
     * between calls.
     */
    public Metric build() {
        return new Metric(this);
    }
}
