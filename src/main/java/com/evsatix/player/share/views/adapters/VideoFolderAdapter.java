/*
 * Feeds a RecyclerView of PlayFolder rows of three kinds, 1101 folder, 1102 single video and 11003
 * personal, with each kind bound to its own layout through VideoFolderTypeDelegate. Only kind 1102
 * rows take part in selection. Their state lives both in each PlayFolder's selected flag and in
 * the shared selectedFiles list, which VideoItemClickListener and selectAll keep in step and
 * report through SelectionCountListener. Folder rows show up to four thumbnails and forward clicks
 * to ItemClickListener. The selectedFiles list is held by reference, so the caller's list sees
 * every change.
 */
package com.evsatix.player.share.views.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evsatix.common.adapter.recycler.BaseRecyclerAdapter;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.player.bean.IShareFile;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.scan.entity.CacheVideoEntity;
import com.evsatix.player.utils.DurationFormatter;
import com.evsatix.player.widget.MsImageView;
import com.evsatix.player.widget.groupimageview.SimpleResourceAdapter;
import com.evsatix.player.widget.groupimageview.SimpleStringAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Adapter for the share video list: folder, video and personal rows, with selection of video rows.
 */
public class VideoFolderAdapter extends BaseRecyclerAdapter {

    /**
     * Cap on the thumbnails shown in a folder row's image grid.
     */
    private final int previewCount = 4;
    /**
     * Mutated directly by VideoItemClickListener as well as by this class. Entries are expected to
     * be PlayFolder objects, because isSameFolder casts them.
     */
    ArrayList<IShareFile> selectedFiles;
    SelectionCountListener selectionCountListener;
    ItemClickListener itemClickListener;

    public VideoFolderAdapter(Context context, List<PlayFolder> list, ArrayList<IShareFile> selectedFiles) {
        // The base adapter receives AppHelper's context, not the context argument, and that
        // context is the one Glide binds to during binding.
        super(com.evsatix.player.common.AppHelper.getContext(), list, new VideoFolderTypeDelegate());
        // A null list is replaced with an empty one, so later contains and add calls need no null
        // checks.
        if (selectedFiles == null) {
            selectedFiles = new ArrayList<>();
        }
        this.selectedFiles = selectedFiles;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    protected void convert(int i, ViewHolder viewHolder, Object o) {
        bindView(i, viewHolder, (PlayFolder) o);
    }

    /**
     * i is compared against the kind values that VideoFolderTypeDelegate maps to layouts; a value
     * matching none of them binds nothing.
     */
    protected void bindView(final int i, ViewHolder viewHolder, final PlayFolder folder) {
        final PlayFolder playFolder = folder;

        if (i == 1102) {
            ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_share_video);

            // Video rows must hold at least one item, and the first must be a CacheVideoEntity, or
            // this line throws.
            final CacheVideoEntity shareFile = (CacheVideoEntity) playFolder.getItems().get(0);

            final ImageView imageView2 = (ImageView) viewHolder.getView(R.id.cb_select);

            // A row counts as selected if its flag is set, if it is in selectedFiles, or if any
            // selected entry has the same share-file path. The flag is then rewritten to match, so
            // the next click toggles from what is shown.
            if(!playFolder.isSelected() && !selectedFiles.contains(playFolder) &&!isSameFolder(selectedFiles,playFolder)){
                imageView2.setImageResource(R.drawable.sendapp_image_unsel);
                playFolder.setSelected(false);
            }else{
                imageView2.setImageResource(R.drawable.sendapp_image_sel);
                playFolder.setSelected( true);
            }

            viewHolder.setText(R.id.tv_video_name, shareFile.getFileName());
            viewHolder.setText(R.id.tv_video_size, DurationFormatter.format(shareFile.getSize()));
            Glide.with(this.context)
                .load(shareFile.getPath())
                .placeholder(R.drawable.icon_img_none)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .centerCrop()
                .into(imageView);

            // The position is captured at bind time and later passed to adapter.set by the click
            // listener.
            final int position = viewHolder.getPosition();
            ((LinearLayout) viewHolder.getView(R.id.ll_content)).setOnClickListener(new VideoItemClickListener(this, playFolder, position));
        } else if (i == 1101) {
            MsImageView nineGridImageView = (MsImageView) viewHolder.getView(R.id.ng_share_video);

            // The raw-list cast lets getAllItems be read as CacheVideoEntity entries so their
            // paths can be collected.
            List<String> thumbnailUrls = getThumbnailUrls((List<CacheVideoEntity>) (List) playFolder.getAllItems());
            // With no thumbnails the default background is shown, and the grid receives null
            // instead of an empty list.
            viewHolder.setVisible(R.id.default_bg, thumbnailUrls.isEmpty());
            nineGridImageView.setImagesData(thumbnailUrls.isEmpty() ? null : thumbnailUrls);

            viewHolder.setText(R.id.tv_video_name, playFolder.getName());

            ((LinearLayout) viewHolder.getView(R.id.ll_content)).setOnClickListener(new FolderClickListener(this, playFolder));
        } else if (i == 11003) {
            viewHolder.setText(R.id.tv_video_name, playFolder.getName());
        }
    }

    public List<String> getThumbnailUrls(List<CacheVideoEntity> files) {
        List<String> urls = new ArrayList<>();
        if (files != null) {
            // Takes only the first previewCount paths when there are more. For example, 6 files
            // give paths 0 to 3, 3 files give all 3, and null gives an empty list.
            if (files.size() > previewCount) {
                for (int i = 0; i < previewCount; i++) {
                    urls.add(files.get(i).getPath());
                }
            } else {
                for (CacheVideoEntity file : files) {
                    urls.add(file.getPath());
                }
            }
        }
        return urls;
    }

    public List<Integer> getDefaultThumbs() {
        List<Integer> resourceIds = new ArrayList<>();
        resourceIds.add(R.drawable.icon_img_none);
        return resourceIds;
    }

    public void selectAll(boolean select) {
        // With missing or empty data the method returns before the count listener is called.
        if(datas==null||datas.isEmpty())
            return;
        List<PlayFolder> folder=new ArrayList<>();
        if (datas != null&&!datas.isEmpty()) {
            for (int i = 0; i < datas.size(); i++) {
                PlayFolder playFolder = (PlayFolder) datas.get(i);
                // Only video rows are selected; every other kind is forced to unselected. The
                // contains checks keep selectedFiles free of duplicates.
                if (playFolder.getKind() == 1102) {
                   playFolder.setSelected(select);
                    if (select) {
                        if (!selectedFiles.contains(playFolder)) {
                            selectedFiles.add(playFolder);
                        }
                    } else if (selectedFiles.contains(playFolder)) {
                        selectedFiles.remove(playFolder);
                    }
                }
                else
                {
                    playFolder.setSelected(false);
                }

                folder.add(playFolder);
            }

            // The same rows, with their flags changed, are handed back to the base adapter through
            // replaceAll.
            this.replaceAll(folder);
        }
        if(selectionCountListener!=null)
        {
            selectionCountListener.onSelectionCountChanged(selectedFiles.size());
        }
    }

    public void setSelectionCountListener(SelectionCountListener listener) {
        this.selectionCountListener = listener;
    }

    public List<PlayFolder> getFolders() {
        // Returns the adapter's own data list rather than a copy, so edits to it change the
        // displayed rows.
        List<PlayFolder> folders= datas;
        return folders;
    }

    public ArrayList<IShareFile> getSelectedFiles() {
        return this.selectedFiles;
    }

    /**
     * Null is swapped for an empty list, as in the constructor.
     */
    public void setSelectedFiles(ArrayList<IShareFile> selectedFiles) {
        if (selectedFiles == null) {
            selectedFiles = new ArrayList<>();
        }
        this.selectedFiles = selectedFiles;
    }

    public int getSelectedCount() {
        return this.selectedFiles == null ? 0 : this.selectedFiles.size();
    }

    public Boolean areAllSelected() {
        if (datas == null || datas.isEmpty()) {
            return false;
        }

        Iterator<PlayFolder> iterator = datas.iterator();
        while (iterator.hasNext()) {
            PlayFolder playFolder = (PlayFolder) iterator.next();
            // Folder and personal rows are skipped, so a list holding only those kinds returns
            // true. For example, rows [1101, 1102 selected, 1102 unselected] return false at the
            // third row.
            if (playFolder.getKind() != 11003 && playFolder.getKind() != 1101 && !playFolder.isSelected() && !this.selectedFiles.contains(playFolder)) {
                return false;
            }
        }
        return true;
    }

    //判断已选列表中是否包含路径相同的文件
    public Boolean isSameFolder(ArrayList<IShareFile> selectedFiles, IShareFile shareFile)
    {
        Boolean b= false;
        // Returns false when the candidate has no path or no share file. Both the candidate and
        // every selected entry are cast to PlayFolder.
        if(selectedFiles==null||shareFile==null||shareFile.getPath()==null||((PlayFolder) shareFile).getShareFile()==null)
        {
            return  false;
        }

        for (IShareFile sharefile1: selectedFiles)
        {
            // Selected entries without a share file are skipped rather than compared.
            if(((PlayFolder) sharefile1).getShareFile()==null)
                continue;
            String s1=((PlayFolder) sharefile1).getShareFile().getPath();
            String s2=((PlayFolder) shareFile).getShareFile().getPath();
            // Stops at the first selected entry whose share-file path equals the candidate's.
            if(s1.equals(s2))
            {
                b=true;
                break;
            }
        }

        return  b;

    }

    /**
     * Receives folder rows (kind 1101) clicked through FolderClickListener.
     */
    public interface ItemClickListener {
        void onItemClick(PlayFolder entity);
    }

    /**
     * Receives the new size of selectedFiles after each toggle or selectAll.
     */
    public interface SelectionCountListener {
        void onSelectionCountChanged(int count);
    }
}
