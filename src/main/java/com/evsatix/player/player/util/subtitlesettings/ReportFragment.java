/*
 * Shows the report panel for the file being played. The hosting activity supplies the file name
 * and the video, and a one-column list shows the entries of ReportPanel.reports. Taps on entries
 * go to ReportItemTouchListener, which reads this fragment's fileId, video and progressHud fields,
 * so those fields are the state shared with the listener classes. fileId stays null when the host
 * has no video, and in that case taps do nothing.
 */
package com.evsatix.player.player.util.subtitlesettings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.player.util.ReportAdapter;
import com.evsatix.player.player.util.ReportPanel;
import com.evsatix.player.widget.modialog.MoProgressHUD;

public class ReportFragment extends Fragment {
    /**
     * Cached view: onCreateView inflates and wires it only the first time, so a recreated view
     * keeps its list and its touch listener.
     */
    View rootView;
    RecyclerView reportList;

    TextView fileNameView;
    TextView fileFromView;

    String fileId;
    /**
     * Created by ReportItemTouchListener when a dialog is shown, and null until then.
     */
    MoProgressHUD progressHud;

    ReportHost host;
    SearchVideoBean video;

    public interface ReportHost {
        String getFileName();


        SearchVideoBean getVideo();
    }

    public static ReportFragment newInstance() {
        return new ReportFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_player_report, container, false);
            initViews(rootView);
        }
        return rootView;
    }

    public void initViews(View view) {
        // The hosting activity must implement ReportHost, or this cast throws.
        host = (ReportHost) getActivity();
        fileNameView = (TextView) view.findViewById(R.id.file_name);
        fileNameView.setText(host.getFileName());
        fileFromView = (TextView) view.findViewById(R.id.file_from);
        video = host.getVideo();
        if (video != null) {
            fileFromView.setText(getContext().getString(R.string.player_reoprt_from, video.getUserName()));
            fileId = video.getFileId();
        }
        reportList = (RecyclerView) view.findViewById(R.id.reportList);
        reportList.setHasFixedSize(true);
        reportList.addOnItemTouchListener(new ReportItemTouchListener(this, reportList));
        // A grid with a span of 1 lays the items out as a single vertical column.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        reportList.addItemDecoration(new ReportPanel.GridSpacingDecoration(getResources().getDimensionPixelSize(R.dimen.player_report_decoration)));
        reportList.setLayoutManager(layoutManager);
        ReportAdapter reportAdapter = new ReportAdapter(ReportPanel.reports);
        reportList.setAdapter(reportAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
