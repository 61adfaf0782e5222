/*
 * Carries thirteen string-valued report attributes (account, site, placement, device, traffic and
 * impression values) as an immutable-looking value object that is assembled only through the
 * nested builder. A caller creates a FilteringReportBuilder, chains any of its setters, then calls
 * build(), which hands the builder to the constructor so every field is copied across in one step.
 * The report has no accessors, so its only output is toString, which turns the object into JSON
 * through JsonUtils.
 */
package com.evsatix.player.advertisement.bean;

import com.evsatix.player.utils.json.JsonUtils;

public class FilteringReport {

    /**
     * Private with no getters or setters, so these values are only visible through the JSON
     * produced by toString.
     */
    private String accountId;
    private String siteId;
    private String siteName;
    private String placementId;
    private String placementName;
    private String carrier;
    private String country;
    private String manufacturer;
    private String refTag;
    private String requestSlotId;
    private String platform;
    private String platformId;
    private String adImpressions;      //广告展示数量

    /**
     * Copies each builder field as it stands at this moment, so later setter calls on the same
     * builder do not change this report; any attribute never set on the builder stays null here.
     */
    public FilteringReport(FilteringReportBuilder builder) {
        accountId = builder.accountId;
        siteId = builder.siteId;
        siteName = builder.siteName;
        placementId = builder.placementId;
        placementName = builder.placementName;
        carrier = builder.carrier;
        country = builder.country;
        manufacturer = builder.manufacturer;
        refTag = builder.refTag;
        requestSlotId = builder.requestSlotId;
        platform = builder.platform;
        platformId = builder.platformId;
        adImpressions = builder.adImpressions;
    }

    @Override
    public String toString() {
        // The string form is whatever JsonUtils.toJsonWithAnnotation emits for this object rather
        // than a hand-built format, so changing field names or annotations may change the produced
        // text.
        return JsonUtils.toJsonWithAnnotation(this);
    }

    /**
     * Static nested so it can be created without an existing report; no setter validates its
     * argument, and calling one twice keeps only the last value.
     */
    public static class FilteringReportBuilder {
        private String accountId;
        private String siteId;
        private String siteName;
        private String placementId;
        private String placementName;
        private String carrier;
        private String country;
        private String manufacturer;
        private String refTag;
        private String requestSlotId;
        private String platform;
        private String platformId;
        /**
         * Kept as a String like every other attribute, so a count must be converted to text by the
         * caller before it is set.
         */
        private String adImpressions;

        /**
         * Each setter returns this same builder instance, which is what allows calls to be chained
         * before build().
         */
        public FilteringReportBuilder accountId(String accountId) {
            this.accountId = accountId;
            return this;
        }

        public FilteringReportBuilder siteId(String siteId) {
            this.siteId = siteId;
            return this;
        }

        public FilteringReportBuilder siteName(String siteName) {
            this.siteName = siteName;
            return this;
        }

        public FilteringReportBuilder placementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public FilteringReportBuilder placementName(String placementName) {
            this.placementName = placementName;
            return this;
        }

        public FilteringReportBuilder carrier(String carrier) {
            this.carrier = carrier;
            return this;
        }

        public FilteringReportBuilder country(String country) {
            this.country = country;
            return this;
        }

        public FilteringReportBuilder manufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public FilteringReportBuilder refTag(String refTag) {
            this.refTag = refTag;
            return this;
        }

        public FilteringReportBuilder requestSlotId(String requestSlotId) {
            this.requestSlotId = requestSlotId;
            return this;
        }

        public FilteringReportBuilder platform(String platform) {
            this.platform = platform;
            return this;
        }

        public FilteringReportBuilder platformId(String platformId) {
            this.platformId = platformId;
            return this;
        }

        public FilteringReportBuilder adImpressions(String adImpressions) {
            this.adImpressions = adImpressions;
            return this;
        }

        /**
         * Each call creates a new report from the current values, so one builder can be reused to
         * produce several reports.
         */
        public FilteringReport build() {
            return new FilteringReport(this);
        }
    }
}
