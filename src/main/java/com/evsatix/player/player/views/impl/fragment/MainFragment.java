/*
 * Hosts a pager with a single page. When the base fragment calls initListeners, this builds a list
 * holding one PlayListFragment and pairs it with one localized title in a FolderStatePagerAdapter.
 * It then hands that adapter to the ViewPager and connects the tab strip to the pager. The tab
 * container is hidden, so only the page content shows. Dependencies are injected through the base
 * component in initView, and back-press handling goes to the base class.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.player.views.adapter.FolderStatePagerAdapter;
import com.evsatix.player.widget.CPagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment<BasePresenter> implements BaseView {

    @BindView(R.id.tabs_fl) FrameLayout tabsFl;
    @BindView(R.id.viewpager_tabs) CPagerSlidingTabStrip viewpagerTabs;
    @BindView(R.id.viewpager) ViewPager viewPager;

    /**
     * The fragments list and tabTitles must keep the same length, because the adapter pairs each
     * page with the title at the same index.
     */
    private List<Fragment> fragments;
    private FolderStatePagerAdapter pagerAdapter;
    private String[] tabTitles;
    private PlayListFragment playListFragment;

    /**
     * Takes no arguments, so the fragment stores nothing that must be restored from a bundle.
     */
    public static MainFragment newInstance(){
        MainFragment mainFragment = new MainFragment();
        return  mainFragment;
    }

    @Override
    protected void initView() {
        component.inject(this);
    }

    @Override
    protected View createView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_main,container,false);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initAdapters() {
        super.initAdapters();
    }

    @Override
    protected void initObservers() {
        super.initObservers();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The page list is rebuilt each time initListeners runs, so a repeated call creates a
        // fresh PlayListFragment rather than reusing the old one.
        fragments = new ArrayList<>();
        playListFragment = PlayListFragment.newInstance2();
        fragments.add(playListFragment);
        setupViewPager();
    }

    private void setupViewPager() {
        // The container is hidden because there is only one title, so a strip would show a single
        // tab.
        tabsFl.setVisibility(View.GONE);
        tabTitles = new String[]{getString(R.string.mainfragment_local_video)};
        // The child fragment manager is used so the page fragments belong to this fragment and
        // follow its lifecycle.
        pagerAdapter = new FolderStatePagerAdapter(getChildFragmentManager(),fragments,tabTitles);
        // With one page, a limit of 3 simply keeps that page alive. It only has an effect if more
        // pages are added.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        // This is called after setAdapter, so the strip is wired to a pager that already has its
        // adapter and titles.
        viewpagerTabs.setViewPager(viewPager);
    }

    @Override public boolean isConsumed() {
        return super.isConsumed();
    }

}
