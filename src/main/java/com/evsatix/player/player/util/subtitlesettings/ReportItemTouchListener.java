/*
 * Handles taps on report reasons in ReportFragment's list. Without a file id nothing happens, and
 * a logged-out user sees a toast. The reason tag "0" opens ReportOtherActivity with the file id,
 * and any other reason shows a confirm dialog whose buttons are DismissClickListener and
 * ReportClickListener.
 */
package com.evsatix.player.player.util.subtitlesettings;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.player.player.util.RecyclerItemTouchListener;
import com.evsatix.player.player.util.ReportAdapter;
import com.evsatix.player.player.util.report.ReportOtherActivity;
import com.evsatix.player.widget.modialog.MoProgressHUD;
import zed.accountlib.com.login.AccountManager;

class ReportItemTouchListener extends RecyclerItemTouchListener {
    final ReportFragment fragment;

    ReportItemTouchListener(ReportFragment reportFragment, RecyclerView recyclerView) {
        super(recyclerView);
        fragment = reportFragment;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh) {
        ReportAdapter.ReportViewHolder holder = (ReportAdapter.ReportViewHolder) vh;
        if (fragment.fileId != null) {
            if (!AccountManager.getInstance().isLoggedIn()) {
                Toast.makeText(fragment.getContext(), fragment.getContext().getString(R.string.player_report_login_tip), Toast.LENGTH_SHORT).show();
            } else {
                // Each row's reason code is stored as the tag of its description view; a row
                // without a tag would make the equals call below throw.
                String desc = (String) holder.descText.getTag();
                String reason = desc;
                if (reason.equals("0")) {//其他
                    Intent intent = new Intent(fragment.getContext(), ReportOtherActivity.class);
                    // Reads fragment.video, which is non-null here because fileId and video are
                    // assigned together.
                    intent.putExtra("file_id", fragment.video.getFileId());
                    fragment.getActivity().startActivity(intent);
                } else {
                    // A new HUD replaces the fragment's previous one on every tap, so the dialog
                    // buttons always close the latest dialog.
                    fragment.progressHud = new MoProgressHUD(fragment.getContext());
                    fragment.progressHud.showTwoButton(fragment.getString(R.string.player_setting_report), fragment.getString(R.string.cancel), new DismissClickListener(this), fragment.getString(R.string.confirm), new ReportClickListener(this, reason));
                }
            }
        }
    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder vh) {

    }
}
