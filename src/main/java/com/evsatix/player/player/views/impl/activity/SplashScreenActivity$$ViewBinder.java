/*
 * Binds the splash screen's background image, skip label and title frame into its activity and
 * clears them on unbind. bind and createUnbinder both cast the target and go through
 * createBinding. The Binding constructor runs the base binding first, then looks up each view by
 * id and requires its class to match. unbind copies the target to a local before super.unbind()
 * and then nulls the three fields.
 */
package com.evsatix.player.player.views.impl.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;
import com.evsatix.player.widget.immerse.TitleFrameLayout;

public class SplashScreenActivity$$ViewBinder<T extends SplashScreenActivity> extends BaseActivity$$ViewBinder {
  @Override public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    return createBinding(finder, (T) target, source);
  }

  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (T) target, source);
  }

  public Unbinder createBinding(Finder finder, final T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends SplashScreenActivity> extends ActivityUnbinder<T> {
    protected Binding(final T target, Finder finder, Object source) {
      super(target, finder, source);

      // A missing id or a wrong view class fails here, and the quoted field name appears in the
      // error.
      target.bgIv = finder.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
      target.tvSkip = finder.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
      target.tfSplashScreen = finder.findRequiredViewAsType(source, R.id.tf_splash_screen, "field 'tfSplashScreen'", TitleFrameLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;

      super.unbind();

      target.bgIv = null;
      target.tvSkip = null;
      target.tfSplashScreen = null;
    }
  }
}
