/*
 * Binds the received-apps layout to its activity in the ButterKnife style: both bind entry points
 * cast the target and go through createBinding to an AppsBinding. The binding stores the list and
 * empty views in the activity's fields and wires the return button to a ClosedClickListener;
 * unbind runs the base unbind, then clears those fields and the listener.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;
import com.evsatix.player.widget.EmptyRecyclerView;

public class ReceivedAppsActivity$$ViewBinder<T extends ReceivedAppsActivity> extends BaseActivity$$ViewBinder {
  @Override public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    return createBinding(finder, (T)target, source);
  }

  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (T)target, source);
  }

  public Unbinder createBinding(Finder finder, T target, Object source) {
    return new AppsBinding<T>(target, finder, source);
  }

  protected static class AppsBinding<T extends ReceivedAppsActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    private View returnView;

    protected AppsBinding(final T target, Finder finder, Object source) {
      super(target, finder, source);

      // Each lookup fails with its quoted description when the id is absent from the bound layout.
      target.rlAppS = finder.findRequiredViewAsType(source, R.id.apps, "field 'rlAppS'", EmptyRecyclerView.class);
      target.emptyView = finder.findRequiredView(source, R.id.rl_empty, "field 'emptyView'");
      returnView = finder.findRequiredView(source, R.id.iv_return, "method 'closed'");
      ((View) returnView).setOnClickListener(new ClosedClickListener(this,target));
    }

    @Override public void unbind() {
      ReceivedAppsActivity target = (ReceivedAppsActivity)this.target;

      super.unbind();

      target.rlAppS = null;
      target.emptyView = null;

      // Removing the listener drops the view's reference to this binding and the activity.
      returnView.setOnClickListener(null);
      returnView = null;
    }
  }
}
