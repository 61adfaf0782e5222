/*
 * Collects report request settings through chained setters and passes itself to ReportRequest on
 * build. The defaults are an empty Metric, a fresh GroupingReport, ascending order, offset 0, a
 * length of 5000 and an empty orderBy list, with no dates and no filter.
 */
package com.evsatix.player.advertisement.bean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReportRequestBuilder {

    protected Metric metrics = new Metric();
    protected GroupingReport groupBy = new GroupingReport();
    protected Date startDate;
    protected Date endDate;
    protected FilteringReport filterBy;
    protected String orderType = "asc";
    protected int offset;
    protected int length = 5000;
    protected List<String> orderBy = new ArrayList<>();

    public ReportRequestBuilder metrics(Metric metrics) {
        this.metrics = metrics;
        return this;
    }

    public ReportRequestBuilder groupBy(GroupingReport groupBy) {
        this.groupBy = groupBy;
        return this;
    }

    public ReportRequestBuilder startDate(Date startDate) {
        this.startDate = startDate;
        return this;
    }

    public ReportRequestBuilder endDate(Date endDate) {
        this.endDate = endDate;
        return this;
    }

    public ReportRequestBuilder filterBy(FilteringReport filterBy) {
        this.filterBy = filterBy;
        return this;
    }

    public ReportRequestBuilder length(int length) {
        this.length = length;
        return this;
    }

    public ReportRequestBuilder offset(int offset) {
        this.offset = offset;
        return this;
    }

    public ReportRequestBuilder orderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    /**
     * Appends rather than replaces, so each call adds one more sort field, kept in call order.
     */
    public ReportRequestBuilder orderBy(String orderBy) {
        this.orderBy.add(orderBy);
        return this;
    }

    /**
     * Every build shares this builder's orderBy list, so requests built from one builder see each
     * other's later orderBy additions.
     */
    public ReportRequest build() {
        return new ReportRequest(this);
    }
}
