/*
 * Handles the screen's return button and submit button in a single onClick. A submit with empty
 * text or more than 125 characters shows a tip and keeps the screen open. An accepted submit sends
 * the report and closes the screen, and the return button just closes it.
 */
package com.evsatix.player.player.util.report;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.player.player.models.impl.ReportModel;

/**
 * Report of a video (extra file_id) with the user's own words: reason "0" (other) and the text.
 */
public class ReportOtherActivity extends AppCompatActivity implements View.OnClickListener {
    EditText otherInput;
    String fileId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_report_other);
        // May be null if the intent carries no file_id. The value is passed as it is to
        // ReportModel.
        fileId = getIntent().getStringExtra("file_id");
        otherInput = (EditText) findViewById(R.id.ed_other);
        findViewById(R.id.iv_return).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            String text = otherInput.getText().toString().trim();
            // The text is trimmed first, so text made only of spaces counts as empty.
            if (text.length() == 0) {
                Toast.makeText(this, getString(R.string.player_report_tip), Toast.LENGTH_LONG).show();
                return;
            }
            // Length is counted after trimming, so 125 characters pass and 126 are rejected.
            if (text.length() > 125) {
                Toast.makeText(this, getString(R.string.player_report_tip_1), Toast.LENGTH_LONG).show();
                return;
            }
            // Reason "0" together with the typed text. finish follows as soon as report returns.
            new ReportModel().report(fileId, "0", text);
        }
        // Reached for the return button and for an accepted submit.
        finish();
    }
}
