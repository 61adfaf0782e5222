/*
 * Binds the user-space screen's views with ButterKnife. Both entry points cast the target and
 * build a ViewBinding, whose constructor lets the base binder bind its views first, then looks up
 * five required views by id and stores them on the activity. Calling unbind on the returned
 * Unbinder clears the base bindings, then nulls those same five fields.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;
import com.evsatix.player.widget.refresh.RefreshClassicFrameLayout;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyclerViewContainer;

public class UserSpaceActivity$$ViewBinder<T extends UserSpaceActivity> extends BaseActivity$$ViewBinder {
  @Override
  public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    // Narrows the base-typed target so the overload below binds the user-space fields; a target of
    // another activity type fails the cast.
    return createUnbinder(finder, (T) target, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (T) target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new UserSpaceActivity$$ViewBinder.ViewBinding<T>(target, finder, source);
  }

  protected static class ViewBinding<T extends UserSpaceActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    protected ViewBinding(final T target, Finder finder, Object source) {
      super(target, finder, source);
      // Each lookup fails if the id is absent or the view has another type; the quoted field name
      // goes into that error.
      target.ivReturn = finder.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
      target.followTv = finder.findRequiredViewAsType(source, R.id.follow_tv, "field 'followTv'", TextView.class);
      target.refreshView = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refreshView'", RefreshClassicFrameLayout.class);
      target.loaderMoare = finder.findRequiredViewAsType(source, R.id.loader_more, "field 'loaderMoare'", LoadMoreRecyclerViewContainer.class);
      target.rvSearchResult = finder.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      // Reads target into a local before super.unbind(), so the nulling below does not depend on
      // what the base unbind leaves in this field.
      T target = this.target;
      super.unbind();
      target.ivReturn = null;
      target.followTv = null;
      target.refreshView = null;
      target.loaderMoare = null;
      target.rvSearchResult = null;
    }
  }
}
