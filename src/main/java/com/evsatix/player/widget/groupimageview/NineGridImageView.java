/*
 * Lays out up to nine image views in a grid of square cells whose edge follows the view's width.
 * setImagesData rebuilds the children from a list, asking the adapter first for each view and then
 * to fill it, and sets the column count that later passes rely on. onMeasure and onLayout both
 * derive the cell edge from the width, padding, gap and that column count. The adapter has to be
 * set before the data; otherwise the old children are removed and the grid stays empty.
 */
package com.evsatix.player.widget.groupimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Square grid of up to nine images (1: full, 2-4: 2x2, more: 3x3) filled by an adapter.
 */
public class NineGridImageView<T> extends ViewGroup {

    private static final int MAX = 9;
    private NineGridImageViewAdapter<T> mAdapter;
    private List<T> mImgDataList;
    private int mColumns = 1;
    private final int mGap;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The gap is 2dp in pixels, for example 6 px at density 3.
        mGap = (int) (2 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        mAdapter = adapter;
    }

    public void setImagesData(List<T> list) {
        mImgDataList = list;
        removeAllViews();
        if (list == null || list.isEmpty() || mAdapter == null) {
            return;
        }
        int count = Math.min(list.size(), MAX);
        // One item gets 1 column, 2 to 4 get 2, and 5 to 9 get 3. A list of 12 is cut to 9 items
        // and shown in 3 columns.
        mColumns = count == 1 ? 1 : count <= 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            ImageView iv = mAdapter.generateImageView(getContext());
            addView(iv, generateDefaultLayoutParams());
            mAdapter.onDisplayImage(getContext(), iv, list.get(i));
        }
        requestLayout();
    }

    private int cellSize(int width) {
        // For example, width 306 with no padding, 3 columns and a 6 px gap gives (306 - 12) / 3 =
        // 98 px per cell.
        return (width - getPaddingLeft() - getPaddingRight() - mGap * (mColumns - 1)) / mColumns;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = Math.max(0, cellSize(width));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // The view asks for a height equal to its width whatever the row count, so 2 items in a
        // 2-column grid fill only the top half.
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children fill row by row, so index 4 in a 3-column grid sits in row 1, column 1.
            int left = getPaddingLeft() + (i % mColumns) * (cell + mGap);
            int top = getPaddingTop() + (i / mColumns) * (cell + mGap);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
