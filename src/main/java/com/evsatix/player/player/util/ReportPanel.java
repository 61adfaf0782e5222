/*
 * Shows a report panel inside a given FrameLayout and keeps the list of report choices it offers.
 * loadReports asks a ReportModel for that list at most once while it is empty, and uses the static
 * loading flag to block repeat requests. show clears the container, inflates the report layout,
 * and fills a two-column grid with whatever the shared list holds at that moment. It also wires
 * the close, submit, key and item-touch listeners, each given this instance so it can reach
 * selectedReports, otherInput and videoId.
 */
package com.evsatix.player.player.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.bean.ReportBean;
import com.evsatix.player.player.models.impl.ReportModel;
import com.evsatix.player.utils.NetworkUtils;
import com.evsatix.player.widget.AlwaysMarqueeScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReportPanel {

     /**
      * Shared by every panel; show passes this list to the adapter, so an empty list gives an
      * empty grid.
      */
     public static List<ReportBean> reports = new ArrayList<>();
     /**
      * Set before a request starts so a second call cannot start another; nothing shown here
      * clears it.
      */
     public static boolean loading;

     HashMap<String, String> selectedReports;
     EditText otherInput;
     String videoId;

    public static void loadReports(){
        // For example, an empty list with loading false starts a request, while a list of 3 items
        // skips it.
        if (reports.size() <= 0 && !loading) {
            if (NetworkUtils.isAnyNetworkConnected(PlayerApplication.getInstance())){
                loading = true;
                new ReportModel().setListener(new ReportListCallback());
            }
        }
    }

    public void show(final Context context, String filename,final String videoId,final String from,final FrameLayout container){
        // The cast requires the container to sit in a RelativeLayout; zeroing its margins lets the
        // panel fill that space.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        container.setLayoutParams(params);
        // Clearing first stops the panel stacking on earlier views, since inflate with a root
        // attaches the layout into the container.
        container.removeAllViews();
        View reportView = View.inflate(context, R.layout.activity_player_report, container);
        this.videoId = videoId;
        ((TextView) reportView.findViewById(R.id.from)).setText(context.getString(R.string.player_reoprt_from, from));

        reportView.findViewById(R.id.return_r).setOnClickListener(new ReportCloseListener(this,context,container));
        reportView.findViewById(R.id.submit).setOnClickListener(new ReportSubmitListener(this,context,container));

        // Recreated on each show, so selections from an earlier showing are dropped.
        selectedReports = new HashMap<>(reports.size());
        RecyclerView reportsView = (RecyclerView) reportView.findViewById(R.id.reportList);
        reportsView.setHasFixedSize(true);
        reportsView.addOnItemTouchListener(new ReportSelectListener(this, reportsView));
        GridLayoutManager layoutManager = new GridLayoutManager(context,2);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        reportsView.addItemDecoration(new GridSpacingDecoration(context.getResources().getDimensionPixelSize(R.dimen.player_item_decoration)));
        reportsView.setLayoutManager(layoutManager);
        reportsView.setAdapter(new ReportAdapter(reports));
        ((AlwaysMarqueeScrollView)reportView.findViewById(R.id.file_name)).setText(filename);

        otherInput = (EditText) reportView.findViewById(R.id.ed_other);

        // Key events on the panel root go to ReportKeyListener, which gets the same context and
        // container as the close listener.
        reportView.setOnKeyListener(new ReportKeyListener(this,context,container));
        reportView.setVisibility(View.VISIBLE);
    }


    /**
     * Gives each item the same gap above and below and none at the sides, so two rows are twice
     * the gap apart; a gap of 8 px leaves 16 px between rows.
     */
    public static class GridSpacingDecoration extends RecyclerView.ItemDecoration{

        private int spacing;

        public GridSpacingDecoration(int spacing){
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = spacing;
            outRect.top = spacing;
        }
    }
}
