/*
 * Shows play entries in one recycler view: folder entries first, then single-video entries, each
 * kind with its own row layout and holder. updateData splits an incoming list into the two lists
 * by kind, sorts both and redraws. Every position below the folder count is a folder row; the
 * other positions index into the video list after subtracting that count. Row listeners read the
 * lists and the callbacks from this adapter when they fire. For video rows whose duration or size
 * is still zero, the value is loaded on an io thread and delivered on the main thread.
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
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.scan.entity.CacheVideoEntity;
import com.evsatix.player.utils.DurationFormatter;
import com.evsatix.player.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlayFolderAdapter2 extends RecyclerView.Adapter
{
    private final int folderViewType = 2;
    private final int videoViewType = 3;

    public interface FolderActionListener
    {
        void onFolderClick(com.evsatix.player.player.models.db.entity.PlayFolder item);

        void onFolderLongClick(com.evsatix.player.player.models.db.entity.PlayFolder item, int viewLocationX);

        void onToggle(Boolean isManage);
    }

    public interface VideoActionListener
    {
        void onVideoClick(PlayFolder item);

        void onVideoLongClick(PlayFolder item, int x, int y, int w, int cw, int ch);

        void onToggle(Boolean isManage);
    }

    /**
     * Package-visible so the row listener classes can read them. Either may be null, and those
     * listeners then do nothing.
     */
    FolderActionListener folderListener;
    VideoActionListener videoListener;

    /**
     * Each video entry is expected to hold a cache video entity as its first item. Binding,
     * sorting and replacing all read that first item.
     */
    List<com.evsatix.player.player.models.db.entity.PlayFolder> videos = new ArrayList<>();
    List<com.evsatix.player.player.models.db.entity.PlayFolder> folders = new ArrayList<>();
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public PlayFolderAdapter2()
    {

    }

    public void setFolderListener(FolderActionListener listener)
    {
        this.folderListener = listener;
    }

    public void setVideoListener(VideoActionListener listener)
    {
        this.videoListener = listener;
    }


    @Override
    public int getItemCount()
    {

        return (videos != null ? videos.size() : 0) + (folders != null ? folders.size() : 0);

    }

    @Override
    public int getItemViewType(int position)
    {
        // Example: with 3 folders, positions 0 to 2 are folder rows and positions 3 and up are
        // video rows.
        return position < (folders != null ? folders.size() : 0) ? folderViewType : videoViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return viewType == folderViewType ?
                new FolderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_playfolderlist, parent, false))
                : new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_playvideolist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (position < (folders != null ? folders.size() : 0))
        {
            bindFolder((FolderViewHolder) holder, position);
        }
        else
        {
            // Example: with 3 folders, position 4 binds video index 1.
            int p = position - (folders != null ? folders.size() : 0);
            bindVideo((VideoViewHolder) holder, p);
        }

    }

    private void bindFolder(FolderViewHolder holder, int position)
    {
        // The listeners capture this folder index and look the folder up again when they fire, so
        // they see the list as it is at that moment.
        holder.content.setOnClickListener(new FolderItemClickListener2(this, position));
        holder.content.setOnLongClickListener(new FolderItemLongClickListener(this, position));
        List<MediaItem> items = folders.get(position).getAllItems();
        holder.folderName.setText(folders.get(position).getName());
        // A folder with a null item list shows a count of zero, using the same format string.
        if (items != null)
        {
            holder.fileCount.setText(String.format(holder.fileCount.getContext().getString(R.string.folder_count), items.size()));
        }
        else
        {
            holder.fileCount.setText(String.format(holder.fileCount.getContext().getString(R.string.folder_count), 0));
        }
    }

    private void bindVideo(VideoViewHolder holder, int position)
    {
        PlayFolder item = videos.get(position);
        // Requires at least one item, with a cache video entity in first place. An empty item list
        // throws here.
        CacheVideoEntity entity = (CacheVideoEntity) item.getItems().get(0);
        holder.content.setOnClickListener(new VideoItemClickListener2(this, position));
        holder.content.setOnLongClickListener(new VideoItemLongClickListener(this, position));
        // The cover is loaded from the video file path. Glide caches the transformed result on
        // disk and skips the fade-in.
        Glide.with(holder.cover.getContext())
                .load(entity.getPath())
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .dontAnimate()
                .centerCrop()
                .into(holder.cover);

        // duration not known yet: read it in the background
        if (entity.getDuration() == 0)
        {
            // subscribeOn runs the loader on an io thread. observeOn delivers its value to the
            // label subscriber on the main thread, where views may be changed.
            Observable.create(new CacheDurationLoader(this, position))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CacheDurationLabelSubscriber(this, holder, entity, position));
        }

        String path = ((CacheVideoEntity) videos.get(position).getItems().get(0)).getPath();
        // Shows the part after the last slash, so /sdcard/a/movie.mp4 becomes movie.mp4. A path
        // with no slash is shown whole.
        holder.name.setText(path.substring(path.lastIndexOf("/") + 1));
        // Shows play position over duration, both read from the entity as it is now. A duration
        // that is still loading is printed as zero here.
        holder.time.setText(TimeUtils.formatClock(entity.getPlayTime()) + " / " + TimeUtils.formatClock(entity.getDuration()));
        if (entity.getSize() == 0)
        {
            Observable.create(new CacheSizeLoader(this, position))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CacheSizeLabelSubscriber(this, holder, entity, position));
        }
        holder.length.setText(DurationFormatter.format(entity.getSize()));
        holder.more.setOnClickListener(new VideoMoreClickListener(this, holder, position));
    }

    /**
     * Finds the video entry whose first item has the same path as the new folder's first item,
     * ignoring case. It swaps the new folder in at that index and redraws once. Only the first
     * match is replaced. A null folder, or no match, changes nothing. Entries with no items are
     * skipped, but the new folder must have at least one item.
     */
    public void replaceFolder(PlayFolder newFolder)
    {
        if (newFolder == null)
        {
            return;
        }
        for (int i = 0; i < videos.size(); i++)
        {
            PlayFolder playFolder = videos.get(i);
            List items = playFolder.getItems();
            if (items == null || items.size() <= 0)
            {
                continue;
            }

            MediaItem item = (MediaItem) playFolder.getItems().get(0);
            MediaItem newItem = (MediaItem) newFolder.getItems().get(0);
            if (item.getPath().equalsIgnoreCase(newItem.getPath()))
            {
                videos.set(i, newFolder);
                this.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Rebuilds both lists from one mixed list. Kind 1101 goes to folders and kind 1102 goes to
     * videos; other kinds are dropped. A null list clears both lists and still redraws.
     */
    public void updateData(List<com.evsatix.player.player.models.db.entity.PlayFolder> list)
    {

        folders.clear();
        if (list != null)
        {
            for (PlayFolder item : list)
            {
                if (item.getKind() == 1101)
                {
                    folders.add(item);
                }
            }
            sortFolders();
        }


        videos.clear();
        if (list != null)
        {
            for (PlayFolder item : list)
            {
                if (item.getKind() == 1102)
                {
                    videos.add(item);
                }
            }
            sortVideos();
        }
        notifyDataSetChanged();
    }

    /**
     * Selection sort, ascending by the first item's title: each pass finds the smallest title from
     * i onward and swaps it into place i. Example: titles b, a, c become a, b, c after pass 0, and
     * pass 1 finds nothing smaller. A list with zero or one entry is left alone.
     */
    public void sortVideos()
    {
        if (videos.size() > 1)
        {
            for (int i = 0; i < videos.size() - 1; i++)
            {
                int k = i;
                for (int j = i + 1; j < videos.size(); j++)
                {
                    if (sortKeyAt(k).compareTo(sortKeyAt(j)) > 0)
                    {
                        k = j;
                    }
                }
                PlayFolder tmp = videos.get(k);
                videos.set(k, videos.get(i));
                videos.set(i, tmp);
            }
        }
    }

    public void sortFolders()
    {
        if (folders != null && folders.size() > 0)
        {
            // Collections.sort is stable, so folders the comparator treats as equal keep their
            // order from the incoming list.
            Collections.sort(folders, new FolderOrderComparator(this));
        }
    }

    /**
     * An index past the end yields an empty title instead of throwing. sortVideos only passes
     * indices that are in range.
     */
    private String sortKeyAt(int k)
    {
        return videos != null && videos.size() > k ? ((CacheVideoEntity) videos.get(k).getItems().get(0)).getTitle() : "";
    }

    public com.evsatix.player.player.models.db.entity.PlayFolder getFolder(int position)
    {
        // A position at or past the folder count returns null instead of throwing.
        return position < folders.size() ? folders.get(position) : null;
    }

    public void setFolder(int position, com.evsatix.player.player.models.db.entity.PlayFolder folder)
    {
        // An out-of-range position changes nothing, but the adapter is redrawn either way.
        if (folders.size() > position)
        {
            folders.set(position, folder);
        }
        this.notifyDataSetChanged();
    }

    class FolderViewHolder extends RecyclerView.ViewHolder
    {
        FrameLayout content;
        TextView folderName;
        TextView fileCount;

        public FolderViewHolder(View itemView)
        {
            super(itemView);
            content = (FrameLayout) itemView.findViewById(R.id.content_fl);
            folderName = (TextView) itemView.findViewById(R.id.foldername_tv);
            fileCount = (TextView) itemView.findViewById(R.id.filecount_tv);

        }
    }

    class VideoViewHolder extends RecyclerView.ViewHolder
    {
        FrameLayout content;
        ImageView cover;
        TextView name;
        TextView time;
        TextView length;
        ImageView more;

        public VideoViewHolder(View itemView)
        {
            super(itemView);
            content = (FrameLayout) itemView.findViewById(R.id.content_fl);
            cover = (ImageView) itemView.findViewById(R.id.cover_iv);
            name = (TextView) itemView.findViewById(R.id.name_tv);
            time = (TextView) itemView.findViewById(R.id.time_tv);
            length = (TextView) itemView.findViewById(R.id.length_tv);
            more = (ImageView) itemView.findViewById(R.id.more_iv);
        }
    }


}
