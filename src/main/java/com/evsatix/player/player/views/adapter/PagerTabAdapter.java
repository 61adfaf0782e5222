/*
 * Serves a fixed list of prebuilt views as ViewPager pages, with titles read from a parallel
 * array.
 */
package com.evsatix.player.player.views.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class PagerTabAdapter extends PagerAdapter {
    private String[] titles;
    private List<View> pages;

    public PagerTabAdapter(List<View> pages, String[] titles) {
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough here.
        return arg0==arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)  {
        // If adding fails, for example because the view still has a parent, the error is printed
        // and the same view is still returned as the key.
        try {
            ((ViewPager) container).addView(pages.get(position));
        }catch (Exception e){
            e.printStackTrace();
        }
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object){
        try {
            ((ViewPager) container).removeView((View)object);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // titles must hold at least getCount() entries.
        return titles[position];
    }
}
