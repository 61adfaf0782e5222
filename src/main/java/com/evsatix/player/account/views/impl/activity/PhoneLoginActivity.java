/*
 * Injects a BindPresenter and makes it the activity's presenter; initDependencies sets no content
 * view.
 */
package com.evsatix.player.account.views.impl.activity;

import com.evsatix.player.account.view2.NoticeView;
import com.evsatix.player.account.presenter.BindPresenter;
import com.evsatix.player.account.views.ChangeAvatarView;
import com.evsatix.player.base.view.impl.BaseActivity;

import javax.inject.Inject;

public class PhoneLoginActivity extends BaseActivity<NoticeView> implements ChangeAvatarView {
    @Inject
    BindPresenter presenter4;

    /**
     * Injection fills presenter4 before it is copied into the base presenter field.
     */
    @Override
    protected void initContentView() {
        activityComponent.inject(this);
        presenter = presenter4;
    }

    @Override
    protected void initDependencies() {
    }
}
