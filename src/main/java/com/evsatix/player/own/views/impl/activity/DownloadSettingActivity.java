/*
 * Shows and stores download preferences: stopping on low power, continuing while charging, a power
 * warning level, Wi-Fi-only downloading and the number of parallel download tasks. initListeners
 * loads the saved values from the config preferences into the controls, and initData attaches
 * listener objects that react to edits. onPause compares the displayed task count with the one
 * loaded earlier and asks DownloadUtil to stop and save only when it changed.
 */
package com.evsatix.player.own.views.impl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bfmovies.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.common.util.PreferenceUtils;
import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.own.presenter.ConfigPresenter;
import com.evsatix.player.utils.DownloadUtil;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class DownloadSettingActivity extends BaseActivity<BasePresenter> implements BaseView {
    @Inject
    ConfigPresenter settingPresenter;
    @BindView(R.id.sb_power_setting)
    SwitchButton sbPowerSetting;
    @BindView(R.id.fl_power_detail)
    FrameLayout flPowerDetail;
    @BindView(R.id.sb_charging)
    SwitchButton sbCharging;
    @BindView(R.id.power_warn_csb)
    SeekBar powerWarnCsb;
    @BindView(R.id.sb_wifi_download)
    SwitchButton sbWifiDownload;
    @BindView(R.id.tv_tasks_cut)
    TextView tvTasksCut;
    @BindView(R.id.tv_tasks_add)
    TextView tvTasksAdd;
    @BindView(R.id.tv_tasks_num)
    TextView tvTasksNum;
    Boolean stopOnLowPower;
    int contentWidth;
    /**
     * Starts at 30 but is replaced in initListeners by the stored count, 3 when none is saved;
     * onPause compares the displayed count against it.
     */
    private int taskNum = 30;
    @BindView(R.id.power_warn_tv)
    TextView powerWarnTv;
    private final ArrayList<Map<String, Object>> taskList = new ArrayList<>();


    @OnClick(R.id.iv_return)
    public void closed() {
        finish();
    }

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_download_setting);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Screen width less the value DensityUtil.dp2px returns for 60.
        contentWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(60.0F);
    }

    @Override
    protected void initViews() {
        super.initViews();
        getVideo();
    }

    private void getVideo() {
    }

    @Override
    protected void initContentView() {
        activityComponent.inject(this);
        // Injection has to run before this assignment, or presenter would be set to a null field.
        presenter = settingPresenter;
    }

    @Override
    protected void initData() {
        super.initData();


        // Each control gets a listener object that holds this activity.
        powerWarnCsb.setOnSeekBarChangeListener(new PowerWarnSeekBarListener(this));
        sbPowerSetting.setOnCheckedChangeListener(new LowPowerCheckListener(this));
        sbCharging.setOnCheckedChangeListener(new ContinueDownloadListener(this));
        sbWifiDownload.setOnCheckedChangeListener(new WifiOnlyDownloadListener(this));
        tvTasksCut.setOnClickListener(new TasksDecreaseListener(this));
        tvTasksAdd.setOnClickListener(new TasksIncreaseListener(this));
        tvTasksNum.addTextChangedListener(new TasksNumWatcher(this));
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        stopOnLowPower = PreferenceUtils.getBoolean(this, "config", "stop_download_from_low_power_");
        // When nothing is stored, the task count is 3, Wi-Fi-only is on and the warning level is
        // 20.
        taskNum = getSharedPreferences("config", Context.MODE_PRIVATE).getInt("candownload_core_num", 3);
        tvTasksNum.setText(String.valueOf(taskNum));
        sbWifiDownload.setCheckedImmediately(getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("only_download_by_wifi", true));
        sbPowerSetting.setCheckedImmediately(PreferenceUtils.getBoolean(this, "config", "stop_download_from_low_power_"));
        sbCharging.setCheckedImmediately(PreferenceUtils.getBoolean(this, "config", "continue_download_by_char"));
        // A stored level of 20 puts the seek bar at progress 19, because setPowerWarnLevel
        // subtracts one.
        setPowerWarnLevel(getSharedPreferences("config", Context.MODE_PRIVATE).getInt("stop_num_char_download_", 20));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The count is taken from the text as displayed; parseInt throws if the trimmed text is
        // not an integer.
        int tempNum = Integer.parseInt(tvTasksNum.getText().toString().trim());
        if (taskNum != tempNum) {
            // Only a changed count triggers stopAllAndSave, with the new value; taskNum is then
            // updated so the next pause compares against it.
            DownloadUtil.getInstance().stopAllAndSave(tempNum);
        }
        taskNum = tempNum;
    }

    public void setPowerWarnLevel(int level) {
        // Levels sit one above seek bar progress, so level 1 is progress 0.
        powerWarnCsb.setProgress(level - 1);
    }


}
