/*
 * Drives a two-column grid whose first cell is for creating a new folder and whose other cells
 * show PlayFolder entries. setFolders keeps only folders of kind 1101, moves empty ones to the
 * front through FolderCountComparator, refreshes the grid and tells the listener whether the list
 * is empty. Binding maps grid position p to folders index p minus one. It attaches touch, click
 * and long-click listener objects that receive this adapter and, for folder cells, that folders
 * index. replaceFolder, getFolder and the listener index all use folders indexes, not grid
 * positions.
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
import com.evsatix.player.base2.ScrollListener;
import com.evsatix.player.own.models.db.entity.PrivateScopeEntity;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FolderGridAdapter extends RecyclerView.Adapter {

    /**
     * Holds only folders that passed the kind filter in setFolders; grid position p shows
     * folders.get(p - 1).
     */
    List<PlayFolder> folders = new ArrayList<>();
    FolderGridListener listener;
    ScrollListener touchHandler;

    public interface FolderGridListener {
        void onNewFolderClick();

        void onFolderClick(PlayFolder folder);

        void onFolderLongClick(PlayFolder folder, int position);

        void onEmptyChanged(Boolean empty);
    }

    // first cell is the "new folder" entry
    @Override
    public int getItemCount() {
        return folders.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 always gets the new-folder layout; every other position is a folder cell.
        return position == 0 ? firstViewType : folderViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == firstViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_privateplayfolderlist_first, parent, false);
            return new NewFolderHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_privateplayfolderlist, parent, false);
            return new FolderViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        if (holder1 instanceof NewFolderHolder) {
            NewFolderHolder holder = (NewFolderHolder) holder1;
            holder.contentLayout.getLayoutParams().height = itemSize;
            holder.contentLayout.setOnTouchListener(new FolderTouchListener(this));
            holder.contentLayout.setOnClickListener(new NewFolderClickListener(this));
        } else {
            FolderViewHolder holder = (FolderViewHolder) holder1;
            // Shift past the new-folder cell: grid position 3 becomes folders index 2, and that
            // shifted index is what the listeners below receive.
            position = position - 1;
            holder.contentLayout.getLayoutParams().height = itemSize;
            holder.nameView.setText(folders.get(position).getName());
            holder.noneNameView.setText(folders.get(position).getName());
            List items = folders.get(position).getAllItems();
            // A null or empty item list shows the placeholder layout, which carries its own copy
            // of the name; otherwise the first item's path supplies the cover image.
            if (items == null || items.size() == 0) {
                holder.noneLayout.setVisibility(View.VISIBLE);
            } else {
                holder.noneLayout.setVisibility(View.GONE);
                PrivateScopeEntity item = (PrivateScopeEntity) items.get(0);
                String cover = item.getPath();
                Glide.with(holder.coverView.getContext()).load(cover).diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .dontAnimate().centerCrop().into(holder.coverView);
                // The count text is the item total followed by the filecount string, so a folder
                // with 5 items shows "5" plus that string.
                holder.countView.setText(items.size() + holder.countView.getContext().getString(R.string.filecount));
            }

            holder.contentLayout.setOnTouchListener(new FolderContentTouchListener(FolderGridAdapter.this));
            holder.contentLayout.setOnClickListener(new FolderClickListener(FolderGridAdapter.this, position));
            holder.contentLayout.setOnLongClickListener(new FolderLongClickListener(FolderGridAdapter.this, position));
        }
    }

    class NewFolderHolder extends RecyclerView.ViewHolder {
        FrameLayout contentLayout;

        public NewFolderHolder(View itemView) {
            super(itemView);
            contentLayout = (FrameLayout) itemView.findViewById(R.id.content_fl);
        }
    }

    class FolderViewHolder extends RecyclerView.ViewHolder {
        FrameLayout contentLayout;
        ImageView coverView;
        TextView countView;
        TextView nameView;

        FrameLayout noneLayout;
        TextView noneNameView;

        public FolderViewHolder(View itemView) {
            super(itemView);
            contentLayout = (FrameLayout) itemView.findViewById(R.id.content_fl);
            coverView = (ImageView) itemView.findViewById(R.id.cover_iv);
            countView = (TextView) itemView.findViewById(R.id.num_tv);
            nameView = (TextView) itemView.findViewById(R.id.name_tv);
            noneLayout = (FrameLayout) itemView.findViewById(R.id.none_fl);
            noneNameView = (TextView) itemView.findViewById(R.id.none_name_tv);
        }
    }

    // two cells per row
    private int itemSize = (DensityUtil.getScreenWidth() - DensityUtil.dpToPx(1.3f)) / 2;
    private final int firstViewType = 1;
    private final int folderViewType = 2;

    /**
     * Takes a folders index, not a grid position; an index past the end is ignored, but the grid
     * is refreshed either way.
     */
    public void replaceFolder(int position, PlayFolder folder) {
        if (folders.size() > position) {
            folders.set(position, folder);
        }
        notifyDataSetChanged();
    }

    public ScrollListener getTouchHandler() {
        return touchHandler;
    }

    public void setTouchHandler(ScrollListener touchHandler) {
        this.touchHandler = touchHandler;
    }

    /**
     * Takes a folders index, so a grid position must be reduced by one first.
     */
    public PlayFolder getFolder(int index) {
        return folders.get(index);
    }

    public FolderGridListener getListener() {
        return listener;
    }

    public void setListener(FolderGridListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds the list from scratch, keeping only folders whose kind is 1101; a null list leaves
     * just the new-folder cell. The sort runs before notifyDataSetChanged, so the first draw
     * already has empty folders first.
     */
    public void setFolders(List<PlayFolder> list) {
        this.folders.clear();
        if (list != null) {
            for (PlayFolder folder : list) {
                if (folder.getKind() == 1101) {
                    this.folders.add(folder);
                }
            }
        }
        sortFolders();
        notifyDataSetChanged();
        // The emptiness flag counts folders only, so it is true even though the new-folder cell is
        // still shown.
        if (listener != null) {
            listener.onEmptyChanged(folders.size() == 0);
        }
    }

    public void sortFolders() {
        // Skips sorting an empty list; the comparator puts folders with no items ahead of the rest
        // and otherwise keeps their relative order.
        if (folders != null && folders.size() > 0) {
            Collections.sort(folders, new FolderCountComparator(this));
        }
    }
}
