/*
 * Keeps the two indicator dots of the login activity's banner pager in step with the selected
 * page. Only page selection does any work; the scroll and scroll-state callbacks are empty.
 */
package com.evsatix.player.account.views.impl.activity;

import android.support.v4.view.ViewPager;

import com.bfmovies.R;

 class BannerPageListener implements ViewPager.OnPageChangeListener {
    final LoginMainActivity activity;
    BannerPageListener(final LoginMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        // There are only two dots, so every position other than 0, including 2 or higher, lights
        // pointTwo and dims pointOne.
        if (position == 0) {
            activity.pointOne.setBackgroundResource(R.drawable.shape_theme_select_point);
            activity.pointTwo.setBackgroundResource(R.drawable.login_icon_lunbo_nor);
        } else {
            activity.pointOne.setBackgroundResource(R.drawable.login_icon_lunbo_nor);
            activity.pointTwo.setBackgroundResource(R.drawable.shape_theme_select_point);

        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
