/*
 * Tap handler for a report-reason list: each tap flips the tapped reason's id in or out of the
 * panel's selectedReports map, using the id as both key and value, and the id is read from the
 * row's descText tag.
 */
package com.evsatix.player.player.util;

import android.support.v7.widget.RecyclerView;

class ReportSelectListener extends RecyclerItemTouchListener {

    final ReportPanel panel;

    ReportSelectListener(ReportPanel panel, RecyclerView recyclerView) {
        super(recyclerView);
        this.panel = panel;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh) {
        // toggles the tapped reason in the panel's selection
        String reportId = (String) ((ReportAdapter.ReportViewHolder) vh).descText.getTag();
        if (panel.selectedReports.containsKey(reportId)) {
            panel.selectedReports.remove(reportId);
        } else {
            panel.selectedReports.put(reportId, reportId);
        }
    }

    /**
     * Long presses leave the selection unchanged.
     */
    @Override
    public void onItemLongClick(RecyclerView.ViewHolder vh) {
    }
}
