/*
 * Binds the core-count settings screen's title frame and content container into
 * DownloadSettingCoreNumActivity when the base binder asks for an unbinder, and clears those two
 * fields again on unbind.
 */
package com.evsatix.player.own.views.impl.activity;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;
import com.evsatix.player.widget.immerse.TitleFrameLayout;

public class DownloadSettingCoreNumActivity$$ViewBinder<T extends DownloadSettingCoreNumActivity> extends BaseActivity$$ViewBinder {
  @Override
  public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    // Both overrides route to bindTarget, so the binding logic lives in one place.
    return bindTarget(finder, (T) target, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindTarget(finder, (T) target, source);
  }

  public Unbinder bindTarget(Finder finder, final T target, Object source) {
    return new DownloadCoreNumBinding<>(target, finder, source);
  }

  protected static class DownloadCoreNumBinding<T extends DownloadSettingCoreNumActivity> extends ActivityUnbinder<T> {
    protected DownloadCoreNumBinding(final T target, Finder finder, Object source) {
      super(target, finder, source);

      // These are required lookups: if either id is absent from the layout, the finder fails with
      // the quoted field name instead of leaving the field null.
      target.tflBg = finder.findRequiredViewAsType(source, R.id.tfl_bg, "field 'tflBg'", TitleFrameLayout.class);
      target.llContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;

      super.unbind();

      target.tflBg = null;
      target.llContent = null;
    }
  }
}
