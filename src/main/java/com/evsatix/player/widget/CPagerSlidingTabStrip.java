/*
 * Scrollable tab row kept in step with a ViewPager. setViewPager must be called first: it
 * registers a page listener and builds the tabs, and both notifyDataSetChanged and the tab clicks
 * read that pager. Page scrolling stores the position and offset for onDraw, which slides the
 * indicator between neighbouring tabs. Page selection recolours the tab texts through selectTab.
 */
package com.evsatix.player.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab row of a ViewPager: one tab per page title, an indicator under the current page; a tap
 * on a tab turns to its page.
 */
public class CPagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Holds one TextView per page, and selectTab and onDraw index its children by page position.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    /**
     * These hold the page at the left edge during a swipe and the fraction (0..1) scrolled toward
     * the next page, as onPageScrolled reports them.
     */
    private int currentPosition;
    private float currentOffset;

    public CPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public CPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CPagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.parseColor("#FF4FC3F7"));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's page titles. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        // A pager without an adapter yields no tabs.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            // 12dp of side padding converted to pixels; e.g. 24px at density 2.
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the row evenly among the tabs.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // This starts the indicator and highlight on the pager's current page before any scroll
        // event arrives.
        currentPosition = pager.getCurrentItem();
        selectTab(currentPosition);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // Only the tab at position is marked selected and takes the indicator colour; every
            // other tab turns grey.
            tabsContainer.getChildAt(i).setSelected(i == position);
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == position
                    ? indicatorPaint.getColor() : Color.parseColor("#FF999999"));
        }
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        // Re-runs selectTab so the selected tab's text picks up the new colour; with no pager, tab
        // 0 is highlighted.
        selectTab(pager == null ? 0 : pager.getCurrentItem());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        // Clamped so that a position beyond the last tab, e.g. after the tabs were rebuilt with
        // fewer pages, still finds a tab.
        View tab = tabsContainer.getChildAt(Math.min(currentPosition, tabsContainer.getChildCount() - 1));
        float left = tab.getLeft();
        float right = tab.getRight();
        // Both edges move toward the next tab. With an offset of 0.5, a tab at 0-100 and a next
        // tab at 100-250 give an indicator from 50 to 175.
        if (currentOffset > 0 && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        float height = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, getHeight() - height, right, getHeight(), indicatorPaint);
    }
}
