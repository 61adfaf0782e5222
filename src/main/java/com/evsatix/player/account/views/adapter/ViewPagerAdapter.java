/*
 * Pager adapter over a fixed list of pages given to the constructor in order. Each page view is
 * attached to the pager when requested and detached when discarded, and the view itself serves as
 * the page's key object.
 */
package com.evsatix.player.account.views.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<View> views = new ArrayList<>();

    public ViewPagerAdapter(View... vs) {
        for(int i=0; i<vs.length; i++) {
            views.add(vs[i]);
        }
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Holds because instantiateItem returns the page view itself as the key.
        return view == o;
    }
    @Override
    public Object instantiateItem(View container, int position) {
        // A failure while adding is only printed; the page view is still returned, so the pager
        // keeps a key for it.
        try {
            ((ViewPager) container).addView(views.get(position));
        }catch(Exception e) {
            e.printStackTrace();
        }
        return views.get(position);
    }
    @Override
    public void destroyItem(View container, int position, Object object) {
        // Removal failures are likewise printed and swallowed, so destroyItem never throws.
        try {
            ((ViewPager) container).removeView((View) object);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }
}
