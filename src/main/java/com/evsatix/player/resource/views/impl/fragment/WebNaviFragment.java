/*
 * Shows a three-column grid of web navigation sites, with an empty panel and retry button.
 * initListeners opens the local cache and builds the adapter and grid. initAdapters then fills the
 * grid from JSON cached under web_navigation, sorted with SiteComparator. Each onResume asks the
 * presenter to reload, and results arrive in showNavigation, which swaps between the grid and the
 * empty panel. The sites field and the adapter both hold the list shown last.
 */
package com.evsatix.player.resource.views.impl.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.bean.WebNavigationBean;
import com.evsatix.player.bean.WebNavigationBeanResult;
import com.evsatix.player.resource.contract.SearchVideoContract;
import com.evsatix.player.resource.presenter.WebNavigationPresenter;
import com.evsatix.player.resource.views.WebNavigationView;
import com.evsatix.player.resource.views.adapter.WebNavigationAdapter;
import com.evsatix.player.utils.ErrorCodeConfig;
import com.evsatix.player.utils.NetworkUtils;
import com.evsatix.player.utils.SiteComparator;
import com.evsatix.player.utils.json.JsonUtils;
import com.evsatix.player.widget.EmptyRecyclerView;
import com.evsatix.player.widget.itemdecoration.WebNaviDecoration;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class WebNaviFragment extends BaseFragment<SearchVideoContract> implements View.OnClickListener, BaseView, WebNavigationView {
    @BindView(R.id.erv_web)
    EmptyRecyclerView webNavigationView;
    @BindView(R.id.error_web_ll)
    LinearLayout emptyWebLl;
    @BindView(R.id.error_web_btn)
    Button errorWebBtn;

    /**
     * Holds the last list put into the adapter, either from the cache or from the presenter; it
     * may be null until one of those runs.
     */
    List<WebNavigationBean> sites;

    private WebNavigationAdapter webNaviAdapter;

    @Inject
    WebNavigationPresenter webNaviPresenter;

    private LocalCache settings;

    WindowManager windowManager = null;


    /**
     * The presenter is null until inject runs, so this order is required before onResume or a
     * retry uses it.
     */
    @Override
    protected void initView() {
        component.inject(this);
        presenter = webNaviPresenter;
    }

    public static WebNaviFragment newInstance() {
        WebNaviFragment fragment = new WebNaviFragment();
        return fragment;
    }

    @Override
    protected View createView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_webnavi, container, false);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        settings = LocalCache.getInstance(getActivity());

        errorWebBtn.setOnClickListener(this);

        // Built with the sites field as it stands now, which is null unless a list was already
        // stored; later lists arrive through replaceAll.
        webNaviAdapter = new WebNavigationAdapter(getContext(), sites);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        webNavigationView.setLayoutManager(layoutManager);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Spacing scales with the screen. The vertical gap comes from width and the horizontal gap
        // from height. For example, 1080 by 1920 pixels gives (int)(1080*0.05555)=59 and
        // (int)(1920*0.0625)=120.
        int vertical = (int)(dm.widthPixels * 0.05555);
        int horizontal = (int)(dm.heightPixels * 0.0625);
        webNavigationView.addItemDecoration(new WebNaviDecoration(vertical, horizontal));
        webNavigationView.setAdapter(webNaviAdapter);
    }

    @Override
    protected void initAdapters() {
        super.initAdapters();
        // Shows cached sites at once, before the network load in onResume; it relies on the
        // adapter and settings from initListeners.
        hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen always refreshes the list over any
        // cached one.
        presenter.loadWebNavigation(settings);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.error_web_btn) {
            // Retries only when some network is connected; otherwise it shows a short toast with
            // the message configured for code 1111.
            if (NetworkUtils.isAnyNetworkConnected(getContext()))
                presenter.loadWebNavigation(settings);
            else
                Toast.makeText(getContext(), ErrorCodeConfig.getErrorMessage(1111), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示网页导航
     */
    @Override
    public void showNavigation(List<WebNavigationBean> sites) {
        // Only null counts as failure; an empty non-null list still shows the grid, which is then
        // empty.
        if (sites != null) {
            webNavigationView.setVisibility(View.VISIBLE);
            emptyWebLl.setVisibility(View.GONE);
            this.sites = sites;
            webNaviAdapter.replaceAll(sites);
        } else {
            webNavigationView.setVisibility(View.GONE);
            emptyWebLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        // Needs the adapter from initListeners; run before it, this throws.
        webNaviAdapter.setItemClickListener(new WebNaviItemClickListener(this));
    }

    /**
     * 从缓存中加载网页导航
     */
    private void hideLoading() {
        // With no settings or no cached JSON, nothing is shown until the presenter answers.
        if (settings != null) {
            String json = settings.getString("web_navigation");
            if (!TextUtils.isEmpty(json)) {
                WebNavigationBeanResult webNavigationBeanResult = JsonUtils.fromJson(json, WebNavigationBeanResult.class);
                if (webNavigationBeanResult != null && webNavigationBeanResult.getSites() != null) {
                    List<WebNavigationBean> list = webNavigationBeanResult.getSites();
                    if (list != null) {
                        // Sorts the parsed list in place, then stores that same list as sites and
                        // in the adapter.
                        Collections.sort(list, new SiteComparator());
                        this.sites = list;
                        webNaviAdapter.replaceAll(list);
                    }
                }
            }
        }

    }
}
