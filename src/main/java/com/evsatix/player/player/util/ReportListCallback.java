/*
 * Receives the list of report reasons and fills the shared ReportPanel list.
 */
package com.evsatix.player.player.util;

import com.evsatix.player.bean.ReportBean;
import com.evsatix.player.player.models.impl.ReportModel;

import java.util.List;

final class ReportListCallback implements ReportModel.ReportReasonsCallback {

    /**
     * Resets the loading flag before anything else, so loadReports may try again.
     */
    @Override
    public void onSuccess(List<ReportBean> reportBeans) {
        ReportPanel.loading = false;
        // On a null or empty result nothing is added, not even the Other entry. The shared list
        // stays empty, so the next loadReports call fetches again.
        if (reportBeans == null || reportBeans.size() <= 0) return;
        boolean countainsOther = false;
        for (int i = 0; i < reportBeans.size(); i++) {
            // Id "0" is also the id ReportSubmitListener adds when free text is entered.
            if (reportBeans.get(i).getReportId().equals("0")) {
                countainsOther = true;
            }

            ReportPanel.reports.add(reportBeans.get(i));
        }
        // make sure an "Other" entry with id "0" is always offered
        if (!countainsOther) {
            ReportPanel.reports.add(new ReportBean("0", "Other"));
        }
    }

    @Override
    public void onFailure(String message) {
        ReportPanel.loading = false;
    }

}
