/*
 * A RecyclerView adapter with one text row per ReportBean, showing the report's description.
 * onCreateViewHolder inflates the same layout for every view type, and onBindViewHolder fills that
 * layout by position from the list passed in.
 */
package com.evsatix.player.player.util;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.player.bean.ReportBean;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter{
    List<ReportBean> reports;
    boolean checkable = false;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createReportHolder is the only source of holders.
        this.bindReport((ReportViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createReportHolder(parent, viewType);
    }

    public static class ReportViewHolder extends RecyclerView.ViewHolder{
        public TextView descText ;
        public ReportViewHolder(View itemView) {
            super(itemView);
            descText = (TextView)itemView.findViewById(R.id.report_item);
        }
    }

    public ReportAdapter(List<ReportBean> reports){
        this.reports = reports;
    }

    public void setCheckable(boolean bool) {
        this.checkable = bool;
    }

    public void bindReport(ReportViewHolder vh,int position){
        vh.descText.setText(this.reports.get(position).getDescription());
        // The TextView's tag carries the report id next to the shown description.
        vh.descText.setTag(this.reports.get(position).getReportId());

    }

    public ReportViewHolder createReportHolder(ViewGroup parent, int viewType){
        // A null parent drops the layout params declared on the item's XML root, so the
        // LayoutManager supplies default ones.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_report_item,null);
        ReportViewHolder vh = new ReportViewHolder(rootView);
        return vh;
    }

    @Override
    public int getItemCount() {
        // The list is held by reference and must be non-null. Changes to it appear only after the
        // adapter is notified.
        return this.reports.size();
    }
}
