/*
 * Lists video folders in a RecyclerView, one row per PlayFolder of kind 1102. Each row shows the
 * folder's first item as a video with a cover, file name, play position over duration, and size.
 * setFolders filters and sorts folders by that first item's path, and updateFolder swaps in a
 * refreshed folder by matching paths. When a bound item still has a zero duration or size, an
 * RxJava chain runs DurationLoader2 or FileSizeLoader2 on the io scheduler to fill the value into
 * the item, delivering the result on the main thread. Taps, long presses, touches and the more
 * button go through listener classes that read this adapter's fields.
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
import com.evsatix.player.base2.ScrollListener;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.scan.entity.CacheVideoEntity;
import com.evsatix.player.utils.DurationFormatter;
import com.evsatix.player.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoFolderAdapter extends RecyclerView.Adapter {

    /**
     * Binding and sorting read getItems().get(0) of every folder here and cast it to
     * CacheVideoEntity, so each folder needs at least one item of that type.
     */
    List<PlayFolder> folders = new ArrayList<>();
    FolderListener listener;
    ScrollListener touchHandler;

    public interface FolderListener {
        void onFolderClick(PlayFolder folder);

        void onFolderLongClick(PlayFolder folder, int position, int x, int y, int height, int width);

        void onEmptyChanged(Boolean empty);
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVideoViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindVideoHolder((VideoViewHolder) holder, position);
    }

    /**
     * One retriever is shared by every DurationLoader2 this adapter starts; each load sets its
     * data source before reading.
     */
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public VideoViewHolder createVideoViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_playvideolist, parent, false);
        return new VideoViewHolder(view);
    }

    /**
     * Replaces the first row whose first item path equals the given folder's first item path,
     * ignoring case, then refreshes the list. Rows with no items are skipped, no match leaves the
     * list unchanged, and the given folder must itself have a first item.
     */
    public void updateFolder(PlayFolder folder) {
        if (folder != null) {
            for (int i = 0; i < folders.size(); i++) {
                PlayFolder f = folders.get(i);
                List items = f.getItems();
                if (items != null && items.size() > 0) {
                    MediaItem item1 = (MediaItem) folders.get(i).getItems().get(0);
                    MediaItem item2 = (MediaItem) folder.getItems().get(0);
                    if (item1.getPath().equalsIgnoreCase(item2.getPath())) {
                        folders.set(i, folder);
                        notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    public void bindVideoHolder(VideoViewHolder holder, int position) {
        PlayFolder folder = folders.get(position);
        CacheVideoEntity item = (CacheVideoEntity) folder.getItems().get(0);

        // New listener objects are attached on every bind, so a recycled view always carries the
        // position it now shows.
        holder.contentLayout.setOnTouchListener(new ItemTouchListener(this));
        holder.contentLayout.setOnClickListener(new ItemClickListener(this, position));
        holder.contentLayout.setOnLongClickListener(new ItemLongClickListener(this, position));

        Glide.with(holder.coverView.getContext()).load(item.getPath()).diskCacheStrategy(DiskCacheStrategy.RESULT)
                .dontAnimate().centerCrop().into(holder.coverView);

        long duration = item.getDuration();
        // A zero duration starts a background load whose result reaches DurationSubscriber later
        // on the main thread, so this bind still shows 0 as the duration.
        if (duration == 0) {
            Observable.create(new DurationLoader2(this, position))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DurationSubscriber(VideoFolderAdapter.this, holder, item, position));
        }

        String name = ((CacheVideoEntity) folders.get(position).getItems().get(0)).getPath();
        // Keeps the text after the last slash: "/sdcard/Movies/a.mp4" gives "a.mp4", while a path
        // with no slash gives lastIndexOf -1, so the whole path is kept.
        name = name.substring(name.lastIndexOf("/") + 1);
        holder.nameView.setText(name);

        long playTime = item.getPlayTime();
        holder.timeView.setText(TimeUtils.formatClock(playTime) + " / " + TimeUtils.formatClock(item.getDuration()));

        long fileSize = item.getSize();
        // Size works like duration: a zero size starts FileSizeLoader2 on the io scheduler, and
        // SizeSubscriber receives the result on the main thread.
        if (fileSize == 0) {
            Observable.create(new FileSizeLoader2(this, position))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SizeSubscriber(VideoFolderAdapter.this, holder, item, position));
        }

        holder.lengthView.setText(DurationFormatter.format(item.getSize()));

        holder.moreView.setOnClickListener(new MoreClickListener(VideoFolderAdapter.this, holder, position));
    }

    /**
     * Rebuilds the list, keeping only kind 1102 folders, then sorts, refreshes and reports
     * emptiness; a null list just clears the rows.
     */
    public void setFolders(List<PlayFolder> list) {
        this.folders.clear();
        if (list != null) {
            for (PlayFolder folder : list) {
                if (folder.getKind() == 1102) {
                    this.folders.add(folder);
                }
            }
            // selection sort by folder path
            if (folders.size() > 1) {
                // Each pass finds the smallest remaining path by String.compareTo, which is
                // case-sensitive, and swaps it into slot i. For "/b/x", "/a/y", "/A/z" the result
                // is "/A/z", "/a/y", "/b/x", because uppercase letters sort before lowercase ones.
                for (int i = 0; i < (folders.size() - 1); i++) {
                    int index = i;
                    for (int j = (i + 1); j < folders.size(); j++) {
                        String path1 = getFolderPath(index);
                        String path2 = getFolderPath(j);
                        if (path1.compareTo(path2) > 0) {
                            index = j;
                        }
                    }
                    PlayFolder folder = folders.get(index);
                    folders.set(index, folders.get(i));
                    folders.set(i, folder);
                }
            }
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onEmptyChanged(folders.size() == 0);
        }
    }

    /**
     * Returns the first item's path for a folders index, or an empty string for an index past the
     * end.
     */
    private String getFolderPath(int index) {
        if (folders != null && folders.size() > index) {
            PlayFolder folder = folders.get(index);
            CacheVideoEntity item = (CacheVideoEntity) folder.getItems().get(0);
            return item.getPath();
        }
        return "";
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        FrameLayout contentLayout;
        ImageView coverView;
        TextView nameView;
        TextView timeView;
        TextView lengthView;
        ImageView moreView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            contentLayout = (FrameLayout) itemView.findViewById(R.id.content_fl);
            coverView = (ImageView) itemView.findViewById(R.id.cover_iv);
            nameView = (TextView) itemView.findViewById(R.id.name_tv);
            timeView = (TextView) itemView.findViewById(R.id.time_tv);
            lengthView = (TextView) itemView.findViewById(R.id.length_tv);
            moreView = (ImageView) itemView.findViewById(R.id.more_iv);
        }
    }

    public ScrollListener getTouchHandler() {
        return touchHandler;
    }

    public void setTouchHandler(ScrollListener touchHandler) {
        this.touchHandler = touchHandler;
    }

    public FolderListener getListener() {
        return listener;
    }

    public void setListener(FolderListener listener) {
        this.listener = listener;
    }
}
