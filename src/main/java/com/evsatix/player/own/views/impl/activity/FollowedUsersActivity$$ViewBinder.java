/*
 * Wires FollowedUsersActivity's list, refresh, load-more and empty-state views from the layout,
 * and hooks the return icon to a close listener. The binding object keeps the return view so
 * unbind can detach its listener, then nulls every field it set on the target.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;
import com.evsatix.player.widget.EmptyRecyclerView;
import com.evsatix.player.widget.refresh.RefreshClassicFrameLayout;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyclerViewContainer;

public class FollowedUsersActivity$$ViewBinder<T extends FollowedUsersActivity> extends BaseActivity$$ViewBinder {
  @Override
  public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    return bindTarget(finder, (T) target, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindTarget(finder, (T) target, source);
  }

  public Unbinder bindTarget(Finder finder, final T target, Object source) {
    return new FollowedUsersBinding<>(target, finder, source);
  }

  protected static class FollowedUsersBinding<T extends FollowedUsersActivity> extends ActivityUnbinder<T> {
    /**
     * Held only so unbind can remove the click listener installed on it.
     */
    private View returnView;

    protected FollowedUsersBinding(final T target, Finder finder, Object source) {
      super(target, finder, source);

      // Each lookup is required; a missing id makes the finder fail with the quoted field name.
      target.loaderMoare = finder.findRequiredViewAsType(source, R.id.loader_more, "field 'loaderMoare'", LoadMoreRecyclerViewContainer.class);
      target.refreshView = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refreshView'", RefreshClassicFrameLayout.class);
      target.followeredUsersRView = finder.findRequiredViewAsType(source, R.id.erv_followered_users, "field 'followeredUsersRView'", EmptyRecyclerView.class);
      target.emptyFollowedUserll = finder.findRequiredViewAsType(source, R.id.empty_followed_user_ll, "field 'emptyFollowedUserll'", LinearLayout.class);
      returnView = finder.findRequiredView(source, R.id.iv_return, "method 'closed'");
      // The listener receives both this binding and the target.
      returnView.setOnClickListener(new FollowedUsersCloseClickListener(this, target));
    }

    @Override public void unbind() {
      // The target is read into a local before super.unbind() runs, and the nulling below writes
      // through that local.
      T target = this.target;

      super.unbind();

      target.loaderMoare = null;
      target.refreshView = null;
      target.followeredUsersRView = null;
      target.emptyFollowedUserll = null;

      // Detaching the listener before dropping the reference keeps the view from holding on to the
      // binding after unbind.
      returnView.setOnClickListener(null);
      returnView = null;
    }
  }
}
