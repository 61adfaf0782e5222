/*
 * Connects the help screen's return view to ShareHelpActivity.closed() and undoes that link on
 * unbind. Both entry points, createUnbinder and bind, cast the target and pass it to
 * createBinding, which builds a HelpActivityBinder. Its constructor runs the base activity binding
 * before its own lookup, and its unbind lets the base release first, then detaches the listener.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;

public class ShareHelpActivity$$ViewBinder<T extends ShareHelpActivity> extends BaseActivity$$ViewBinder {

  @Override
  public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    return createBinding(finder, (T) target, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (T) target, source);
  }

  public Unbinder createBinding(Finder finder, T target, Object source) {
    return new HelpActivityBinder<>(target, finder, source);
  }

  protected static class HelpActivityBinder<T extends ShareHelpActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {

    private View closeButton;
    protected HelpActivityBinder(T target, Finder finder, Object source) {
      super(target, finder, source);
      View view;
      // The lookup is required, so a layout without iv_return fails here at bind time, with the
      // description naming the method that needed the view.
      view = finder.findRequiredView(source, R.id.iv_return, "method 'closed'");
      closeButton = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.closed();
        }
      });
    }

    @Override
    public void unbind() {
      super.unbind();
      // The anonymous listener holds the target activity, so clearing it stops the view from
      // keeping the activity reachable after unbind.
      closeButton.setOnClickListener(null);
      closeButton = null;
    }
  }
}
