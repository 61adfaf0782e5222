/*
 * Binds the send and received buttons into ShareNoLinkActivity and connects the return view to
 * closed(). Both createUnbinder and bind go through createBinding to a NoLinkActivityBinder. Its
 * constructor runs the base binding, fills the two button fields, and then attaches a debounced
 * click listener. unbind releases the base binding first, then nulls the buttons and detaches the
 * listener so the view no longer refers to the activity.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;

public class ShareNoLinkActivity$$ViewBinder<T extends ShareNoLinkActivity> extends BaseActivity$$ViewBinder {

  @Override
  public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    return createBinding(finder, (T) target, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (T) target, source);
  }

  public Unbinder createBinding(Finder finder, T target, Object source) {
    return new NoLinkActivityBinder<>(target, finder, source);
  }

  protected static class NoLinkActivityBinder<T extends ShareNoLinkActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {

    private View closeButton;
    protected NoLinkActivityBinder(T target, Finder finder, Object source) {
      super(target, finder, source);
      View view;
      // The activity's no-argument initData calls setOnClickListener on these fields, so it needs
      // these assignments to have happened first.
      target.send = finder.findRequiredViewAsType(source, R.id.send, "field 'send'", Button.class);
      target.received = finder.findRequiredViewAsType(source, R.id.received, "field 'received'", Button.class);
      view = finder.findRequiredView(source, R.id.iv_return, "method 'closed'");
      closeButton = view;
      // The debouncing listener drops rapid repeat taps, so one burst of clicks does not run
      // closed() more than once.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.closed();
        }
      });
    }

    @Override
    public void unbind() {
      ShareNoLinkActivity target = (ShareNoLinkActivity) this.target;
      super.unbind();
      target.send = null;
      target.received = null;
      closeButton.setOnClickListener(null);
      closeButton = null;
    }
  }
}
