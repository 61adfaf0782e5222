/*
 * Binds the notification settings screen's return icon and SwitchButton into
 * NotifiSettingActivity. Both ButterKnife entry points cast the target and delegate to
 * createUnbinder, whose NotifiSettingBinding fills the two fields in its constructor and clears
 * them in unbind().
 */
package com.evsatix.player.own.views.impl.activity;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;

public class NotifiSettingActivity$$ViewBinder<T extends NotifiSettingActivity> extends BaseActivity$$ViewBinder {
  @Override public Unbinder createUnbinder(Finder finder,
      BaseActivity activity, Object source) {
    return createUnbinder(finder, (T) activity, source);
  }

  @Override public Unbinder bind(Finder finder, Object target,
      Object source) {
    return createUnbinder(finder, (T) target, source);
  }

  public Unbinder createUnbinder(Finder finder, final T target, Object source) {
    return new NotifiSettingBinding<>(target, finder, source);
  }

  protected static class NotifiSettingBinding<T extends NotifiSettingActivity> extends ActivityUnbinder<T> {
    /**
     * Both lookups are required: a missing id, or a view of another type, fails here and names the
     * field.
     */
    protected NotifiSettingBinding(final T target, Finder finder, Object source) {
      super(target, finder, source);

      target.ivReturn = finder.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
      target.sbNotiSetting = finder.findRequiredViewAsType(source, R.id.sb_noti_setting, "field 'sbNotiSetting'", SwitchButton.class);
    }

    @Override public void unbind() {
      // Read before super.unbind() so the clearing below works from a local reference.
      T target = this.target;

      super.unbind();

      target.ivReturn = null;
      target.sbNotiSetting = null;
    }
  }
}
