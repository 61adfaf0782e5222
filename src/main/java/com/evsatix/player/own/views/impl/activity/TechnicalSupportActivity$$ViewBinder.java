/*
 * Wires the technical support screen's return view to a click listener and removes it again on
 * unbind. bind and createUnbinder cast the target and pass it to bindActivity, which builds a
 * TechnicalSupportBinding. The binding keeps the view it found so that unbind can clear its
 * listener.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;

public class TechnicalSupportActivity$$ViewBinder<T extends TechnicalSupportActivity> extends BaseActivity$$ViewBinder {

  @Override
  public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    return bindActivity(finder, (T) target, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (T) target, source);
  }
  
  
  public Unbinder bindActivity(Finder finder, T target, Object source) {
    return new TechnicalSupportActivity$$ViewBinder.TechnicalSupportBinding<>(target, finder, source);
  }

  protected static class TechnicalSupportBinding<T extends TechnicalSupportActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    private View returnButton;

    protected  TechnicalSupportBinding(T target, Finder finder, Object source) {
      super(target, finder, source);

      // The view is required, so a layout without iv_return fails at bind time. The quoted text
      // names the closed method that the listener is tied to.
      returnButton = finder.findRequiredView(source, R.id.iv_return, "method 'closed'");
      returnButton.setOnClickListener(new TechnicalSupportCloseListener(this, target));
    }

    @Override
    public void unbind() {
      super.unbind();

      // Clearing the listener stops the view from keeping the binding and the activity that were
      // passed to it.
      returnButton.setOnClickListener(null);
      returnButton = null;
    }
  }
}
