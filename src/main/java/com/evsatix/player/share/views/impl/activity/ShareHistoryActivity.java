/*
 * Shows the list of past shares. It injects a SharedHistoryPresenter as its presenter, sets up the
 * EmptyRecyclerView with a linear layout and an adapter built without data, and asks the presenter
 * to load the history. The presenter answers through showHistory, which replaces the adapter's
 * rows and links the empty-state view.
 */
package com.evsatix.player.share.views.impl.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.bean.ShareHistroyResult;
import com.evsatix.player.share.contract.HistoryContract;
import com.evsatix.player.share.presenters.SharedHistoryPresenter;
import com.evsatix.player.share.views.ShareHistoryView;
import com.evsatix.player.share.views.adapters.ShareHistoryAdapter;
import com.evsatix.player.widget.EmptyRecyclerView;

import java.util.List;

import javax.inject.Inject;

public class ShareHistoryActivity extends BaseActivity<HistoryContract> implements ShareHistoryView{

    @BindView(R.id.er_history)
    EmptyRecyclerView history;

    @BindView(R.id.rl_empty)
    LinearLayout emptyView;
    private ShareHistoryAdapter adapter;

    @Inject
    SharedHistoryPresenter historyPresenter;

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_send_histroy);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();

        history.setLayoutManager(new LinearLayoutManager(getApplicationContext()) );
        // The adapter is built from null rather than a list, so rows only arrive through
        // showHistory.
        adapter = new ShareHistoryAdapter(null);
        history.setAdapter(adapter);

        // This call depends on initContentView having already assigned presenter before initViews
        // runs.
        presenter.loadHistory();
    }

    @Override
    protected void initContentView() {
        activityComponent.inject(this);
        presenter = historyPresenter;
    }

    @Override
    public void showHistory(List<ShareHistroyResult> results) {
        adapter.replaceAll(results);
        // The empty view is linked here rather than in initViews, so it is tied to the list only
        // once the first load has answered, whether results is empty or not.
        history.setEmptyView(emptyView);
    }


    @OnClick(R.id.iv_return)
    void closed(){
        finish();
    }
}
