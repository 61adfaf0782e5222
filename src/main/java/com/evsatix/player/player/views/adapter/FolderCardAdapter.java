/*
 * Displays folders as cards with a cover from the first video, the folder name and an item count,
 * and reports clicks, long presses and emptiness to a FolderCardListener. setFolders filters the
 * input into an adapter-owned list, sorts it with FolderSizeComparator, redraws, then tells the
 * listener whether anything is left. Per-card click listeners read that list back by position when
 * touched.
 */
package com.evsatix.player.player.views.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.player.base.database.model.entity.MediaItem;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.scan.entity.CacheVideoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FolderCardAdapter extends RecyclerView.Adapter<FolderCardAdapter.FolderCardHolder> {
    FolderCardListener listener;
    /**
     * Pixel size for 70 dp, computed once in the constructor and only exposed through getIconSize.
     */
    private int iconSize;
    /**
     * Created empty in the constructor and never replaced, so it is never null; only setFolders
     * and replaceFolder change its contents.
     */
    List<PlayFolder> folders;

    public interface FolderCardListener {
        void onFolderClick(PlayFolder folder);

        void onFolderLongClick(PlayFolder folder, int position);

        void onEmptyChanged(Boolean isEmpty);
    }


    public FolderCardAdapter() {
        iconSize = DensityUtil.dpToPx(70);
        folders = new ArrayList<>();
    }

    /**
     * A position at or past the end is ignored, but the whole list is still redrawn.
     */
    public void replaceFolder(int position, PlayFolder folder) {
        if (folders.size() > position)
            folders.set(position, folder);
        notifyDataSetChanged();
    }


    public PlayFolder getFolder(int position) {
        return folders.get(position);
    }

    public FolderCardListener getListener() {
        return listener;
    }

    public void setListener(FolderCardListener listener) {
        this.listener = listener;
    }

    @Override
    public FolderCardHolder onCreateViewHolder(ViewGroup parent, int i) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_playfolderlist, parent, false);
        return new FolderCardHolder(convertView);
    }

    @Override
    public void onBindViewHolder(FolderCardHolder holder, final int position) {
        holder.content.setOnClickListener(new FolderCardClickListener(this, position));

        holder.content.setOnLongClickListener(new FolderCardLongClickListener(this, position));

        // The cover comes from the first item's file path, which must be a CacheVideoEntity; with
        // no items the empty-folder icon is set directly, and the same icon is the placeholder
        // while Glide loads.
        List<MediaItem> items = folders.get(position).getAllItems();
        if (items != null && items.size() > 0) {
            Glide.with(holder.cover.getContext())
                    .load(((CacheVideoEntity) items.get(0)).getFilePath())
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .centerCrop()
                    .placeholder(R.drawable.icon_folderlist_empty)
                    .into(holder.cover);
        } else {
            holder.cover.setImageResource(R.drawable.icon_folderlist_empty);
        }

        holder.name.setText(folders.get(position).getName());

        // A null item list counts as zero in the count text.
        if (items != null) {
            holder.count.setText(String.format(holder.count.getContext().getString(R.string.folder_count), items.size()));
        } else {
            holder.count.setText(String.format(holder.count.getContext().getString(R.string.folder_count), 0));
        }

        // The last card hides its divider and every other card shows it, which also resets
        // recycled holders.
        if (position == getItemCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    /**
     * Returning the position as the view type gives every row its own type, so RecyclerView only
     * reuses a holder for the same position.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    public void setFolders(List<PlayFolder> folders) {
        this.folders.clear();

        if (folders != null) {
            for (PlayFolder folder : folders) {
                // Only folders whose kind equals 1101 are kept; e.g. five folders with none of
                // that kind leave the list empty and report true to onEmptyChanged.
                if (folder.getKind() == 1101) {
                    this.folders.add(folder);
                }
            }
        }

        // Sorting before notifyDataSetChanged means rows are first drawn in sorted order.
        sortFolders();

        notifyDataSetChanged();

        if (listener != null) {
            listener.onEmptyChanged(this.folders.size() == 0);
        }
    }

    /**
     * Sorts in place without notifying, so a caller that re-sorts outside setFolders must refresh
     * the adapter itself.
     */
    public void sortFolders() {
        if (folders != null && folders.size() > 0)
            Collections.sort(this.folders, new FolderSizeComparator(this));
    }

    class FolderCardHolder extends RecyclerView.ViewHolder {

        FrameLayout content;
        ImageView cover;
        TextView name;
        TextView count;
        View divider;

        public FolderCardHolder(View itemView) {
            super(itemView);

            content = (FrameLayout) itemView.findViewById(R.id.content_fl);
            cover = (ImageView) itemView.findViewById(R.id.cover_iv);
            name = (TextView) itemView.findViewById(R.id.foldername_tv);
            count = (TextView) itemView.findViewById(R.id.filecount_tv);
            divider = itemView.findViewById(R.id.line_v);
        }
    }

    public int getIconSize() {
        return iconSize;
    }
}
