/*
 * Screen for choosing an area code. initViews builds an AreaCodeAdapter, attaches it and an empty
 * view to the list, and then calls presenter.resetProgress(). showAreaCodes pushes each list it
 * receives into that adapter. initData wires the title bar's search listener and the adapter's
 * item click listener, both built around this activity.
 */
package com.evsatix.player.account.views.impl.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.player.account.view2.DownloadView;
import com.evsatix.player.account.presenter.MessageListPresenter;
import com.evsatix.player.account.views.AreaCodeView;
import com.evsatix.player.account.views.adapter.AreaCodeAdapter;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.widget.EmptyRecyclerView;
import com.evsatix.player.widget.titlebar.AreaTitlebar;

import java.util.List;

import javax.inject.Inject;

import zed.accountlib.com.bean.AreaCodeBean;

public class ChoiceAreaCodeActivity extends BaseActivity<DownloadView> implements AreaCodeView {


    AreaCodeAdapter areaAdapter;
    @BindView(R.id.area_list)
    EmptyRecyclerView areaList;
    @BindView(R.id.rl_empty)
    View empty;
    @BindView(R.id.app_bar)
    AreaTitlebar searchTitlebar;
    /**
     * Public key whose value is used verbatim, so code that writes and reads the result must share
     * this constant rather than retype the string.
     */
    public static final String RESULT_DATA_KEY = "reuslt_data";
    @Inject
    MessageListPresenter accountPresenter;


    @Override
    protected void initContentView() {
        // Injection must happen before the assignment, since accountPresenter is null until
        // injectChoiceAreaCode fills it.
        activityComponent.injectChoiceAreaCode(this);
        presenter = accountPresenter;
    }

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_choicearea_code);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }


    @Override
    protected void initViews() {
        // Created with a null list before super.initViews(), so the adapter exists before the base
        // setup runs and before initData attaches its click listener.
        areaAdapter = new AreaCodeAdapter(null);
        super.initViews();
        areaList.setEmptyView(empty);
        areaList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        areaList.setAdapter(areaAdapter);
        // Runs last, once the list, the empty view and the adapter are all in place.
        presenter.resetProgress();
    }

    @Override
    protected void onPause() {
        super.onPause();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the title bar's edit field as the window token, so the keyboard opened for
        // searching is hidden on pause.
        imm.hideSoftInputFromWindow(searchTitlebar.getEditText().getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        super.initData();
        searchTitlebar.setSearchListener(new AreaCodeSearchListener(this));
        // Depends on areaAdapter from initViews; if initData ran first, this call would hit a null
        // adapter.
        areaAdapter.setItemClickListener(new AreaCodeItemClickListener(this));
    }

    @Override
    public void showAreaCodes(List<AreaCodeBean> areaCodeBean) {
        // Each call hands the whole list to replaceAll instead of adding to what the adapter
        // already shows.
        areaAdapter.replaceAll(areaCodeBean);

    }
}
