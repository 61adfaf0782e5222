/*
 * Binds three view fields of the user station fragment by id from its source layout: a
 * pull-to-refresh frame, a load-more container and the result list. They are cleared again on
 * unbind. Both bind entry points cast the target and delegate to bindFields. The Holder it creates
 * runs the base unbinder constructor first, then performs each required lookup.
 */
package com.evsatix.player.resource.views.impl.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.base.view.impl.BaseFragment$$ViewBinder;
import com.evsatix.player.widget.refresh.RefreshClassicFrameLayout;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyclerViewContainer;

public class UserStationFragment$$ViewBinder<T extends UserStationFragment> extends BaseFragment$$ViewBinder {
  @Override
  public Unbinder bindFragment(Finder finder, BaseFragment target, Object source) {
    return bindFields(finder, (T)target, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindFields(finder, (T)target, source);
  }

  public Unbinder bindFields(Finder finder, T target, Object source) {
    return new Holder<>(target, finder, source);
  }

  protected static class Holder<T extends UserStationFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
   protected Holder(final T target, Finder finder, Object source) {
      super(target, finder, source);
      // A required lookup: Butter Knife throws at bind time if the id is absent or the view is of
      // another type.
      target.refreshView = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refreshView'", RefreshClassicFrameLayout.class);
      // The field name is used as it stands; the quoted name in the message must match it for
      // error text to point at the right field.
      target.loaderMoare = finder.findRequiredViewAsType(source, R.id.loader_more, "field 'loaderMoare'", LoadMoreRecyclerViewContainer.class);
      target.rvSearchResult = finder.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      // Captured before super.unbind() so the fields can still be nulled afterwards.
      T target = (T)this.target;
      super.unbind();
      target.refreshView = null;
      target.loaderMoare = null;
      target.rvSearchResult = null;
    }
  }
}
