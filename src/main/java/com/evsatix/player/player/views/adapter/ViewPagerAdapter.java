/*
 * PagerAdapter over a fixed list of ready-made views: each page is the view at its index, added to
 * the pager when needed and removed when dropped.
 */
package com.evsatix.player.player.views.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter{
    private List<View> views;
    public ViewPagerAdapter (List<View> views) {
        this.views = views;
    }
    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is removed rather than discarded, so the same instance is added again when the
        // page comes back.
        container.removeView(views.get(position));
    }
}
