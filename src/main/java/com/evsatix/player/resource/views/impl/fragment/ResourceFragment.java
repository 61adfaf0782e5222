/*
 * Shows the resource screen as a view pager of child fragments. It has a hot-video page only when
 * a stored config flag equals 1, followed by a user-station page. initData reads the flag, and
 * initListeners uses it together with the bound views to build the titles, the page list and the
 * adapter, then links the tab strip to the pager. If the flag has not been read, it stays 0 and
 * only the user-station page is shown.
 */
package com.evsatix.player.resource.views.impl.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.common.util.PreferenceUtils;
import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.player.views.impl.fragment.HotVideoFragment;
import com.evsatix.player.resource.views.adapter.FragmentTabAdapter;
import com.evsatix.player.widget.CPagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class ResourceFragment extends BaseFragment<BasePresenter> implements BaseView {


    @BindView(R.id.tabs_fl)
    FrameLayout tabsFl;
    @BindView(R.id.viewpager_tabs)
    CPagerSlidingTabStrip viewPagerTabs;
    @BindView(R.id.viewpager)
    ViewPager viewPager;


    private String[] titles;
    private FragmentTabAdapter pagerAdapter;

    private List<Fragment> fragmentList;

    private HotVideoFragment hotVideoFragment;
    private UserStationFragment userStationFragment;
    /**
     * 显示活动的标志
     */
    private int showActivityFlag;


    public static ResourceFragment newInstance() {
        return new ResourceFragment();
    }


    @Override
    protected void initData() {
        super.initData();

        // Read from the "config" preferences under show_activity_key, with 0 returned when the key
        // is absent.
        showActivityFlag = PreferenceUtils.getInt(getContext(), "config", "show_activity_key", 0);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected View createView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_resource, container, false);
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // This single title fits the one-page case and is replaced below when the flag is 1, so
        // titles and fragmentList keep the same order and length. For example, flag 1 gives titles
        // [hot, hotsearch] for pages [hotVideo, userStation], while flag 0 gives [hotsearch] for
        // [userStation].
        titles = new String[]{getString(R.string.resource_hotsearch)};
        fragmentList = new ArrayList<>();
        /**
         * 显示活动，则显示标题选项卡
         */
        if (showActivityFlag == 1) {
            tabsFl.setVisibility(View.VISIBLE);

            titles = new String[]{getString(R.string.mainfragment_hot_title), getString(R.string.resource_hotsearch)};
            hotVideoFragment = HotVideoFragment.newInstance();
            fragmentList.add(hotVideoFragment);
        } else {
            // With only the user-station page, the tab row is hidden.
            tabsFl.setVisibility(View.GONE);

        }

        userStationFragment = UserStationFragment.newInstance();

        fragmentList.add(userStationFragment);

        // The child fragment manager is used so the pages are owned by this fragment.
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragmentList, titles);

        viewPager.setAdapter(pagerAdapter);

        viewPagerTabs.setViewPager(viewPager);

        // A limit of 3 is more than the two pages there can be, so every page stays alive once it
        // is created.
        viewPager.setOffscreenPageLimit(3);//ViewPager缓存的页面个数
    }


}
