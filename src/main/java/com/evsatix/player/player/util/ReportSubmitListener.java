/*
 * Checks, formats and sends a video report, then closes the form.
 */
package com.evsatix.player.player.util;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.player.player.models.impl.ReportModel;
import com.evsatix.player.player.views.impl.activity.PlayerMainActivity;

import java.util.Map;

class ReportSubmitListener implements View.OnClickListener {

    final ReportPanel panel;
    final Context context;
    final FrameLayout container;

    ReportSubmitListener(ReportPanel panel,Context context,FrameLayout container){
        this.panel = panel;
        this.context = context;
        this.container = container;
    }

    @Override
    public void onClick(View view) {
        // The text is trimmed first, so whitespace alone counts as empty.
        String reportStr = panel.otherInput.getText().toString().trim();
        // At least one ticked reason or some text is needed; otherwise a hint toast is shown and
        // nothing is sent.
        if(panel.selectedReports.size()<=0 && (reportStr ==null || reportStr.length()<=0)){
            Toast.makeText(context,context.getString(R.string.player_report_tip),Toast.LENGTH_LONG).show();
            return;
        }
        // Text over 125 characters after trimming, 126 for example, is refused with a second
        // toast.
        if(reportStr !=null && reportStr.length()>125){
            Toast.makeText(context,context.getString(R.string.player_report_tip_1),Toast.LENGTH_LONG).show();
            return;
        }

        StringBuffer reportBuffer = new StringBuffer();
        // Joins the map keys with commas, adding no comma after the last one. Order follows
        // HashMap iteration, not the order in which reasons were ticked. Keys "3" and "5", for
        // example, give "3,5" or "5,3".
        if(panel.selectedReports.size()>0){
            int index = 0;
            for (Map.Entry<String, String> report :
                    panel.selectedReports.entrySet()) {
                reportBuffer.append(report.getKey());
                if (index < panel.selectedReports.size() - 1){
                    reportBuffer.append(",");
                }
                index++;
            }
        }
        // Text adds the "Other" id 0. Keys "3","5" plus text therefore give "3,5,0", and the text
        // itself is sent separately.
        if(reportStr !=null && reportStr.length()>0){
            reportBuffer.append(",0");
        }
        new ReportModel().reportVideo(panel.videoId, reportBuffer.toString(),reportStr);
        // Clears the ticked reasons only after they are sent, then closes the form in the same
        // order as the close button.
        if(panel.selectedReports != null)panel.selectedReports.clear();
        ((PlayerMainActivity)context).refreshControls();
        container.removeAllViews();
        container.setVisibility(View.INVISIBLE);
    }
}
