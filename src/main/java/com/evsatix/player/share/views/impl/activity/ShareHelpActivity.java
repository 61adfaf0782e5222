/*
 * A help screen whose only behaviour is closing itself. It sets its layout, gets a
 * ShareDetailPresenter by injection, installs that as the base class's presenter, and finishes
 * when the return view is clicked.
 */
package com.evsatix.player.share.views.impl.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.share.contract.ShareDetailContract;
import com.evsatix.player.share.presenters.ShareDetailPresenter;
import com.evsatix.player.share.views.ShareBareView;

import javax.inject.Inject;

public class ShareHelpActivity extends BaseActivity<ShareDetailContract> implements ShareBareView {

    @Inject
    ShareDetailPresenter helpPresenter;

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_share_help);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        // Injection has to run before the assignment below, since helpPresenter stays null until
        // then.
        activityComponent.inject(this);
        presenter = helpPresenter;
    }

    @OnClick(R.id.iv_return)
    void closed() {
        finish();
    }
}
