/*
 * A screen with send and received buttons and a return control. It injects a PasswordPresenter as
 * its presenter and sets its layout. In the no-argument initData it attaches a click listener to
 * each button, and each listener is given this activity. The return view finishes it.
 */
package com.evsatix.player.share.views.impl.activity;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bfmovies.R;
import com.evsatix.player.account.view2.AboutView;
import com.evsatix.player.account.presenter.PasswordPresenter;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.base.view.impl.BaseActivity;

import javax.inject.Inject;

public class ShareNoLinkActivity extends BaseActivity<AboutView> implements BaseView {

    @BindView(R.id.send)
    Button send;
    @BindView(R.id.received)
    Button received;

    @Inject
    PasswordPresenter noLinkPresenter;

    @Override
    protected void initContentView() {
        activityComponent.inject(this);
        presenter = noLinkPresenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_share_no_link);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initData() {
        super.initData();
        // Both listeners take the activity itself, and this overload reads send and received, so
        // the views must already be bound when it runs.
        send.setOnClickListener(new SendNowClickListener(this));
        received.setOnClickListener(new ReceivedClickListener(this));
    }

    @OnClick(R.id.iv_return)
    void closed() {
        finish();
    }


}
