/*
 * Pages fragments through FragmentStatePagerAdapter and supplies tab titles from a parallel array.
 */
package com.evsatix.player.player.views.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class FolderStatePagerAdapter extends FragmentStatePagerAdapter
{
    private String[] titles;
    private List<Fragment> fragments;

    public FolderStatePagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titleIds)
    {
        super(fm);
        this.fragments = fragments;
        this.titles = titleIds;

    }

    @Override
    public Fragment getItem(int i)
    {
        return fragments.get(i);
    }

    /**
     * Titles are indexed like the fragments and shown as given, so the array needs at least one
     * entry per fragment or this throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public CharSequence getPageTitle(int position)
    {
        return titles[position];
    }

    @Override
    public int getCount()
    {
        return fragments.size();
    }

}
