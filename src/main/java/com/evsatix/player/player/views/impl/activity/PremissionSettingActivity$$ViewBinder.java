/*
 * Wires the permission-settings screen's views into its activity fields and later releases them.
 * The framework calls bind or createUnbinder, and both cast the target and hand off to
 * createBinding, which builds a Binding. The Binding constructor first runs the base activity
 * binding. It then looks up nineteen views by resource id: three per permission row plus the back
 * button. Its unbind clears those same fields after the base unbind, so the bound and cleared
 * fields must stay in step with the activity's @BindView fields.
 */
package com.evsatix.player.player.views.impl.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;

public class PremissionSettingActivity$$ViewBinder<T extends PremissionSettingActivity> extends BaseActivity$$ViewBinder {
  @Override public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    // Both entry points cast to T and share createBinding, so any change to how binding starts
    // only has to be made there.
    return createBinding(finder, (T) target, source);
  }

  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (T) target, source);
  }

  public Unbinder createBinding(Finder finder, final T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends PremissionSettingActivity> extends ActivityUnbinder<T> {
    protected Binding(final T target, Finder finder, Object source) {
      super(target, finder, source);

      // Each lookup requires the view to exist and to be of the given class. A missing id or a
      // view of another class makes the finder fail, and the quoted field name appears in that
      // error. The class here must match the activity field: for example, fl_write_open is a
      // TextView while fl_write_togo is an ImageView.
      target.ivReturn = finder.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
      target.flWrite = finder.findRequiredViewAsType(source, R.id.fl_write, "field 'flWrite'", FrameLayout.class);
      target.flWriteOpen = finder.findRequiredViewAsType(source, R.id.fl_write_open, "field 'flWriteOpen'", TextView.class);
      target.flWriteTogo = finder.findRequiredViewAsType(source, R.id.fl_write_togo, "field 'flWriteTogo'", ImageView.class);
      target.flCamera = finder.findRequiredViewAsType(source, R.id.fl_camera, "field 'flCamera'", FrameLayout.class);
      target.flCameraOpen = finder.findRequiredViewAsType(source, R.id.fl_camera_open, "field 'flCameraOpen'", TextView.class);
      target.flCameraTogo = finder.findRequiredViewAsType(source, R.id.fl_camera_togo, "field 'flCameraTogo'", ImageView.class);
      target.flPhone = finder.findRequiredViewAsType(source, R.id.fl_phone, "field 'flPhone'", FrameLayout.class);
      target.flPhoneOpen = finder.findRequiredViewAsType(source, R.id.fl_phone_open, "field 'flPhoneOpen'", TextView.class);
      target.flPhoneTogo = finder.findRequiredViewAsType(source, R.id.fl_phone_togo, "field 'flPhoneTogo'", ImageView.class);
      target.flPhoneCard = finder.findRequiredViewAsType(source, R.id.fl_phonecard, "field 'flPhoneCard'", FrameLayout.class);
      target.flPhoneCardOpen = finder.findRequiredViewAsType(source, R.id.fl_phonecard_open, "field 'flPhoneCardOpen'", TextView.class);
      target.flPhoneCardTogo = finder.findRequiredViewAsType(source, R.id.fl_phonecard_togo, "field 'flPhoneCardTogo'", ImageView.class);
      target.flLocation = finder.findRequiredViewAsType(source, R.id.fl_location, "field 'flLocation'", FrameLayout.class);
      target.flLocationOpen = finder.findRequiredViewAsType(source, R.id.fl_location_open, "field 'flLocationOpen'", TextView.class);
      target.flLocationTogo = finder.findRequiredViewAsType(source, R.id.fl_location_togo, "field 'flLocationTogo'", ImageView.class);
      target.flSystem = finder.findRequiredViewAsType(source, R.id.fl_system, "field 'flSystem'", FrameLayout.class);
      target.flSystemOpen = finder.findRequiredViewAsType(source, R.id.fl_system_open, "field 'flSystemOpen'", TextView.class);
      target.flSystemTogo = finder.findRequiredViewAsType(source, R.id.fl_system_togo, "field 'flSystemTogo'", ImageView.class);
    }

    @Override public void unbind() {
      // The target is copied to a local before super.unbind(), so the clearing below still reaches
      // the activity whatever the base does with its own reference.
      T target = this.target;

      super.unbind();

      // Nulling every bound view drops the activity's references to its view tree once unbinding
      // is done.
      target.ivReturn = null;
      target.flWrite = null;
      target.flWriteOpen = null;
      target.flWriteTogo = null;
      target.flCamera = null;
      target.flCameraOpen = null;
      target.flCameraTogo = null;
      target.flPhone = null;
      target.flPhoneOpen = null;
      target.flPhoneTogo = null;
      target.flPhoneCard = null;
      target.flPhoneCardOpen = null;
      target.flPhoneCardTogo = null;
      target.flLocation = null;
      target.flLocationOpen = null;
      target.flLocationTogo = null;
      target.flSystem = null;
      target.flSystemOpen = null;
      target.flSystemTogo = null;
    }
  }
}
