/*
 * Binds the download settings screen's views to the fields of a DownloadSettingActivity and
 * releases them again. bind and createUnbinder cast the target and delegate to createBinder, which
 * builds a SettingViewHolder. Its constructor stores each required view on the activity's fields
 * and attaches a click listener to the return button. unbind nulls those fields and detaches that
 * listener through the saved closeView.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;

public class DownloadSettingActivity$$ViewBinder<T extends DownloadSettingActivity> extends BaseActivity$$ViewBinder {

  @Override
  public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    // The unchecked cast relies on the target being a DownloadSettingActivity or a subclass of it.
    return createBinder(finder, (T) target, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinder(finder, (T) target, source);
  }

  public Unbinder createBinder(Finder finder, final T target, Object source) {
    return new SettingViewHolder<>(target, finder, source);
  }

  protected static class SettingViewHolder<T extends DownloadSettingActivity>
          extends ActivityUnbinder<T> {
    private View closeView;

    protected SettingViewHolder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      // Each lookup fails when the id is missing or the view has a different type, and the quoted
      // field name appears in that failure message.
      target.sbPowerSetting = finder.findRequiredViewAsType(source, R.id.sb_power_setting,
              "field 'sbPowerSetting'", SwitchButton.class);
      target.flPowerDetail = finder.findRequiredViewAsType(source, R.id.fl_power_detail,
              "field 'flPowerDetail'", FrameLayout.class);
      target.sbCharging = finder.findRequiredViewAsType(source, R.id.sb_charging,
              "field 'sbCharging'", SwitchButton.class);
      target.powerWarnCsb = finder.findRequiredViewAsType(source, R.id.power_warn_csb,
              "field 'powerWarnCsb'", SeekBar.class);
      target.sbWifiDownload = finder.findRequiredViewAsType(source, R.id.sb_wifi_download,
              "field 'sbWifiDownload'", SwitchButton.class);
      target.tvTasksCut = finder.findRequiredViewAsType(source, R.id.tv_tasks_cut,
              "field 'tvTasksCut'", TextView.class);
      target.tvTasksAdd = finder.findRequiredViewAsType(source, R.id.tv_tasks_add,
              "field 'tvTasksAdd'", TextView.class);
      target.tvTasksNum = finder.findRequiredViewAsType(source, R.id.tv_tasks_num,
              "field 'tvTasksNum'", TextView.class);
      target.powerWarnTv = finder.findRequiredViewAsType(source, R.id.power_warn_tv,
              "field 'powerWarnTv'", TextView.class);
      View view;
      // The return button is kept only by the holder, so unbind can remove the listener that
      // routes clicks to closed().
      view = finder.findRequiredView(source, R.id.iv_return, "method 'closed'");
      closeView = view;
      view.setOnClickListener(new DownloadSettingCloseClickListener(this, target));    }

    @Override
    public void unbind() {
      // The activity is read into a local before super.unbind() runs, so the clears below act on
      // that same activity.
      final T target = this.target;

      super.unbind();

      target.sbPowerSetting = null;
      target.flPowerDetail = null;
      target.sbCharging = null;
      target.powerWarnCsb = null;
      target.sbWifiDownload = null;
      target.tvTasksCut = null;
      target.tvTasksAdd = null;
      target.tvTasksNum = null;
      target.powerWarnTv = null;


      // closeView is set only in the constructor, so this relies on the holder having been built
      // through it.
      closeView.setOnClickListener(null);
      closeView = null;

    }
  }
}
