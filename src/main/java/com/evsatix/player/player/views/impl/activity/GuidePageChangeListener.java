/*
 * Keeps the guide screen in step with ViewPager paging. On each selection it updates the dot
 * indicator row and shows the guide view for that page while hiding the other two.
 */
package com.evsatix.player.player.views.impl.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.bfmovies.R;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // On the last page of viewList the whole indicator row is hidden; with three pages,
        // position 2 hides the dots.
        if (position == activity.viewList.size() - 1) {
            activity.viewPagerTabs.setVisibility(View.INVISIBLE);
        } else {
            activity.viewPagerTabs.setVisibility(View.VISIBLE);
            // Each indicator gets the selected drawable only at the current position and the
            // normal one elsewhere. Every child of viewPagerTabs is cast to ImageView, so any
            // other child type makes this throw.
            for (int i = 0; i < activity.viewPagerTabs.getChildCount(); i++) {
                if (i == position) {
                    ((ImageView) activity.viewPagerTabs.getChildAt(i))
                            .setImageResource(R.drawable.icon_lunbo_sel);
                } else {
                    ((ImageView) activity.viewPagerTabs.getChildAt(i))
                            .setImageResource(R.drawable.icon_lunbo_nor);
                }
            }
        }
        // Only positions 0 to 2 have a guide view; any other position leaves all three views as
        // they were.
        switch (position) {
            case 0:
                activity.guide1View.show();
                activity.guide2View.hide();
                activity.guideFinalView.hide();
                break;
            case 1:
                activity.guide2View.show();
                activity.guide1View.hide();
                activity.guideFinalView.hide();
                break;
            case 2:
                activity.guideFinalView.show();
                activity.guide1View.hide();
                activity.guide2View.hide();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}
}
