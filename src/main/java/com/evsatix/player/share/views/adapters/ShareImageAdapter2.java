/*
 * Renders shareable images as fixed-size grid cells with a selection mark and keeps a list of
 * selected files that it shares with the caller. Each bind in convert sizes the cell and decides
 * whether the item counts as selected, by its own flag, by list membership or by a matching path.
 * It then sets the item's flag to that answer and loads the picture with Glide. selectAll sets
 * every item to one state and adds it to or removes it from the list, then reports the new count
 * through the optional SelectCountListener.
 */
package com.evsatix.player.share.views.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evsatix.common.adapter.recycler.BaseRecyclerAdapter;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.player.bean.IShareFile;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.share.models.sharefilesscan.entity.ShareImageItem;

import java.util.ArrayList;
import java.util.List;

public class ShareImageAdapter2 extends BaseRecyclerAdapter<ShareImageItem> {

    /**
     * One third of the screen width in pixels, with integer division; a 1080 px screen gives 360.
     */
    private int columnWidth = DensityUtil.getScreenWidth() / 3;
    /**
     * A third of the width left after 14 dp of spacing; if dp2px(14) gives 42 on a 1080 px screen,
     * (1080 - 42) / 3 = 346, so cells are slightly wider than tall.
     */
    private int itemHeight = (DensityUtil.getScreenWidth() -  DensityUtil.dp2px(14.0F))/ 3;
    ArrayList<IShareFile> selectedFiles;


    public ShareImageAdapter2(List<ShareImageItem> datas, ArrayList<IShareFile> selectedFiles) {
        super(AppHelper.getContext(), R.layout.view_select_image_item, datas);

        // The caller's list itself is kept, so changes made here show in the caller's list; null
        // becomes an empty list so later contains calls need no null check.
        this.selectedFiles = selectedFiles == null ? new ArrayList<>() : selectedFiles;
    }


    @Override
    protected void convert(int position, ViewHolder holder, ShareImageItem item) {
        View view = holder.getConvertView();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Existing params are changed in place and applied again below, so a reused holder still
        // gets the fixed size.
        lp.width = columnWidth;
        lp.height = itemHeight;


        holder.clearViews();
        // An item counts as selected when its flag is set, when the list holds it by equals, or
        // when containsFile finds an entry with the same path; the flag is then set to match, so a
        // path-only match becomes selected.
        ImageView selectImg = holder.getView(R.id.cb_image_selected);
        //如果不选中
		if(!item.isSelected() && !selectedFiles.contains(item) && !containsFile(selectedFiles, item)){
			selectImg.setImageResource(R.drawable.sendimage_icon_select_nor);
			item.setSelected(false);
		}else{
			selectImg.setImageResource(R.drawable.sendimage_icon_select_sel);
			item.setSelected(true);
		}
        FrameLayout layout = holder.getView(R.id.fl_content);
        layout.setOnClickListener(new ImageSelectClickListener(this, item, selectImg));
        view.setLayoutParams(lp);
        ImageView imageView = holder.getView(R.id.iv_image);

        // Disk caching is turned off for these loads, and centerCrop fills the fixed cell,
        // cropping what overflows.
        Glide.with(context).load(item.getPath())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .into(imageView);


    }


    public interface SelectCountListener {
        void onCountChanged(int count);
    }


    /**
     * @param select 是否全选
     */
    public void selectAll(boolean select) {


        List<ShareImageItem> models = new ArrayList<>();

        if (datas != null && !datas.isEmpty()) {

            // Every item's flag is forced to the given value; list changes go by equals, not by
            // path as in containsFile.
            for (ShareImageItem file : datas) {
                file.setSelected(select);


                if(select){
                    if (!selectedFiles.contains(file)) {
                        selectedFiles.add(file);
                    }
                }else {
                    if (selectedFiles.contains(file)) {
                        selectedFiles.remove(file);
                    }
                }



                models.add(file);
            }


            // The same items in the same order are handed to replaceAll after every flag has been
            // set.
            replaceAll(models);
        }
        // The count is reported even when there are no items, giving the current list size.
        if (countListener != null) {
            countListener.onCountChanged(selectedFiles.size());
        }
    }


    /**
     * Stays null until setCountListener is called; selectAll checks for that.
     */
    SelectCountListener countListener;

    public ArrayList<IShareFile> getSelectedFiles() {
        // Returns the live list, not a copy.
        return selectedFiles;
    }

    public void setCountListener(SelectCountListener countListener) {
        this.countListener = countListener;
    }

    public void setSelectedFiles(ArrayList<IShareFile> selectedFiles) {
        // Replaces the list reference; cells already shown keep their marks until bound again.
        this.selectedFiles = selectedFiles == null ? new ArrayList<>() : selectedFiles;
    }

    public Boolean isAllSelected() {
        // True for an empty list; false at the first item that neither has its flag set nor is
        // held by equals, so path matches are not counted.
        Boolean selectAll = true;
        for (ShareImageItem modifyMediaModel : datas) {
            if (!modifyMediaModel.isSelected() && !selectedFiles.contains(modifyMediaModel)) {
                selectAll = false;
                break;
            }
        }
        return selectAll;
    }

    public Boolean containsFile(ArrayList<IShareFile> list, IShareFile file) {
        Boolean result = false;
        // A null list, a null file or a file without a path gives false; entries with a null path
        // are skipped, and the first equal path string ends the search.
        if (list == null || file == null || file.getPath() == null) return result;

        for (IShareFile f : list) {
            if ((f.getPath() != null) && (f.getPath().equals(file.getPath()))) {
                result = true;
                break;
            }
        }
        return result;
    }
}
