/*
 * Pages a list of fragments in a ViewPager through FragmentPagerAdapter, with the page count equal
 * to the list size.
 */
package com.evsatix.player.player.views.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FolderPagerAdapter extends FragmentPagerAdapter
{
    private List<Fragment> fragments;

    public FolderPagerAdapter(List<Fragment> fragments, FragmentManager fm)
    {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position)
    {
        return fragments.get(position);
    }

    @Override
    public int getCount()
    {
        return fragments.size();
    }

    /**
     * Clears and refills the list given to the constructor, so the caller's list object is changed
     * too.
     */
    public void setFragments(List<Fragment> fragments)
    {
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }
}
