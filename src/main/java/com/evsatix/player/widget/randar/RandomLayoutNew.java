/*
 * Keeps the shown SharePoints in a list alongside the child views, with each child tagged by its
 * point. addRandomView inflates an item, measures it without limits, and lets placeFree choose its
 * margins. Removal finds children by tag and drops the point from the list, and the getters filter
 * that list by type.
 */
package com.evsatix.player.widget.randar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.protocol.model.ShapHot;
import com.evsatix.fileshare.protocol.model.SharePoint;
import com.evsatix.player.common.AppConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Radar face of file sharing: each found neighbour or hotspot is a head with its name at a free
 * random spot; tapping one selects it.
 */
public class RandomLayoutNew extends FrameLayout {

    /**
     * Random positions tried for each item. If all 20 overlap, the last one tried is kept, so
     * items can overlap when the layout is crowded.
     */
    private static final int TRIES = 20;
    /**
     * Points in the order they were added; equals decides duplicates for both adding and removing.
     */
    private final List<SharePoint> points = new ArrayList<>();
    private final Random random = new Random();
    OnRandomSelectListener onRandomSelectListener;

    public RandomLayoutNew(Context context) {
        super(context);
    }

    public RandomLayoutNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RandomLayoutNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRandomSelectListener(OnRandomSelectListener listener) {
        this.onRandomSelectListener = listener;
    }

    public boolean isHas(SharePoint point) {
        return points.contains(point);
    }

    public void addRandomView(final SharePoint point) {
        // A point equal to one already shown is ignored, so finding the same neighbour again adds
        // no second head.
        if (point == null || points.contains(point)) {
            return;
        }
        View item = LayoutInflater.from(getContext()).inflate(R.layout.view_random_point, this, false);
        int[] heads = AppConstants.headImageResIds;
        // Clamps the head index into the table: with five images, index 7 gives 4 and -1 gives 0.
        int index = Math.max(0, Math.min(point.getHeaderIndex(), heads.length - 1));
        ((ImageView) item.findViewById(R.id.iv_header)).setImageResource(heads[index]);
        ((TextView) item.findViewById(R.id.tv_alias)).setText(point.getAlias());
        // The tag is how removeRandomView finds this child again.
        item.setTag(point);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRandomSelectListener != null) {
                    onRandomSelectListener.onSelect(point);
                }
            }
        });
        // Measuring before the item is added gives placeFree its size, and lets isFree read this
        // child's measured size later.
        item.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        placeFree(lp, item.getMeasuredWidth(), item.getMeasuredHeight());
        points.add(point);
        addView(item, lp);
    }

    private void placeFree(LayoutParams lp, int w, int h) {
        // Margins range from 0 up to the layout size minus the item size, so the item stays
        // inside. Math.max keeps nextInt's bound positive: before the layout has a size, or for an
        // item larger than the layout, the margin is 0.
        int spanX = Math.max(1, getWidth() - w);
        int spanY = Math.max(1, getHeight() - h);
        for (int i = 0; i < TRIES; i++) {
            lp.leftMargin = random.nextInt(spanX);
            lp.topMargin = random.nextInt(spanY);
            if (isFree(lp.leftMargin, lp.topMargin, w, h)) {
                return;
            }
        }
    }

    /**
     * Rectangle overlap test against every child, using margins as position and measured size. An
     * item at (100,100) sized 80x60 blocks a new 80x60 item at (150,120), since 150<180, 100<230,
     * 120<160 and 100<180.
     */
    private boolean isFree(int x, int y, int w, int h) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams o = (LayoutParams) child.getLayoutParams();
            if (x < o.leftMargin + child.getMeasuredWidth() && o.leftMargin < x + w
                    && y < o.topMargin + child.getMeasuredHeight() && o.topMargin < y + h) {
                return false;
            }
        }
        return true;
    }

    public void removeRandomView(SharePoint point) {
        // Walks backwards so that removing a child does not shift the indices still to be visited.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (point.equals(getChildAt(i).getTag())) {
                removeViewAt(i);
            }
        }
        points.remove(point);
    }

    /** Removes the hotspot with this SSID. */
    public void removeRandomView(String ssid) {
        // Iterates over a copy because removeRandomView(point) removes entries from points during
        // the loop.
        for (SharePoint point : new ArrayList<>(points)) {
            if (point instanceof ShapHot && TextUtils.equals(((ShapHot) point).getSSID(), ssid)) {
                removeRandomView(point);
            }
        }
    }

    public List<Neighbor> getShowNeighbor() {
        // Returns a new list, so callers can change it without touching what is shown.
        List<Neighbor> result = new ArrayList<>();
        for (SharePoint point : points) {
            if (point instanceof Neighbor) {
                result.add((Neighbor) point);
            }
        }
        return result;
    }

    public List<ShapHot> getHotTags() {
        List<ShapHot> result = new ArrayList<>();
        for (SharePoint point : points) {
            if (point instanceof ShapHot) {
                result.add((ShapHot) point);
            }
        }
        return result;
    }

    public interface OnRandomSelectListener {
        void onSelect(SharePoint point);
    }
}
