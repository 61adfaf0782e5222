/*
 * Shows up to four images from a list of URLs in a fixed grid inflated from a layout: iv_1 always
 * holds the first, and the rest go into iv_2, iv_3 and iv_4 depending on how many URLs arrive. The
 * constructor looks up the slots once. setImagesData loads images through Glide and switches slot
 * visibility, so the same view can be filled again with a different list.
 */
package com.evsatix.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * 群组 四宫格 View
 */
public class MsImageView extends FrameLayout {

    private View view;
    private ImageView iv_1, iv_2, iv_3, iv_4;
    private LinearLayout ll;

    public MsImageView(Context context) {
        this(context, null);
    }

    public MsImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent, so the layout root's own layout params are dropped; addView
        // supplies MATCH_PARENT for both sides instead.
        view = LayoutInflater.from(context).inflate(R.layout.view_ms_imageview, null);
        addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        iv_1 = (ImageView) view.findViewById(R.id.iv_1);
        iv_2 = (ImageView) view.findViewById(R.id.iv_2);
        // ll is shown or hidden along with iv_3 and iv_4 in every branch of setImagesData.
        ll = (LinearLayout) view.findViewById(R.id.ll);
        iv_3 = (ImageView) view.findViewById(R.id.iv_3);
        iv_4 = (ImageView) view.findViewById(R.id.iv_4);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setImagesData(List<String> list) {
        if(list!=null && list.size()!=0) {
            // Each load caches the cropped result on disk and center-crops it into the slot.
            Glide.with(getContext()).load(list.get(0)).diskCacheStrategy(DiskCacheStrategy.RESULT).centerCrop().into(iv_1);
            iv_1.setVisibility(VISIBLE);
            // Every branch sets the visibility of all five views, so slots left over from an
            // earlier, longer list end up hidden.
            if (list.size() == 1) {
                iv_2.setVisibility(GONE);
                ll.setVisibility(GONE);
                iv_3.setVisibility(GONE);
                iv_4.setVisibility(GONE);
            } else if (list.size() == 2) {
                iv_2.setVisibility(GONE);
                ll.setVisibility(VISIBLE);
                Glide.with(getContext()).load(list.get(1)).diskCacheStrategy(DiskCacheStrategy.RESULT).centerCrop().into(iv_3);
                iv_3.setVisibility(VISIBLE);
                iv_4.setVisibility(GONE);
            } else if (list.size() == 3) {
                iv_2.setVisibility(GONE);
                ll.setVisibility(VISIBLE);
                Glide.with(getContext()).load(list.get(1)).diskCacheStrategy(DiskCacheStrategy.RESULT).centerCrop().into(iv_3);
                iv_3.setVisibility(VISIBLE);
                Glide.with(getContext()).load(list.get(2)).diskCacheStrategy(DiskCacheStrategy.RESULT).centerCrop().into(iv_4);
                iv_4.setVisibility(VISIBLE);
            } else {
                Glide.with(getContext()).load(list.get(1)).diskCacheStrategy(DiskCacheStrategy.RESULT).centerCrop().into(iv_2);
                iv_2.setVisibility(VISIBLE);
                ll.setVisibility(VISIBLE);
                Glide.with(getContext()).load(list.get(2)).diskCacheStrategy(DiskCacheStrategy.RESULT).centerCrop().into(iv_3);
                iv_3.setVisibility(VISIBLE);
                Glide.with(getContext()).load(list.get(3)).diskCacheStrategy(DiskCacheStrategy.RESULT).centerCrop().into(iv_4);
                iv_4.setVisibility(VISIBLE);
            }
        } else {
            iv_1.setVisibility(GONE);
            iv_2.setVisibility(GONE);
            ll.setVisibility(GONE);
            iv_3.setVisibility(GONE);
            iv_4.setVisibility(GONE);
        }
    }

}
