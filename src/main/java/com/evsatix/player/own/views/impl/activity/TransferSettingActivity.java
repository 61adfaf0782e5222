/*
 * Shows the transfer setting toggle. initViews sets the switch from the transfer_close_net flag in
 * the "config" preferences, and initData attaches the back-click and checked-change listeners.
 */
package com.evsatix.player.own.views.impl.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.bfmovies.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.base.view.impl.BaseActivity;

public class TransferSettingActivity extends BaseActivity<BasePresenter> implements BaseView{
    @BindView(R.id.iv_return)
    ImageView ivReturn;

    @BindView(R.id.sb_transfer_setting)
    SwitchButton sbTransferSetting;

    @Override
    protected void initContentView() {
        activityComponent.inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Mode 0 is Context.MODE_PRIVATE. A missing key counts as on, so the switch starts checked
        // until a value is saved.
        boolean isChecked = this.getSharedPreferences("config", 0).getBoolean("transfer_close_net", true);
        // setCheckedImmediately sets the state without the toggle animation.
        sbTransferSetting.setCheckedImmediately(isChecked);
    }

    @Override
    protected void initData() {
        super.initData();
        ivReturn.setOnClickListener(new TransferBackClickListener(this));
        sbTransferSetting.setOnCheckedChangeListener(new TransferCheckedChangeListener(this));
    }

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_transfer_setting);
    }
}
