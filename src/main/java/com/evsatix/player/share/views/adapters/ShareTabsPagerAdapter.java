/*
 * Supplies the share screen's tabs to a ViewPager, mapping positions to app, video, music,
 * gallery, contact and file pages with matching titles. getItem builds each page through its
 * fragment's newInstance. As a page-change listener, the adapter also tracks the showing fragment
 * by finding it in the fragment manager under the tag FragmentPagerAdapter assigns. The fragment
 * manager and context kept from construction serve those lookups and the titles.
 */
package com.evsatix.player.share.views.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.bfmovies.R;
import com.evsatix.player.share.views.impl.ShareImageView;
import com.evsatix.player.share.views.impl.fragment.ShareAppsFragment;
import com.evsatix.player.share.views.impl.fragment.ShareContactsFragment;
import com.evsatix.player.share.views.impl.fragment.ShareImagesFragment;
import com.evsatix.player.share.views.impl.fragment.ShareMusicsFragment;
import com.evsatix.player.share.views.impl.fragment.ShareVideosFragment;
import com.evsatix.player.share.views.impl.fragment.ShareWordsFragment;

import java.util.List;

public class ShareTabsPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    private ShareImageView currentFragment;
    private FragmentManager fragmentManager;
    private Context context;

    public ShareTabsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.fragmentManager = fm;
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside the listed cases returns a null title.
        String tabTitle = null;
        switch (position) {
            case 0:
                tabTitle = context.getString(R.string.applications);
                break;
            case 1:
                tabTitle = context.getString(R.string.videos);
                break;
            case 2:
                tabTitle = context.getString(R.string.music);
                break;
            case 3:
                tabTitle = context.getString(R.string.gallery);
                break;
            case 4:
                tabTitle = context.getString(R.string.contacts);
                break;

            case 5:
                tabTitle = context.getString(R.string.files);
                break;
        }
        return tabTitle;
    }

    @Override
    public int getCount() {
        // The pager sizes itself from this count of five pages, so it requests positions 0 through
        // 4.
        return 5;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the listed cases returns null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = ShareAppsFragment.newInstance();
                break;
            case 5://文件
                fragment = ShareWordsFragment.newInstance();
                break;
            case 4://联系人
                fragment = ShareContactsFragment.newInstance();
                break;

            case 1:
                fragment = ShareVideosFragment.newInstance();
                break;
            case 2:
                fragment = ShareMusicsFragment.newInstance();
                break;
            case 3:
                fragment = ShareImagesFragment.newInstance();
                break;
        }

        return fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    /**
     * Rebuilds the tag FragmentPagerAdapter gives the fragments it adds, made from the pager's
     * view id and the item id. The item id equals the position because getItemId is not
     * overridden, so a pager with id 42 on page 3 yields android:switcher:42:3.
     */
    private String makeFragmentTag(int id, long pos) {
        return "android:switcher:" + id + ":" + pos;
    }

    @Override
    public void onPageSelected(int position) {

        // Each page's fragment must implement ShareImageView or the cast throws; the result is
        // null if that page's fragment has not been added yet.
        currentFragment = (ShareImageView) fragmentManager.findFragmentByTag(makeFragmentTag(R.id.pager, position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public List<Fragment> getFragments() {
        // Returns null only when no fragment manager was passed in.
        return fragmentManager != null ? fragmentManager.getFragments() : null;
    }

}
