/*
 * Records which report dimensions are switched on as ten boolean flags and renders the enabled
 * ones as a comma-separated list of quoted names. Flags come either from a GroupingReportBuilder
 * through the copying constructor or stay false with the no-argument constructor.
 */
package com.evsatix.player.advertisement.bean;

public class GroupingReport {

    private boolean date;
    private boolean account;
    private boolean site;
    private boolean placement;
    private boolean refTag;
    private boolean country;
    private boolean requestSlot;
    private boolean manufacturer;
    private boolean platform;
    private boolean carrier;

    /**
     * Leaves every flag false, so toString on such an instance returns an empty string.
     */
    public GroupingReport() {
    }

    public GroupingReport(GroupingReportBuilder builder) {
        date = builder.date;
        account = builder.account;
        site = builder.site;
        placement = builder.placement;
        refTag = builder.refTag;
        country = builder.country;
        requestSlot = builder.requestSlot;
        manufacturer = builder.manufacturer;
        platform = builder.platform;
        carrier = builder.carrier;
    }

    @Override
    public String toString() {
        // Names are appended in a fixed order that differs from field order (site comes before
        // account); for example, with date and country set the result is "date","country" with
        // each name in double quotes.
        StringBuilder sb = new StringBuilder();
        if (date) {
            sb.append("\"date\"");
            sb.append(",");
        }

        if (site) {
            sb.append("\"site\"");
            sb.append(",");
        }

        if (account) {
            sb.append("\"account\"");
            sb.append(",");
        }

        if (placement) {
            sb.append("\"placement\"");
            sb.append(",");
        }

        if (refTag) {
            sb.append("\"refTag\"");
            sb.append(",");
        }

        if (country) {
            sb.append("\"country\"");
            sb.append(",");
        }

        if (requestSlot) {
            sb.append("\"requestSlot\"");
            sb.append(",");
        }

        if (manufacturer) {
            sb.append("\"manufacturer\"");
            sb.append(",");
        }

        if (platform) {
            sb.append("\"platform\"");
            sb.append(",");
        }

        if (carrier) {
            sb.append("\"carrier\"");
            sb.append(",");
        }

        // Every appended name is followed by a comma, so the last character is a trailing comma to
        // drop; the length check matters because deleting from an empty builder would use a start
        // index of -1 and throw StringIndexOutOfBoundsException.
        if (sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }

        return sb.toString();
    }
}
