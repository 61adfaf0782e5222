/*
 * Adapter for a five-column grid of installed apps that the user can pick to share. It sizes every
 * cell from the screen width, binds the icon, name, size and check mark, and gives each cell an
 * AppItemClickListener. That listener flips the selection and calls back through selectListener.
 * setAllSelected and isAllSelected apply to or check the whole list at once. The presenter is
 * injected in setupViews and then handed to the base class.
 */
package com.evsatix.player.share.views.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.player.base.view.adapter.BaseListAdapter;
import com.evsatix.player.bean.AppInfo;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.share.contract.EmptyShareContract;
import com.evsatix.player.share.presenters.SharePagePresenter2;
import com.evsatix.player.share.views.ShareEmptyView;
import com.evsatix.player.utils.DurationFormatter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AppShareAdapter extends BaseListAdapter<AppInfo, EmptyShareContract> implements ShareEmptyView {

    /**
     * These ratios fix the cell geometry: the margin is 14% of the cell width, and the height is
     * 1.45 times the width.
     */
    private final int columnCount = 5;
    private final float marginRatio = 0.14f;
    private final float heightRatio = 1.45f;
    private final float extraRatio = 0f;

    private int itemWidth;
    private int margin;
    private int iconSize;
    private int itemHeight;

    /**
     * Package-private so AppItemClickListener can read it when a cell is clicked; it may stay
     * null.
     */
    OnAppSelectedListener selectListener;

    @Inject
    SharePagePresenter2 presenter;

    /**
     * The passed context is used only to read the screen width, while the base class gets the
     * application context.
     */
    public AppShareAdapter(Context context, List<AppInfo> datas) {
        super(AppHelper.getContext(), R.layout.view_share_apps_items, datas);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int horizotalSpace = DensityUtil.dip2px(10);
        // The width is the screen width minus a 10dp gutter, split over five columns. For a 1080px
        // screen where 10dp is 30px: itemWidth = 210, margin = (int) 29.4 = 29, iconSize = 210 -
        // 58 = 152, itemHeight = (int) 304.5 = 304. With extraRatio at 0, the subtraction leaves
        // the value unchanged.
        itemWidth = (int) (((screenWidth - horizotalSpace) * 1F - extraRatio) / columnCount);
        margin = (int) ((itemWidth * marginRatio));
        iconSize = (int) (itemWidth * 1F - margin * 1F * 2);
        itemHeight = (int) (itemWidth * heightRatio);
    }

    @Override
    protected void convert(int position, ViewHolder holder, AppInfo data) {
        FrameLayout contentContainer = (FrameLayout) holder.findViewById(R.id.fl_content);
        ViewGroup.LayoutParams layoutParams = contentContainer.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(itemWidth, itemHeight);
        }
        // Every bound cell gets the width and height computed in the constructor, whatever the
        // layout file declares.
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        // The click listener's index comes from the holder rather than from convert's first
        // parameter.
        final int pos = holder.getPosition();
        final ImageView seletedImage = (ImageView) holder.findViewById(R.id.check_app);
        if (data.isSelected()) {
            seletedImage.setImageResource(R.drawable.download_image_sel);
        } else {
            seletedImage.setImageResource(R.drawable.sendapp_image_unsel);
        }
        ImageView iconView = (ImageView) holder.findViewById(R.id.iv_app_icon);
        ViewGroup.LayoutParams params = iconView.getLayoutParams();
        if(params == null){
            params = new LinearLayout.LayoutParams(iconSize, iconSize);
        }
        ((LinearLayout.LayoutParams) params).height = iconSize;
        ((LinearLayout.LayoutParams) params).width = iconSize;
        ((LinearLayout.LayoutParams) params).setMargins(margin, margin, margin, margin / 2);
        iconView.setImageDrawable(data.getAppIcon());
        holder.setText(R.id.app_name, data.getFileName());
        holder.setText(R.id.app_size, DurationFormatter.format(data.getSize()));
        //点击进行选择
        contentContainer.setOnClickListener(new AppItemClickListener(this, data, pos));
    }

    @Override
    protected void setupViews() {
        // inject this adapter, then hand the injected presenter to the base class
        component.inject(this);
        super.presenter = presenter;
    }

    public List<AppInfo> getItems() {
        return datas;
    }

    /**
     * Stops at the first unselected app; an empty list yields true.
     */
    public Boolean isAllSelected() {
        Boolean selected = true;
        for (AppInfo appInfo : datas) {
            if (!appInfo.isSelected()) {
                selected = false;
                break;
            }
        }
        return selected;
    }

    /**
     * Marks every app, collects the same objects into a new list and hands it to replaceAll. With
     * no data, it returns before changing anything.
     */
    public void setAllSelected(boolean isSelected) {
        List<AppInfo> appInfos = new ArrayList<>();
        if (datas == null || datas.isEmpty()) {
            return;
        }
        for (AppInfo appInfo : datas) {
            appInfo.setSelected(isSelected);
            appInfos.add(appInfo);
        }
        replaceAll(appInfos);
    }

    public void setSelectListener(OnAppSelectedListener listener) {
        this.selectListener = listener;
    }
    public interface OnAppSelectedListener {
        void onItemSelected(AppInfo info, boolean isSelected);
    }
}
