/*
 * Collects ten boolean flags through chained setters, each of which returns this, and hands the
 * builder itself to GroupingReport when build is called. Every flag starts false, so only the
 * dimensions switched on, one by one or all at once with checkAll, are set at build time.
 */
package com.evsatix.player.advertisement.bean;

public class GroupingReportBuilder {

    /**
     * Protected gives package access, so GroupingReport, in this same package, can read the flags
     * straight off the builder.
     */
    protected boolean date;
    protected boolean account;
    protected boolean site;
    protected boolean placement;
    protected boolean refTag;
    protected boolean country;
    protected boolean requestSlot;
    protected boolean manufacturer;
    protected boolean platform;
    protected boolean carrier;

    public GroupingReportBuilder date(boolean date) {
        this.date = date;
        return this;
    }

    public GroupingReportBuilder account(boolean account) {
        this.account = account;
        return this;
    }

    public GroupingReportBuilder site(boolean site) {
        this.site = site;
        return this;
    }

    public GroupingReportBuilder placement(boolean placement) {
        this.placement = placement;
        return this;
    }

    public GroupingReportBuilder refTag(boolean refTag) {
        this.refTag = refTag;
        return this;
    }

    public GroupingReportBuilder country(boolean country) {
        this.country = country;
        return this;
    }

    /**
     * Unlike its siblings this setter keeps a set prefix, but it still returns this and chains the
     * same way.
     */
    public GroupingReportBuilder setRequestSlot(boolean requestSlot) {
        this.requestSlot = requestSlot;
        return this;
    }

    public GroupingReportBuilder manufacturer(boolean manufacturer) {
        this.manufacturer = manufacturer;
        return this;
    }

    public GroupingReportBuilder platform(boolean platform) {
        this.platform = platform;
        return this;
    }

    public GroupingReportBuilder carrier(boolean carrier) {
        this.carrier = carrier;
        return this;
    }

    public GroupingReportBuilder checkAll() {
        date = true;
        account = true;
        site = true;
        placement = true;
        refTag = true;
        country = true;
        requestSlot = true;
        manufacturer = true;
        platform = true;
        carrier = true;
        return this;
    }

    /**
     * Each call makes a new GroupingReport, passing this builder to its constructor.
     */
    public GroupingReport build() {
        return new GroupingReport(this);
    }
}
