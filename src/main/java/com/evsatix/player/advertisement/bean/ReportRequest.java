/*
 * Holds the settings from a ReportRequestBuilder and renders them in toString as a JSON-style
 * request body. Metrics, groupBy and orderBy are each written inside brackets from their own
 * string forms. The time frame appears only when both dates exist, and offset and length are
 * written as plain numbers.
 */
package com.evsatix.player.advertisement.bean;

import android.text.TextUtils;

import com.evsatix.common.util.DateFormatter;

import java.util.Date;
import java.util.List;

public class ReportRequest {

    private Metric metrics;
    private GroupingReport groupBy;
    private Date startDate;
    private Date endDate;
    private FilteringReport filterBy;
    private String orderType;
    private int offset;
    private int length;
    private List<String> orderBy;

    /**
     * Takes the builder's values by reference. orderBy is the builder's own list, so orderBy calls
     * made on the same builder after build also show up here.
     */
    public ReportRequest(ReportRequestBuilder builder) {
        metrics = builder.metrics;
        groupBy = builder.groupBy;
        startDate = builder.startDate;
        endDate = builder.endDate;
        filterBy = builder.filterBy;
        orderType = builder.orderType;
        offset = builder.offset;
        length = builder.length;
        orderBy = builder.orderBy;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");

        sb.append("\"metrics\":");
        sb.append("[");
        // metrics and groupBy are dereferenced without checks, so a builder given null for either
        // makes toString throw NullPointerException.
        String metric = metrics.toString();
        if (!TextUtils.isEmpty(metric)) {
            sb.append(metric);
        }
        sb.append("]");
        sb.append(",");

        sb.append("\"groupBy\":");
        sb.append("[");
        String group = groupBy.toString();
        if (!TextUtils.isEmpty(group)) {
            sb.append(group);
        }
        sb.append("]");
        sb.append(",");

        // With only one of the two dates set, timeFrame is left out entirely.
        if (startDate != null && endDate != null) {
            sb.append("\"timeFrame\":");
            sb.append("\"" + DateFormatter.format(startDate) + ":" + DateFormatter.format(endDate) + "\"");
            sb.append(",");
        }

        if (!TextUtils.isEmpty(orderType)) {
            sb.append("\"orderType\":" + "\"" + orderType + "\"");
            sb.append(",");
        } else {
            sb.append("\"orderType\":");
            sb.append("<asc/desc>");
            sb.append(",");
        }
        sb.append("\"offset\":" + offset);
        sb.append(",");
        sb.append("\"length\":" + length);


        sb.append(",");
        String s = getOrdery();
        sb.append("\"orderBy\":");
        sb.append("[");
        if (!TextUtils.isEmpty(s)) {
            sb.append(s);
        }
        sb.append("]");
        sb.append(",");

        // Every section before this ends with a comma, so the buffer always ends in ],} and the
        // deletion below turns that into ]}.
        sb.append("}");
        // drop the trailing comma before the closing brace
        if (sb.length() > 2) {
            sb.delete(sb.length() - 2, sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Quotes each orderBy entry and joins them with commas, so a list of date and clicks gives
     * "date","clicks". An empty or null list returns null, which toString writes as [].
     */
    public String getOrdery() {
        String ordery = null;
        if (orderBy != null && !orderBy.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String str : orderBy) {
                sb.append("\"" + str + "\"");
                sb.append(",");
            }
            if (sb.length() > 0) {
                sb.delete(sb.length() - 1, sb.length());
            }
            ordery = sb.toString();
        }
        return ordery;
    }
}
