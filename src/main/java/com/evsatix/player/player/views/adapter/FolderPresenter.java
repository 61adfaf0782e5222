/*
 * RecyclerView adapter that shows one list with two row kinds: folder rows first, then
 * single-video rows, both taken from the PlayFolder list given to updateData. updateData splits
 * the entries by kind, sorts folders so empty ones come first and sorts videos by file name, then
 * refreshes. A video row whose duration or file size is 0 starts a background lookup on the io
 * scheduler, and its result is observed on the main thread. Taps and long presses go through small
 * listener classes back to FolderListener and VideoListener, which look items up by the index
 * captured at bind time.
 */
package com.evsatix.player.player.views.adapter;

import android.media.MediaMetadataRetriever;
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
import com.evsatix.player.base.database.model.entity.MediaItem;
import com.evsatix.player.own.models.db.entity.PrivateScopeEntity;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.utils.DurationFormatter;
import com.evsatix.player.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FolderPresenter extends RecyclerView.Adapter {
    /**
     * Package-visible so FolderClickListener and FolderLongClickListener can read it at tap time;
     * it may be null.
     */
    FolderListener folderListener;
    VideoListener videoListener;

    private final int folderViewType = 2;
    private final int videoViewType = 3;

    /**
     * Holds entries of kind 1102. bindVideo casts the first item of each to PrivateScopeEntity, so
     * every entry needs at least one such item.
     */
    List<PlayFolder> videos = new ArrayList<>();
    /**
     * Holds entries of kind 1101, shown before all videos; adapter positions 0 to folders.size()-1
     * map straight onto this list.
     */
    List<PlayFolder> folders = new ArrayList<>();

    MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public void setFolderListener(FolderListener folderListener) {
        this.folderListener = folderListener;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    @Override
    public int getItemCount() {
        // Null lists count as empty, so the total is folders plus videos; for example, 3 folders
        // and 5 videos give 8 rows.
        int folderSize = folders != null ? folders.size() : 0;
        int videoSize = videos != null ? videos.size() : 0;
        return folderSize + videoSize;
    }

    @Override
    public int getItemViewType(int position) {
        // folders come first, videos follow them
        int folderSize = folders != null ? folders.size() : 0;
        // With 3 folders, positions 0 to 2 are folder rows and position 3 onward are video rows.
        if (position < folderSize) return folderViewType;
        return videoViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Folder rows use FolderNameViewHolder; every other type falls through to the video layout
        // with FolderViewHolder.
        if (viewType == folderViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_private_playfolderlist, parent, false);
            return new FolderNameViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_private_playvideolist, parent, false);
        return new FolderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int folderSize = folders != null ? folders.size() : 0;
        if (position < folderSize) {
            bindFolder((FolderNameViewHolder) holder, position);
        } else {
            // Video positions are shifted past the folders: with 3 folders, adapter position 5
            // binds videos index 2. That shifted index is what the video listeners capture.
            bindVideo((FolderViewHolder) holder, position - folderSize);
        }
    }

    /**
     * Position is an index into folders. Listeners are recreated on every bind, so a recycled row
     * reports its current folder.
     */
    private void bindFolder(FolderNameViewHolder holder, int position) {
        holder.content.setOnClickListener(new FolderClickListener(this , position));
        holder.content.setOnLongClickListener(new FolderLongClickListener(this , position));
        // getAllItems may return null, which is shown as a count of 0 rather than failing.
        List<MediaItem> videos = folders.get(position).getAllItems();

        holder.name.setText(folders.get(position).getName());

        if (videos != null) {
            holder.count.setText(String.format(holder.count.getContext().getString(R.string.folder_count), videos.size()));
        } else {
            holder.count.setText(String.format(holder.count.getContext().getString(R.string.folder_count), 0));
        }
    }

    private void bindVideo(FolderViewHolder holder, int position) {

        PrivateScopeEntity entity = (PrivateScopeEntity) videos.get(position).getItems().get(0);
        holder.content.setOnClickListener(new VideoClickListener(this ,position));
        holder.content.setOnLongClickListener(new VideoLongClickListener(this ,position));
        Glide.with(holder.cover.getContext())
                .load(entity.getPath())
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .dontAnimate()
                .centerCrop()
                .into(holder.cover);

        // Only a 0 duration starts a lookup, and every bind of such a row starts another one.
        // subscribeOn runs DurationLoader on the io scheduler, and observeOn hands the result to
        // DurationLabelSubscriber on the main thread, where views may be touched.
        if (entity.getDuration() == 0) {
            Observable.create(new DurationLoader(this, position))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DurationLabelSubscriber(this, holder, entity, position));
        }

        String name = ((PrivateScopeEntity) videos.get(position).getItems().get(0)).getFileName();
        holder.name.setText(name);
        holder.time.setText(TimeUtils.formatClock(entity.getPlayTime()) + " / " + TimeUtils.formatClock(entity.getDuration()));

        // File size follows the same pattern: only a 0 size starts FileSizeLoader on the io
        // scheduler, and meanwhile the size label below is filled with the current value.
        if (entity.getFileSize() == 0) {
            Observable.create(new FileSizeLoader(this, position))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SizeLabelSubscriber(this, holder, entity, position));
        }
        holder.length.setText(DurationFormatter.formatSize(entity.getFileSize()));

        holder.more.setOnClickListener(new FolderViewClickListener(this, holder, position));

    }

    /**
     * Replaces the first video entry whose first item has the same path as the given folder's
     * first item, compared ignoring case, then refreshes and stops. A null folder is ignored,
     * entries without items are skipped, and the given folder must have at least one item.
     */
    public void replaceFolder(PlayFolder folder) {
        if (folder == null) return;

        for (int i = 0; i < this.videos.size(); i++) {
            PlayFolder old = this.videos.get(i);
            List vitems = old.getItems();

            if (vitems == null || vitems.size() <= 0) continue;
            MediaItem v1 = (MediaItem)old.getItems().get(0);
            MediaItem v2 = (MediaItem)folder.getItems().get(0);

            if (v1.getPath().equalsIgnoreCase(v2.getPath())) {
                this.videos.set(i, folder);
                this.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Rebuilds both lists from data: kind 1101 entries become folders, kind 1102 entries become
     * videos, and any other kind is dropped. Null data clears both lists, and a single
     * notifyDataSetChanged at the end redraws everything.
     */
    public void updateData(List<PlayFolder> data) {

        this.folders.clear();
        if (data != null) {
            for (PlayFolder folder : data) {
                if (folder.getKind() == 1101) {
                    folders.add(folder);
                }
            }
            sortFolders();

        }

        this.videos.clear();
        if (data != null) {
            for (PlayFolder folder : data) {
                if (folder.getKind() == 1102) {
                    videos.add(folder);
                }
            }
            sortVideos();

        }

        notifyDataSetChanged();
    }

    /**
     * Selection sort, ascending by the first item's file name, using case-sensitive
     * String.compareTo. For example, "b.mp4", "A.mp4" and "a.mp4" become "A.mp4", "a.mp4",
     * "b.mp4", because uppercase letters sort first. Each pass swaps the smallest remaining name
     * into place, so entries with equal names may change order.
     */
    public void sortVideos() {
        if (videos.size() <= 1) return;

        for (int i = 0; i < videos.size() - 1; i++) {
            int min = i;

            for (int j = i + 1; j < videos.size(); j++) {
                String sortKey1 = sortKeyAt(min);
                String sortKey2 = sortKeyAt(j);

                if (sortKey1.compareTo(sortKey2) > 0) {
                    min = j;
                }
            }

            PlayFolder temp = videos.get(min);
            videos.set(min, videos.get(i));
            videos.set(i, temp);

        }
    }

    /**
     * Collections.sort is stable, and FolderSortComparator only separates empty from non-empty
     * folders, so [A with 3 items, B with 0, C with 2] becomes [B, A, C].
     */
    public void sortFolders() {
        if (folders != null && folders.size() > 0) {
            Collections.sort(folders, new FolderSortComparator(this));
        }
    }

    /**
     * Returns an empty string for an index past the end; the sort loops only pass indices inside
     * the list.
     */
    private String sortKeyAt(int pos) {
        if (videos != null && videos.size() > pos) {
            return ((PrivateScopeEntity) videos.get(pos).getItems().get(0)).getFileName();
        }
        return "";
    }

    public PlayFolder getFolder(int position) {
        if (position < folders.size()) {
            return folders.get(position);
        }

        return null;
    }

    /**
     * An out-of-range position leaves folders unchanged, but the adapter is refreshed either way.
     */
    public void setFolder(int position, PlayFolder folder) {

        if (folders.size() > position) {
            folders.set(position, folder);
        }

        notifyDataSetChanged();
    }

    public interface VideoListener {
        void onVideoClick(PlayFolder folder);

        /**
         * x, y, height and width describe an on-screen anchor; the long-press path in this adapter
         * passes all zeros.
         */
        void onVideoAction(PlayFolder folder, int position, int x, int y, int height,int width);

        void onSelectionChanged(Boolean edit);
    }

    public interface FolderListener {
        void onFolderClick(PlayFolder folder);

        void onFolderLongClick(PlayFolder folder, int position);

        void onSelectionChanged(Boolean edit);
    }

    class FolderNameViewHolder extends RecyclerView.ViewHolder {
        FrameLayout content;
        TextView name;
        TextView count;

        public FolderNameViewHolder(View itemView) {
            super(itemView);

            content = (FrameLayout)itemView.findViewById(R.id.content_fl);
            name = (TextView)itemView.findViewById(R.id.foldername_tv);
            count = (TextView)itemView.findViewById(R.id.filecount_tv);
        }
    }

    class FolderViewHolder extends RecyclerView.ViewHolder {
        FrameLayout content;
        ImageView cover;
        TextView name;
        TextView time;
        TextView length;
        ImageView more;


        public FolderViewHolder(View itemView) {
            super(itemView);
            content = (FrameLayout)itemView.findViewById(R.id.content_fl);
            cover = (ImageView)itemView.findViewById(R.id.cover_iv);
            name = (TextView)itemView.findViewById(R.id.name_tv);
            time = (TextView)itemView.findViewById(R.id.time_tv);
            length = (TextView)itemView.findViewById(R.id.length_tv);
            more = (ImageView)itemView.findViewById(R.id.more_iv);
        }
    }
}
