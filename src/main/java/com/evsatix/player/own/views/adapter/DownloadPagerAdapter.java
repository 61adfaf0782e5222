/*
 * Supplies a two-page pager of fragments, with the downloading page first and the downloaded page
 * second, each with a text title.
 */
package com.evsatix.player.own.views.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.own.views.impl.fragment.DownLoadedFragment;
import com.evsatix.player.own.views.impl.fragment.DownLoadingFragment;

import java.util.ArrayList;
import java.util.List;

public class DownloadPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<String> titles = new ArrayList<>();

    public DownloadPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        titles.clear();
        // The starting titles carry a zero count, such as the downloading label followed by "(0)",
        // until setTitles supplies new ones.
        String ingText = context.getString(R.string.downloading) + "(0)";
        String edText = context.getString(R.string.downloaded) + "(0)";
        titles.add(ingText);
        titles.add(edText);
    }

    /**
     * Clears the current list, then adopts the given list by reference, so later edits to that
     * list show on the next title request. getPageTitle reads indexes 0 and 1, so the list needs
     * at least two entries.
     */
    public void setTitles(List<String> titleList) {
        titles.clear();
        this.titles = titleList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return titles.get(0);
            case 1:
                return titles.get(1);
        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = DownLoadingFragment.newInstance();
                break;
            case 1:
                fragment = DownLoadedFragment.newInstance();
                break;
        }
        return fragment;
    }
}
