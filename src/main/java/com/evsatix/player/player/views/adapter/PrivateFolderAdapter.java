/*
 * Backs a RecyclerView of private video folders, each shown through the first item of its list as
 * a PrivateScopeEntity. loadFolders filters and sorts the list, refreshes, and reports emptiness
 * to the listener. replaceFolder swaps in an updated folder that matches by first-item path.
 * Binding fills cover, name, time and size text and attaches listeners built with this adapter and
 * the row position. When duration or file size is zero, an Rx job runs on the io scheduler, and
 * its subscriber updates the same holder on the main thread.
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
import com.evsatix.player.own.models.db.entity.PrivateScopeEntity;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.utils.DurationFormatter;
import com.evsatix.player.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PrivateFolderAdapter extends RecyclerView.Adapter {

    /**
     * Package-visible so the helper listeners and subscribers can read it; every entry needs a
     * non-empty item list, since binding and sorting call get(0).
     */
    List<PlayFolder> folders = new ArrayList<>();
    PrivateFolderListener listener;
    ScrollListener  touchCallback;
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFolderHolder((PrivateFolderViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same layout and holder type, which keeps the
        // cast in onBindViewHolder valid.
        return createFolderHolder(parent, viewType);
    }

    public void replaceFolder(PlayFolder folder){
        // A null folder, or one whose path matches no existing first item, changes nothing: the
        // folder is never appended.
        if (folder != null){
            //查找是否已存在该文件夹
            for (int i=0;i<folders.size();i++){
                PlayFolder oldFolder = folders.get(i);
                if (oldFolder.getItems() != null && oldFolder.getItems().size() > 0){
                    MediaItem oldItem = (MediaItem) oldFolder.getItems().get(0);
                    MediaItem newItem = (MediaItem) folder.getItems().get(0);
                    // Paths match case-insensitively, so "/A/x.mp4" replaces "/a/X.mp4"; only the
                    // first match is replaced before the loop breaks.
                    if (oldItem.getPath().equalsIgnoreCase(newItem.getPath())){
                        folders.set(i, folder);
                        notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    public ScrollListener getTouchCallback() {
        return touchCallback;
    }

    public void setTouchCallback(ScrollListener touchCallback) {
        this.touchCallback = touchCallback;
    }

    public PrivateFolderListener getListener() {
        return listener;
    }

    public void setListener(PrivateFolderListener listener) {
        this.listener = listener;
    }

    public PrivateFolderViewHolder createFolderHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_private_playvideolist, parent, false);
        return new PrivateFolderViewHolder(view);
    }

    public void bindFolderHolder(PrivateFolderViewHolder viewHolder, int position){
        PrivateScopeEntity entity = (PrivateScopeEntity) folders.get(position).getItems().get(0);
        // Listeners are rebuilt on each bind so they carry the current position rather than one
        // from an earlier bind of this recycled holder.
        viewHolder.contentLayout.setOnTouchListener(new PrivateItemTouchListener(this));
        viewHolder.contentLayout.setOnClickListener(new PrivateItemClickListener(this, position));
        viewHolder.contentLayout.setOnLongClickListener(new PrivateItemLongClickListener(this, position));
        Glide.with(viewHolder.coverImage.getContext())
                .load(entity.getPath())
                .diskCacheStrategy(DiskCacheStrategy.RESULT).dontAnimate().centerCrop().into(viewHolder.coverImage);

        String path = ((PrivateScopeEntity)folders.get(position).getItems().get(0)).getFilePath();
        // The name is the text after the last "/": "/a/b.mp4" gives "b.mp4", and a path with no
        // slash gives index 0, so the whole path.
        viewHolder.nameText.setText(path.substring(path.lastIndexOf("/")+1));

        long duration = entity.getDuration();
        if (duration == 0){
            Observable.create(new DurationExtractor(this, position))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DurationLoadSubscriber(this, viewHolder, entity, position));
        }

        viewHolder.timeText.setText(TimeUtils.formatClock(entity.getPlayTime())+" / "+TimeUtils.formatClock(duration));

        if (entity.getFileSize() == 0){
            Observable.create(new FileSizeLoader3(this, position))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SizeLoadSubscriber(this, viewHolder, entity, position));
        }

        viewHolder.lengthText.setText(DurationFormatter.formatSize(entity.getFileSize()));

        viewHolder.moreButton.setOnClickListener(new PrivateItemMoreClickListener(this, position));
    }

    public void loadFolders(List<PlayFolder> fs){
        folders.clear();
        if (fs != null){
            for (PlayFolder folder : fs){
                // Only folders whose kind equals 1102 are kept; a null or fully filtered list
                // leaves the adapter empty.
                if (folder.getKind() == 1102){
                    folders.add(folder);
                }
            }
            // This tests the unfiltered size, but if one or no folder survives the filter,
            // folders.size()-1 is at most 0, so the sort loop does not run.
            if (fs.size()>1){
                // selection sort by file path
                for (int i=0;i<folders.size()-1;i++){
                    int m = i;
                    for (int j=i+1;j<folders.size();j++){
                        String s1 = getPathAt(m);
                        String s2 = getPathAt(j);
                        if (s1.compareTo(s2) > 0){
                            m = j;
                        }
                    }

                    PlayFolder folder = folders.get(m);
                    folders.set(m, folders.get(i));
                    folders.set(i, folder);
                }
            }
        }

        notifyDataSetChanged();

        // This fires after the refresh, with true when no folder survived, including when fs is
        // null.
        if (listener != null){
            listener.onEmptyChanged(folders.size() == 0);
        }
    }

    /**
     * Out-of-range indexes give "", but the sort only passes indexes below folders.size().
     */
    private String getPathAt(int m) {
        return folders != null && folders.size()>m ? ((PrivateScopeEntity)folders.get(m).getItems()
                .get(0)).getFilePath() : "";
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    /**
     * Each row's views are looked up once by id when the holder is created, then reused on every
     * bind.
     */
    class PrivateFolderViewHolder extends RecyclerView.ViewHolder{
        FrameLayout contentLayout;
        ImageView coverImage;
        TextView nameText;
        TextView timeText;
        TextView lengthText;
        ImageView moreButton;

        public PrivateFolderViewHolder(View itemView) {
            super(itemView);

            contentLayout = (FrameLayout)itemView.findViewById(R.id.content_fl);
            coverImage = (ImageView)itemView.findViewById(R.id.cover_iv);
            nameText = (TextView)itemView.findViewById(R.id.name_tv);
            timeText = (TextView)itemView.findViewById(R.id.time_tv);
            lengthText = (TextView)itemView.findViewById(R.id.length_tv);
            moreButton = (ImageView)itemView.findViewById(R.id.more_iv);
        }
    }

    public interface PrivateFolderListener{
        public void onFolderClick(PlayFolder folder);
        public void onFolderLongClick(PlayFolder folder, int pos);
        /**
         * loadFolders calls this after each reload.
         */
        public void onEmptyChanged(Boolean isEmpty);
    }
}
