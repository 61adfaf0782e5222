/*
 * Binds the transfer settings screen's return image and toggle into TransferSettingActivity
 * fields, and clears them on unbind. Both entry points cast the target to T and pass it to
 * bindActivity, which constructs a TransferSettingBinding. Its constructor runs the base setup and
 * then looks up the two required views, throwing if either id is missing or of the wrong type.
 */
package com.evsatix.player.own.views.impl.activity;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;

public class TransferSettingActivity$$ViewBinder<T extends TransferSettingActivity> extends BaseActivity$$ViewBinder {

  @Override
  public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    return bindActivity(finder, (T) target, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (T) target, source);
  }
  
  
  public Unbinder bindActivity(Finder finder, T target, Object source) {
    return new TransferSettingActivity$$ViewBinder.TransferSettingBinding<>(target, finder, source);
  }

  protected static class TransferSettingBinding<T extends TransferSettingActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {

    protected  TransferSettingBinding(T target, Finder finder, Object source) {
      super(target, finder, source);

      target.ivReturn = finder.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
      target.sbTransferSetting = finder.findRequiredViewAsType(source, R.id.sb_transfer_setting, "field 'sbTransferSetting'", SwitchButton.class);
    }

    @Override
    public void unbind() {
      // The target is kept in a local before the base unbind, and then both fields are nulled so
      // the activity no longer references its views.
      TransferSettingActivity target = (TransferSettingActivity) this.target;

      super.unbind();

      target.ivReturn = null;
      target.sbTransferSetting = null;
    }
  }
}
