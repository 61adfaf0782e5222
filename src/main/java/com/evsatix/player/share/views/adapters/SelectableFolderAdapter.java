/*
 * Shows a mixed list of folder entries for sharing, where each folder's kind picks its row layout
 * through FolderTypeDelegate. Kind 1102 rows show one video with a thumbnail, a size and a
 * checkbox image, kind 1101 rows show a grid of up to four thumbnails, and kind 11003 rows show
 * only a name. Selection is stored on each PlayFolder, toggled by FolderSelectClickListener, set
 * in bulk by selectAll and checked by isAllSelected.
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
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.scan.entity.CacheVideoEntity;
import com.evsatix.player.utils.DurationFormatter;
import com.evsatix.player.widget.MsImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Folder list adapter whose video rows can be selected; folder and personal rows are not selectable.
 */
public class SelectableFolderAdapter extends BaseRecyclerAdapter {

    /**
     * Upper bound on the thumbnails taken for a folder grid row.
     */
    private final int previewCount = 4;
    /**
     * Read by FolderSelectClickListener; while it is null, selection changes are not reported.
     */
    FolderSelectionListener selectionListener;

    public SelectableFolderAdapter(Context context, List<PlayFolder> list) {
        super(com.evsatix.player.common.AppHelper.getContext(), list, new FolderTypeDelegate());
    }

    public void setSelectionListener(FolderSelectionListener listener) {
        this.selectionListener = listener;
    }

    @Override
    protected void convert(int i, ViewHolder viewHolder, Object o) {
        bindView(i, viewHolder, (PlayFolder) o);
    }

    /**
     * i is compared with the same kind values FolderTypeDelegate returns as view types, so each
     * branch fills the views of the layout chosen for that kind.
     */
    protected void bindView(final int i, ViewHolder viewHolder, final PlayFolder folder) {
        final PlayFolder playFolder = folder;

        if (i == 1102) {
            ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_share_video);

            // A video row shows only the first entry of its items, so such a folder must hold at
            // least one item.
            final CacheVideoEntity shareFile = (CacheVideoEntity) playFolder.getItems().get(0);

            final ImageView imageView2 = (ImageView) viewHolder.getView(R.id.cb_select);

            if (playFolder.isSelected()) {
                imageView2.setImageResource(R.drawable.download_image_sel);
            } else {
                imageView2.setImageResource(R.drawable.sendapp_image_unsel);
            }

            viewHolder.setText(R.id.tv_video_name, shareFile.getFileName());
            viewHolder.setText(R.id.tv_video_size, DurationFormatter.format(shareFile.getSize()));
            Glide.with(this.context)
                .load(shareFile.getPath())
                .placeholder(R.drawable.icon_img_none)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .centerCrop()
                .into(imageView);

            // The position is fixed when the row is bound, and the click listener later writes the
            // folder back at that index.
            final int position = viewHolder.getPosition();
            ((LinearLayout) viewHolder.getView(R.id.ll_content)).setOnClickListener(new FolderSelectClickListener(this, playFolder, position));
        } else if (i == 1101) {
            MsImageView nineGridImageView = (MsImageView) viewHolder.getView(R.id.ng_share_video);

            List<String> thumbnailUrls = getThumbnailUrls((List<CacheVideoEntity>) (List) playFolder.getAllItems());
            // With no thumbnails, the default background is shown and the grid gets null instead
            // of an empty list.
            viewHolder.setVisible(R.id.default_bg, thumbnailUrls.isEmpty());
            nineGridImageView.setImagesData(thumbnailUrls.isEmpty() ? null : thumbnailUrls);

            viewHolder.setText(R.id.tv_video_name, playFolder.getName());
        } else if (i == 11003) {
            viewHolder.setText(R.id.tv_video_name, playFolder.getName());
        }
    }

    /**
     * Takes the paths of at most previewCount files in list order. Six files give the first four
     * paths, three files give all three, and a null list gives an empty list.
     */
    public List<String> getThumbnailUrls(List<CacheVideoEntity> files) {
        List<String> urls = new ArrayList<>();
        if (files != null) {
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

    /**
     * Returns a new one-element list holding the empty-image drawable.
     */
    public List<Integer> getDefaultThumbs() {
        List<Integer> resourceIds = new ArrayList<>();
        resourceIds.add(R.drawable.icon_img_none);
        return resourceIds;
    }

    /**
     * Only kind 1102 rows take the requested state, and every other row is forced to unselected.
     * The same folder objects are gathered into a new list and passed to replaceAll; a null or
     * empty list leaves the adapter untouched.
     */
    public void selectAll(boolean select) {
        List<PlayFolder> folder=new ArrayList<>();
        if (this.datas != null && !this.datas.isEmpty()) {
            for (int i = 0; i < this.datas.size(); i++) {
                PlayFolder playFolder = (PlayFolder) this.datas.get(i);
                if (playFolder.getKind() == 1102) {
                    playFolder.setSelected(select);

                }
                else
                {
                    playFolder.setSelected(false);
                }

                folder.add(playFolder);
            }

            this.replaceAll(folder);
        }
    }

    /**
     * Returns false at the first row that is neither kind 11003 nor 1101 and is not selected, and
     * true otherwise, including for an empty list. For kinds [1101, 1102 selected, 1102
     * unselected], the third row gives false.
     */
    public boolean isAllSelected() {
        Iterator<PlayFolder> it = this.datas.iterator();

        while(true) {
            PlayFolder file;
            do {
                if(!it.hasNext()) {
                    return true;
                }

                file = (PlayFolder)it.next();
            } while(file.getKind() == 11003 || file.getKind() == 1101 || file.isSelected());

            return false;
        }
    }

    public List<PlayFolder> getFolders() {
        // The adapter's own list is returned, not a copy, so changing it changes the adapter's
        // data.
        List<PlayFolder> folders= datas;
        return folders;
    }

    public interface FolderSelectionListener {
        void onFolderSelected(boolean isSelected, PlayFolder entity);
    }
}
