/*
 * Lists folder names in plain rows and reports a tapped row's position through FolderListListener.
 * The adapter keeps its own copy of the folders, filled by setFolders, and each bound row gets a
 * FolderItemClickListener holding its position.
 */
package com.evsatix.player.player.views.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.ArrayList;
import java.util.List;

public class FolderListAdapter extends RecyclerView.Adapter<FolderListAdapter.FolderHolder> {

    private List<PlayFolder> folders = new ArrayList<>();
    FolderListListener listener;

    public interface FolderListListener {
        void onFolderClick(int position);
    }

    public PlayFolder getFolder(int position) {
        return folders.get(position);
    }

    public FolderListListener getListener() {
        return listener;
    }

    public void setListener(FolderListListener listener) {
        this.listener = listener;
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root layout parameters from the item layout, so
        // RecyclerView gives the row its default parameters.
        return new FolderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_play_folder_item, null));
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, int position) {
        holder.content.setOnClickListener(new FolderItemClickListener(this, position));
        holder.name.setText(folders.get(position).getName());
        // The divider's parent must be a FrameLayout for this cast; the last row's divider spans
        // the full width, others are inset 20 dp on each side, and setting both cases resets
        // recycled rows.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.divider.getLayoutParams();
        if (position == folders.size() - 1) {
            params.setMargins(0, 0, 0, 0);
        } else {
            params.setMargins(DensityUtil.dpToPx(20), 0, DensityUtil.dpToPx(20), 0);
        }
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    /**
     * Copies the given folders into the adapter's list, so later changes to the caller's list are
     * not seen; null yields an empty list.
     */
    public void setFolders(List<PlayFolder> folders) {
        this.folders.clear();
        if (folders != null) {
            this.folders.addAll(folders);
        }
        notifyDataSetChanged();
    }

    class FolderHolder extends RecyclerView.ViewHolder {

        FrameLayout content;
        TextView name;
        View divider;

        public FolderHolder(View itemView) {
            super(itemView);
            content = (FrameLayout) itemView.findViewById(R.id.content_fl);
            name = (TextView) itemView.findViewById(R.id.tv_folder_name);
            divider = itemView.findViewById(R.id.line);
        }
    }

}
