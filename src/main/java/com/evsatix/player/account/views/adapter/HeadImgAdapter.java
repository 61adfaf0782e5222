/*
 * Grid adapter for picking a head image from the fixed list in AppConstants.headImageResIds, one
 * cell per entry. The constructor reads the current choice from the application and derives cell
 * padding and size from display width; each bind resizes the cell, sets its image and shows the
 * select mark only on the chosen cell. Tapping an unselected cell goes through
 * PositionClickListener, which writes selectedPosition and redraws every cell.
 */
package com.evsatix.player.account.views.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bfmovies.R;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.common.AppConstants;

public class HeadImgAdapter extends RecyclerView.Adapter {
    private static final int SPAN_COUNT = 4;
    private static final float IMG_RATIO = 5.5F;

    /**
     * Static, so all adapter instances share the sizes computed by the most recently constructed
     * one.
     */
    private static int itemSize;
    private static int itemPadding;
    private int basePadding;

    private Context context;

    /**
     * Package-private so PositionClickListener can write it; a value matching no position leaves
     * every cell unmarked.
     */
    int selectedPosition = -1;

    public HeadImgAdapter(Context context) {
        this.context = context;
        // The starting selection is the head image index stored on the application object.
        selectedPosition = ((PlayerApplication) context.getApplicationContext()).getHeadImage();
        basePadding = context.getResources().getDimensionPixelOffset(R.dimen.nologin_headimg_select_paddingleftright);
        // padding is a thirtieth of the screen width left after the side paddings
        itemPadding = (int)((((WindowManager)(context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay().getWidth() - basePadding * 2) * 1.0F / 30);
        // Example: width 1080 and basePadding 60 give padding (1080 - 120) / 30 = 32, and size
        // (int)(32 * 5.5) + 64 = 176 + 64 = 240 pixels.
        itemSize = ((int)(1.0F * itemPadding * IMG_RATIO)) + itemPadding * 2;
    }

    public static int getSpanCount () {
        return SPAN_COUNT;
    }

    @Override
    public HeadImgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public HeadImgHolder createHolder(ViewGroup parent, int viewType) {
        return new HeadImgHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nologin_headimg, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((HeadImgHolder) holder, position);
    }

    public void bindHolder(HeadImgHolder holder, int position) {

        // Size and padding are reapplied on every bind because holders are recycled between
        // positions.
        ViewGroup.LayoutParams lp = holder.content.getLayoutParams();
        lp.height = itemSize;
        lp.width = itemSize;
        holder.content.setLayoutParams(lp);
        holder.content.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);

        // position indexes straight into headImageResIds, whose length is also getItemCount, so
        // that array fixes both the count and the order of cells.
        holder.headImg.setImageResource(AppConstants.headImageResIds[position]);

        // The selected cell gets no listener, so tapping it again does nothing; every other cell
        // gets a listener bound to its own position.
        if(selectedPosition == position) {
            holder.selectMark.setVisibility(View.VISIBLE);
            holder.headImg.setOnClickListener(null);
        }else{
            holder.selectMark.setVisibility(View.INVISIBLE);
            holder.headImg.setOnClickListener(new PositionClickListener(this, position));
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return AppConstants.headImageResIds.length;
    }

    class HeadImgHolder extends RecyclerView.ViewHolder {

        FrameLayout content;
        ImageView headImg;
        ImageView selectMark;

        public HeadImgHolder(View view) {
            super(view);
            content = (FrameLayout) view.findViewById(R.id.content);
            headImg = (ImageView) view.findViewById(R.id.headimg);
            selectMark = (ImageView) view.findViewById(R.id.select);
        }
    }
}
