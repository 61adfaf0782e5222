/*
 * Binds the storage settings screen's views to StorageSettingActivity fields and clears them
 * again. createUnbinder and bind both cast the target to T and pass it to bindActivity, which
 * constructs a StorageSettingBinding. Its constructor runs the base ActivityUnbinder setup, then
 * looks up nineteen views: the return icon plus six each for the internal, external and USB rows.
 * unbind runs the base unbind first and then nulls every one of those fields.
 */
package com.evsatix.player.own.views.impl.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;
import com.evsatix.player.widget.MProgressBar;

public class StorageSettingActivity$$ViewBinder<T extends StorageSettingActivity> extends BaseActivity$$ViewBinder {

  @Override
  public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    // T erases to StorageSettingActivity, so a target of any other type fails here with a
    // ClassCastException.
    return bindActivity(finder, (T) target, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (T) target, source);
  }
  
  
  public Unbinder bindActivity(Finder finder, T target, Object source) {
    // Binding happens entirely inside the constructor, so the returned object is both the result
    // of the binding and the handle used to undo it.
    return new StorageSettingActivity$$ViewBinder.StorageSettingBinding<>(target, finder, source);
  }

  protected static class StorageSettingBinding<T extends StorageSettingActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {

    protected  StorageSettingBinding(T target, Finder finder, Object source) {
      super(target, finder, source);

      // findRequiredViewAsType throws if source has no view with this id, or if the view is of
      // another type. The quoted text names the field in that error.
      target.ivReturn = finder.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
      // Each storage row uses the same six views: a clickable frame, used-space text, free-space
      // text, location text, a selection icon and a usage bar. StorageSettingActivity fills them
      // in.
      target.flInter = finder.findRequiredViewAsType(source, R.id.fl_inter, "field 'flInter'", FrameLayout.class);
      target.tvUsedInter = finder.findRequiredViewAsType(source, R.id.tv_used_inter, "field 'tvUsedInter'", TextView.class);
      target.tvLeftInter = finder.findRequiredViewAsType(source, R.id.tv_left_inter, "field 'tvLeftInter'", TextView.class);
      target.tvLocInter = finder.findRequiredViewAsType(source, R.id.tv_loc_inter, "field 'tvLocInter'", TextView.class);
      target.ivInter = finder.findRequiredViewAsType(source, R.id.iv_inter, "field 'ivInter'", ImageView.class);
      target.mpbInter = finder.findRequiredViewAsType(source, R.id.mpb_inter, "field 'mpbInter'", MProgressBar.class);
      target.flExt = finder.findRequiredViewAsType(source, R.id.fl_ext, "field 'flExt'", FrameLayout.class);
      target.tvUsedExt = finder.findRequiredViewAsType(source, R.id.tv_used_ext, "field 'tvUsedExt'", TextView.class);
      target.tvLeftExt = finder.findRequiredViewAsType(source, R.id.tv_left_ext, "field 'tvLeftExt'", TextView.class);
      target.tvLocExt = finder.findRequiredViewAsType(source, R.id.tv_loc_ext, "field 'tvLocExt'", TextView.class);
      target.ivExt = finder.findRequiredViewAsType(source, R.id.iv_ext, "field 'ivExt'", ImageView.class);
      target.mpbExt = finder.findRequiredViewAsType(source, R.id.mpb_ext, "field 'mpbExt'", MProgressBar.class);
      target.flUsb = finder.findRequiredViewAsType(source, R.id.fl_usb, "field 'flUsb'", FrameLayout.class);
      target.tvUsedUsb = finder.findRequiredViewAsType(source, R.id.tv_used_usb, "field 'tvUsedUsb'", TextView.class);
      target.tvLeftUsb = finder.findRequiredViewAsType(source, R.id.tv_left_usb, "field 'tvLeftUsb'", TextView.class);
      target.tvLocUsb = finder.findRequiredViewAsType(source, R.id.tv_loc_usb, "field 'tvLocUsb'", TextView.class);
      target.ivUsb = finder.findRequiredViewAsType(source, R.id.iv_usb, "field 'ivUsb'", ImageView.class);
      target.mpbUsb = finder.findRequiredViewAsType(source, R.id.mpb_usb, "field 'mpbUsb'", MProgressBar.class);
    }

    @Override
    public void unbind() {
      // The target is kept in a local before the base unbind runs, so the nulling below does not
      // read this.target afterwards.
      StorageSettingActivity target = (StorageSettingActivity) this.target;

      super.unbind();

      // Dropping these references stops the activity from holding views from its old layout. Any
      // code that touches them after unbind gets a NullPointerException.
      target.ivReturn = null;
      target.flInter = null;
      target.tvUsedInter = null;
      target.tvLeftInter = null;
      target.tvLocInter = null;
      target.ivInter = null;
      target.mpbInter = null;
      target.flExt = null;
      target.tvUsedExt = null;
      target.tvLeftExt = null;
      target.tvLocExt = null;
      target.ivExt = null;
      target.mpbExt = null;
      target.flUsb = null;
      target.tvUsedUsb = null;
      target.tvLeftUsb = null;
      target.tvLocUsb = null;
      target.ivUsb = null;
      target.mpbUsb = null;
    }
  }
}
