/*
 * Holds the list of report reasons; it is null until set and is returned as the same reference.
 */
package com.evsatix.player.bean;

import java.util.List;

public class ReportWholeBean {

    private List<ReportBean> reportReasons;

    public List<ReportBean> getReportReasons() {
        return reportReasons;
    }

    public void setReportReasons(List<ReportBean> reportReasons) {
        this.reportReasons = reportReasons;
    }
}
