/*
 * Binds the welcome screen's content frame, background image and logo into its activity and clears
 * them on unbind. Both bind and createUnbinder cast the target and go through createBinding. The
 * Binding constructor runs the base binding first, then requires each view by id with a matching
 * class, with the iv_logo view going into the defaultLogo field. unbind keeps the target in a
 * local before super.unbind() and then nulls the three fields.
 */
package com.evsatix.player.player.views.impl.activity;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.monke.immerselayout.ImmerseFrameLayout;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> extends BaseActivity$$ViewBinder {
  @Override public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    return createBinding(finder, (T) target, source);
  }

  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (T) target, source);
  }

  public Unbinder createBinding(Finder finder, final T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends WelcomeActivity> extends ActivityUnbinder<T> {
    protected Binding(final T target, Finder finder, Object source) {
      super(target, finder, source);

      target.iflContent = finder.findRequiredViewAsType(source, R.id.ifl_content, "field 'iflContent'", ImmerseFrameLayout.class);
      target.bgIv = finder.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
      target.defaultLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'defaultLogo'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;

      super.unbind();

      target.iflContent = null;
      target.bgIv = null;
      target.defaultLogo = null;
    }
  }
}
