/*
 * Shows one switch that stores a notification flag. initListeners loads the boolean "notifi_close"
 * from the private "config" preferences, using true when it is absent, and sets the switch without
 * animation. Each later toggle writes the new state back with apply(), and the return icon just
 * finishes.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;

import com.bfmovies.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.base.view.impl.BaseActivity;

public class NotifiSettingActivity extends BaseActivity<BasePresenter> implements BaseView {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.sb_noti_setting)
    SwitchButton sbNotiSetting;

    @Override
    protected void initContentView() {
        activityComponent.inject(this);
    }

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_notify_setting);
    }

    @Override
    protected void initData() {
        super.initData();
        sbNotiSetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                // apply() writes asynchronously, so the toggle never waits on disk. The state is
                // stored as-is, so a checked switch means true under "notifi_close".
                getSharedPreferences("config", MODE_PRIVATE).edit().putBoolean("notifi_close", isChecked).apply();
            }
        });
        ivReturn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // A missing key defaults to true, so the switch starts on until a value has been saved.
        boolean isChecked = getSharedPreferences("config", MODE_PRIVATE).getBoolean("notifi_close", true);
        sbNotiSetting.setCheckedImmediately(isChecked);
    }
}
