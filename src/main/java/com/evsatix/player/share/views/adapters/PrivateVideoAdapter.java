/*
 * Shows private videos and folders in one list, choosing the row layout by each PlayFolder's kind
 * through PrivateVideoTypeSupport. Selection is kept in two places: the item's own flag and the
 * selectedFiles list, which the constructor may take from the caller. Clicks on video rows go to
 * PrivateVideoClickListener, which updates both places and the icon. setAllSelected also updates
 * both places and then reports the new count to the optional listener.
 */
package com.evsatix.player.share.views.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evsatix.common.adapter.recycler.BaseRecyclerAdapter;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.player.bean.IShareFile;
import com.evsatix.player.own.models.db.entity.PrivateScopeEntity;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.utils.DurationFormatter;
import com.evsatix.player.widget.MsImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PrivateVideoAdapter extends BaseRecyclerAdapter<PlayFolder> {

    /**
     * Told the new size of selectedFiles after a click or a select-all.
     */
    OnSelectedCountChangedListener listener;
    /**
     * Holds the chosen videos, which are PlayFolder objects themselves; PrivateVideoClickListener
     * adds to and removes from this list directly.
     */
    ArrayList<IShareFile> selectedFiles;
    /**
     * Caps how many image paths a folder row shows in its preview.
     */
    private final int maxPreviewCount = 4;

    public interface OnSelectedCountChangedListener {
        void onSelectedCountChanged(int selected);
    }

    /**
     * A caller-supplied list is kept as-is, so selection changes made here show up in the caller's
     * list; a null list gets replaced with an empty one.
     */
    public PrivateVideoAdapter(Context context, List<PlayFolder> datas, ArrayList<IShareFile> origin) {
        super(context, datas, new PrivateVideoTypeSupport());
        selectedFiles = origin == null ? new ArrayList<>() : origin;
    }

    @Override
    protected void convert(int viewType, ViewHolder holder, PlayFolder o) {
        // 1102: single video item, 1101: folder
        if (viewType == 1102) {
            ImageView coverImage = (ImageView) holder.findViewById(R.id.iv_share_video);
            // A video row takes its name, size and cover from its first item, which must be a
            // PrivateScopeEntity.
            PrivateScopeEntity entity = (PrivateScopeEntity) o.getItems().get(0);
            ImageView selectView = (ImageView) holder.findViewById(R.id.cb_select);
            if (o.isSelected()) {
                selectView.setImageResource(R.drawable.sendapp_image_sel);
            } else {
                selectView.setImageResource(R.drawable.sendapp_image_unsel);
            }
            // A video counts as selected if either its flag is set or it is already in
            // selectedFiles, so selections passed in from outside still show checked.
            if (selectedFiles.contains(o)) {
                selectView.setImageResource(R.drawable.sendapp_image_sel);
            }
            holder.setText(R.id.tv_video_name, entity.getName());
            holder.setText(R.id.tv_video_size, DurationFormatter.format(entity.getFileSize()));
            Glide.with(context)
                    .load(entity.getPath())
                    .placeholder(R.drawable.icon_img_none)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .centerCrop()
                    .into(coverImage);
            // The check icon view is handed to the listener so a click can update it without
            // rebinding the row.
            holder.getItemView().setOnClickListener(new PrivateVideoClickListener(this, o, selectView));
        } else if (viewType == 1101) {
            MsImageView coverImage = (MsImageView) holder.findViewById(R.id.ng_share_video);
            // The raw cast treats every item of the folder as a PrivateScopeEntity.
            List<String> paths = getPreviewPaths((List<PrivateScopeEntity>) (List) o.getAllItems());
            // The default background shows only when the folder has no paths to preview.
            holder.setVisible(R.id.default_bg, paths.isEmpty());
            coverImage.setImagesData(paths);
            holder.setText(R.id.tv_video_name, o.getName());
        }
    }

    public void setSelectedFiles(ArrayList<IShareFile> selectedFiles) {
        this.selectedFiles = selectedFiles == null ? new ArrayList<>() : selectedFiles;
    }

    public List<Integer> getPlaceholderIcons() {
        ArrayList<Integer> icons = new ArrayList<>();
        icons.add(R.drawable.icon_img_none);
        return icons;
    }

    /**
     * Returns at most maxPreviewCount paths in list order. With 6 items it returns the first 4,
     * with 3 items all 3, and with null an empty list.
     */
    public List<String> getPreviewPaths(List<PrivateScopeEntity> items) {
        List<String> paths = new ArrayList<>();
        if (items != null) {
            if (items.size() > maxPreviewCount) {
                for (int i = 0; i < maxPreviewCount; i++) {
                    paths.add(items.get(i).getPath());
                }
            } else {
                Iterator<PrivateScopeEntity> iterator = items.iterator();
                while (iterator.hasNext()) {
                    PrivateScopeEntity next = iterator.next();
                    paths.add(next.getPath());
                }
            }
        }
        return paths;
    }

    public ArrayList<IShareFile> getSelectedFiles() {
        return selectedFiles;
    }

    public void setListener(OnSelectedCountChangedListener listener) {
        this.listener = listener;
    }

    public List<PlayFolder> getItems() {
        return datas;
    }

    /**
     * Only kind 1102 rows take the new state and are added to or removed from selectedFiles,
     * without duplicates; every other kind is forced unselected. The listener is called after
     * replaceAll, with the size of selectedFiles.
     */
    public void setAllSelected(boolean isSelected) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        List<PlayFolder> entities = new ArrayList<>();
        if (datas == null || datas.isEmpty()) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            PlayFolder entity = datas.get(i);
            if (entity.getKind() != 1102) {
                entity.setSelected(false);
            } else {
                entity.setSelected(isSelected);
                if (isSelected) {
                    if (!selectedFiles.contains(entity)) {
                        selectedFiles.add(entity);
                    }
                } else {
                    if (selectedFiles.contains(entity)) {
                        selectedFiles.remove(entity);
                    }
                }
            }
            entities.add(entity);
        }
        replaceAll(entities);
        if(listener != null){
            listener.onSelectedCountChanged(selectedFiles.size());
        }
    }

    public int getSelectedCount(){
        return selectedFiles == null ? 0 : selectedFiles.size();
    }

    /**
     * Unlike the other share adapters, an empty list yields false here.
     */
    public Boolean isAllSelected() {
        Boolean isAllSelected = false;
        if (datas == null || datas.isEmpty()) {
            return isAllSelected;
        }
        isAllSelected = true;
        Iterator<PlayFolder> iterator = datas.iterator();
        while (iterator.hasNext()) {
            PlayFolder folder = iterator.next();
            // entries of kind 11003 and folders (1101) are not counted
            if(folder.getKind() == 11003 || folder.getKind() == 1101){
                continue;
            }
            // For rows [1101 folder, video A selected, video B in selectedFiles only], the folder
            // is skipped and both videos count, so the result is true.
            if(!folder.isSelected() && !selectedFiles.contains(folder)){
                isAllSelected = false;
                break;
            }
        }
        return isAllSelected;
    }
}
