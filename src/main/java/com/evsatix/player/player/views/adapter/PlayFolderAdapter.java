/*
 * Binds play-list entries to a two-column grid where kind 1102 rows show one cached video
 * (thumbnail, file name, "position / duration") and other rows show a folder (up to four
 * thumbnails, name, item count). Cell size is worked out lazily from a container width the caller
 * supplies, at a 1.62 width-to-height ratio. Selection lives in the shared selectedFolders list,
 * which the check-box listener edits directly and selectAll and attachPresenter update for kind
 * 1102 rows. The injected presenter receives shallow copies of the rows and calls back through
 * showFolders or onFolderAdded to replace them. folderPresenter stays null until setupViews has
 * injected it.
 */
package com.evsatix.player.player.views.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.base.database.model.entity.MediaItem;
import com.evsatix.player.base.view.adapter.BaseListAdapter;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.view.FolderSelectView;
import com.evsatix.player.player.presenter.PlayFolderPresenter2;
import com.evsatix.player.player.scan.entity.CacheVideoEntity;
import com.evsatix.player.player.views.PlayFolderAddView;
import com.evsatix.player.utils.TimeUtils;
import com.evsatix.player.widget.groupimageview.NineGridImageView;
import com.evsatix.player.widget.groupimageview.SimpleResourceAdapter;
import com.evsatix.player.widget.groupimageview.SimpleStringAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PlayFolderAdapter extends BaseListAdapter<PlayFolder,FolderSelectView> implements PlayFolderAddView {

    @Inject
    PlayFolderPresenter2 folderPresenter;
    PlayFolderCheckListener selectionListener;
    PlayFolderShareListener shareListener;

    /**
     * Caps the folder preview, so a folder with 7 videos shows only the first 4 paths.
     */
    private final int maxPreviewCount = 4;

    /**
     * Zero means unknown: computeItemSize then leaves itemWidth and itemHeight at 0, and
     * bindFolder skips sizing until setContainerWidth supplies a positive value.
     */
    private int containerWidth = 0;
    private int itemWidth;
    private int itemHeight;
    /**
     * Width divided by height of each cell.
     */
    private final float aspectRatio = 1.62f;
    private final int columnCount = 2;

    /**
     * Shared by reference with PlayFolderCheckClickListener, which adds and removes entries
     * directly; membership relies on PlayFolder equality through contains and remove.
     */
    ArrayList<PlayFolder> selectedFolders = new ArrayList<>();

    private boolean editing;

    /**
     * The delegate picks the layout from each item's kind, so kind must be 1101 or 1102 to get a
     * real layout.
     */
    public PlayFolderAdapter(Context context, List items) {
        super(context, items, new PlayFolderDelegate());
    }

    @Override
    protected void convert(int position, ViewHolder holder, PlayFolder data) {
        bindFolder(position,holder, data);
    }

    protected void bindFolder(int position, ViewHolder holder, PlayFolder item) {

        int type = item.getKind();

        // Retried on every bind while either dimension is 0, so sizing takes effect on the first
        // bind after a container width is set.
        if (itemWidth==0||itemHeight==0){
            computeItemSize();
        }



        // 1102: single video item, otherwise a folder
        if (type==1102){
            // set aspect ratio
            if (itemWidth > 0 && itemHeight > 0) {
                FrameLayout frameLayout = (FrameLayout) holder.getView(R.id.fl_content);
                ViewGroup.LayoutParams lp = frameLayout.getLayoutParams();
                if (lp == null){
                    lp = new ViewGroup.LayoutParams(itemWidth,itemHeight);
                }

                lp.width = itemWidth;
                lp.height = itemHeight;
            }
            ImageView thumbnail = (ImageView) holder.getView(R.id.tv_item_name);
            // A video row needs at least one item, and its first item must be a CacheVideoEntity.
            CacheVideoEntity videoEntity = (CacheVideoEntity) item.getItems().get(0);
            holder.setText(R.id.tv_video_file,videoEntity.getFileName());
            holder.setText(R.id.tv_video_time,TimeUtils.formatDuration(videoEntity.getPlayPosition())+" / "+TimeUtils.formatDuration(videoEntity.getDuration()));
            // Glide loads the thumbnail from the local video path, showing the placeholder until
            // loaded; centerCrop fills the cell.
            Glide.with(context)
                    .load(videoEntity.getPath())
                    .placeholder(R.drawable.pic_load_defaut)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .centerCrop()
                    .into(thumbnail);
        }else{
            // set aspect ratio
            if (itemWidth > 0 && itemHeight > 0) {
                FrameLayout frameLayout = (FrameLayout) holder.getView(R.id.fl_content);
                ViewGroup.LayoutParams lp = frameLayout.getLayoutParams();

                if (lp == null){
                    lp = new ViewGroup.LayoutParams(itemWidth,itemHeight);
                }

                lp.width = itemWidth;
                lp.height = itemHeight;
            }
            NineGridImageView nineGridImageView = (NineGridImageView) holder.getView(R.id.folder_image);
            // The double cast through a raw List treats every entry of getAllItems as a
            // CacheVideoEntity.
            List<String> thumbnails = collectThumbnails((List<CacheVideoEntity>) (List) item.getAllItems());

            // With no paths, the resource adapter shows the single placeholder drawable from
            // initComponent and default_bg is made visible; otherwise the string adapter shows the
            // paths.
            nineGridImageView.setAdapter(thumbnails.isEmpty()?new SimpleResourceAdapter():new SimpleStringAdapter());
            holder.setVisible(R.id.default_bg,thumbnails.isEmpty());
            nineGridImageView.setImagesData(thumbnails.isEmpty()?initComponent():thumbnails);
            holder.setText(R.id.tv_folder_name,item.getName());
            // A null item list counts as 0 files.
            int num = item.getAllItems()!=null?item.getAllItems().size():0;
            holder.setText(R.id.tv_video_num,String.format(context.getString(R.string.play_list_files),num));

        }
        // Only video rows have their check box shown, when the item is expanded; folder rows keep
        // the layout's own visibility.
        if (type==1102){
            holder.setVisible(R.id.cb_list_editor,item.isExpanded());
            holder.setChecked(R.id.cb_list_editor,item.getSelected());
        }



        holder.setOnClickListener(R.id.iv_share,new PlayFolderShareClickListener(this));
        // This runs for both kinds, so each layout needs a cb_list_editor view. The listener is
        // re-bound on every bind so a recycled view toggles the item it currently shows.
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_list_editor);
        checkBox.setOnClickListener(new PlayFolderCheckClickListener(this,item));
    }

    public void setSelectionListener(PlayFolderCheckListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setShareListener(PlayFolderShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Returns the paths of the first maxPreviewCount items in order (6 items give paths 0 to 3),
     * all paths when there are 4 or fewer, and an empty list for null.
     */
    public List<String> collectThumbnails(List<CacheVideoEntity> items) {

        List<String> thumbnails = new ArrayList<>();

        if (items != null) {
            if (items.size() > this.maxPreviewCount) {
                for (int i = 0; i < this.maxPreviewCount; i++) {
                    thumbnails.add(items.get(i).getPath());
                }
            } else {
                for (CacheVideoEntity it : items) {
                    thumbnails.add(it.getPath());
                }
            }
        }

        return thumbnails;

    }

    /**
     * Supplies one placeholder drawable id for the nine-grid view when a folder has no thumbnails.
     */
    public List<Integer> initComponent() {
        List<Integer> pictures = new ArrayList<>();
            pictures.add(R.drawable.pic_load_defaut);
        return pictures;
    }

    /**
     * Replaces the first row whose first item id matches the target's first item id, ignoring
     * case; nothing changes if no row matches. Rows with no items are skipped, but the target must
     * have at least one MediaItem.
     */
    public void replaceFolder(PlayFolder targetItem) {


        if (targetItem == null) {
            return;
        }

        for(int i = 0;i<datas.size();i++){
            PlayFolder dbItem = datas.get(i);

            if (dbItem.getItems() != null && dbItem.getItems().size() > 0){
                MediaItem dbMedia = (MediaItem) dbItem.getItems().get(0);
                MediaItem targetMedia = (MediaItem) targetItem.getItems().get(0);
                if (dbMedia.getId().equalsIgnoreCase(targetMedia.getId())){
                    this.set(i , targetItem);
                    break;
                }
            }
        }

    }

    /**
     * Passes a shallow copy of the rows; datas must be an ArrayList for the cast to succeed.
     */
    public void setAllChecked(boolean check) {

        ArrayList folders = (ArrayList) ((ArrayList) datas).clone();
        folderPresenter.showFoldersWithState(check,folders);

    }

    /**
     * After handing the presenter a copy of the rows, drops every kind 1102 row from the
     * selection; folder rows are left as they are.
     */
    public void attachPresenter() {
        ArrayList folders = (ArrayList) ((ArrayList) datas).clone();
        folderPresenter.showFolders(folders);

        if (datas!=null&&!datas.isEmpty()){
            for (PlayFolder folder : datas){
                if (folder.getKind()==1102){
                    if (selectedFolders.contains(folder)){
                        selectedFolders.remove(folder);
                    }
                }
            }
        }

    }

    /**
     * Adds each kind 1102 row to the selection once; the contains check stops duplicates when it
     * is called again.
     */
    public void selectAll() {
        ArrayList folders = (ArrayList) ((ArrayList) datas).clone();
        folderPresenter.hideFolders(folders);

        if (datas!=null&&!datas.isEmpty()){
            for (PlayFolder folder : datas){
                if (folder.getKind()==1102){
                    if (!selectedFolders.contains(folder)){
                        selectedFolders.add(folder);
                    }
                }
            }
        }
    }

    /**
     * Called by the check-box listener after it toggles a folder's selected flag.
     */
    public void saveFolder(PlayFolder folder) {
        folderPresenter.showFolder(folder);
    }

    @Override
    protected void setupViews() {
        // Injection must come first, because the base presenter field is then pointed at the same
        // injected instance.
        component.inject(this);
        presenter = folderPresenter;
    }

    /**
     * Null becomes a new empty list, so the click listener and getters never see null; a non-null
     * list is kept by reference and shared with the caller.
     */
    public void setSelectedFolders(ArrayList<PlayFolder> selectedFolders) {
        this.selectedFolders = selectedFolders == null ? new ArrayList<>() : selectedFolders;
    }

    @Override
    public void showFolders(List<PlayFolder> folders) {
        replaceAll(folders);
    }

    @Override
    public void onFolderAdded(PlayFolder folder) {
        replaceFolder(folder);
    }

    public interface PlayFolderCheckListener{
        void onFolderCheckChanged(PlayFolder folder);
    }

    public interface PlayFolderShareListener{
        void onShareClick();
    }

    /**
     * Returns the live list, so changes the caller makes affect the adapter's selection.
     */
    public ArrayList<PlayFolder> getSelectedFolders() {
        return selectedFolders;
    }

    public void clearSelectedFolders() {
        selectedFolders.clear();
    }

    /**
     * For example, a width of 1080 and a spacing of 24 give (1080 - 24) / 2 = 528 wide and 528 /
     * 1.62 = 325.9, truncated to 325 high.
     */
    private void computeItemSize() {
        if (containerWidth > 0) {
            itemWidth = (containerWidth-
                    PlayerApplication.getAppContext().getResources().getDimensionPixelOffset(R.dimen.playlist_hor_spc))/columnCount;
            itemHeight = (int) (itemWidth * 1 / aspectRatio);
        }
    }

    /**
     * Until this is given a positive value, cells keep the size set in their layout.
     */
    public void setContainerWidth(int containerWidth) {
        this.containerWidth = containerWidth;
    }
}
