/*
 * Report reason made of an id and its description text, built empty and filled by setters, or
 * given both values at once.
 */
package com.evsatix.player.bean;

public class ReportBean {
    private String reportId;
    private String description;

    public ReportBean() {
    }

    public ReportBean(String reportId, String description) {
        this.reportId = reportId;
        this.description = description;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
