/*
 * Click handler for a report form's submit button. It checks that at least one item is selected or
 * some text is typed, and that the text is at most 125 characters. It then passes a comma-joined
 * list of the selected keys, plus the text, to the report callback and clears the selection.
 */
package com.evsatix.player.widget.modialog;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.bfmovies.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class MoProgressViewClosure6 implements View.OnClickListener {
    final MoProgressView progressView;
    final EditText ed_other;
    final HashMap mItemclickID;
    final MoProgressHUD.OnSubmitReport onSubmitReport;

    MoProgressViewClosure6(MoProgressView progressView, EditText ed_other, HashMap mItemclickID, MoProgressHUD.OnSubmitReport onSubmitReport) {
        super();
        this.progressView = progressView;
        this.ed_other = ed_other;
        this.mItemclickID = mItemclickID;
        this.onSubmitReport = onSubmitReport;
    }

    @Override
    public void onClick(View view) {
        // trim() makes whitespace-only input count as empty for both checks below.
        String otherText = this.ed_other.getText().toString().trim();
        // With nothing selected and no text, a tip toast is shown and nothing is submitted;
        // duration 1 is Toast.LENGTH_LONG.
        if (this.mItemclickID.size() <= 0 && (otherText == null || otherText.length() <= 0)) {
            Toast.makeText(this.progressView.context, this.progressView.context.getString(R.string.player_report_tip), 1).show();
        } else if (otherText != null && otherText.length() > 125) {
            // Text longer than 125 characters after trimming is rejected with a second tip, even
            // when items are selected.
            Toast.makeText(this.progressView.context, this.progressView.context.getString(R.string.player_report_tip_1), 1).show();
        } else {
            // selected ids joined by commas; free text adds the id "0"
            StringBuffer buffer = new StringBuffer();
            if (this.mItemclickID.size() > 0) {
                int index = 0;
                Iterator iterator = this.mItemclickID.entrySet().iterator();
                while (iterator.hasNext()) {
                    buffer.append((String) ((Map.Entry) iterator.next()).getKey());
                    // A comma follows every key but the last, and the order follows HashMap
                    // iteration, so it is not fixed. Keys "3" and "5" with text give "3,5,0"; text
                    // alone gives ",0".
                    if (index < this.mItemclickID.size() - 1) {
                        buffer.append(",");
                    }
                    index++;
                }
            }
            if (otherText != null && otherText.length() > 0) {
                buffer.append(",0");
            }
            this.onSubmitReport.submitReport(buffer.toString(), otherText);
            // The map is cleared only after a submit, so a rejected click keeps the user's
            // selection.
            if (this.mItemclickID != null) {
                this.mItemclickID.clear();
            }
        }

    }
}
