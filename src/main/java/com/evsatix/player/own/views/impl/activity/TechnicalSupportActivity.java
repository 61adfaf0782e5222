/*
 * Shows the technical support layout and closes when the return view is clicked. The layout is set
 * in initDependencies, and the other hooks only call the base class.
 */
package com.evsatix.player.own.views.impl.activity;

import butterknife.OnClick;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.own.contract.FolderEditView;

public class TechnicalSupportActivity extends BaseActivity<FolderEditView> {


    /**
     * Called through the listener that TechnicalSupportActivity$$ViewBinder attaches to iv_return.
     */
    @OnClick(R.id.iv_return)
    void closed() {
        finish();
    }


    @Override
    protected void initContentView() {
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initData() {
        super.initData();
    }



    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_technical_support);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }
}
