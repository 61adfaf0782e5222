/*
 * Binds AllVideoActivity's view fields to their layout views on top of the BaseActivity bindings,
 * and clears them again on unbind. Both bind and createUnbinder cast the target to T and go
 * through createBinder, so either entry point yields the same ViewsBinder. All lookups happen in
 * the ViewsBinder constructor, after the parent binder has run.
 */
package com.evsatix.player.player.views.impl.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;
import com.evsatix.player.widget.refresh.RefreshClassicFrameLayout;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyclerViewContainer;

public class AllVideoActivity$$ViewBinder<T extends AllVideoActivity> extends BaseActivity$$ViewBinder {
  @Override public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    return createBinder(finder, (T) target, source);
  }

  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinder(finder, (T) target, source);
  }

  public Unbinder createBinder(Finder finder, T target, Object source) {
    return new ViewsBinder<>(target, finder, source);
  }

  /**
   * Holds the activity so unbind can null the same fields it filled.
   */
  protected static class ViewsBinder<T extends AllVideoActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    /**
     * Each lookup uses findRequiredViewAsType, which throws if the id is absent from the inflated
     * layout or has another type. The quoted field name only goes into that error message, so a
     * renamed field needs its string updated to keep errors readable.
     */
    protected ViewsBinder(final T target, Finder finder, Object source) { super(target, finder, source);

      target.ivReturn = finder.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
      target.refreshView = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refreshView'", RefreshClassicFrameLayout.class);
      target.loaderMoare = finder.findRequiredViewAsType(source, R.id.loader_more, "field 'loaderMoare'", LoadMoreRecyclerViewContainer.class);
      target.rvSearchResult = finder.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
      target.searchEmpty = finder.findRequiredViewAsType(source, R.id.ll_videolist_empty, "field 'searchEmpty'", LinearLayout.class);
      target.searchError = finder.findRequiredViewAsType(source, R.id.error_hot_video_ll, "field 'searchError'", LinearLayout.class);
      target.againBtn = finder.findRequiredViewAsType(source, R.id.error_hot_video_btn, "field 'againBtn'", Button.class);
      target.bannerContainer = finder.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", LinearLayout.class);
      target.abHide = finder.findRequiredViewAsType(source, R.id.ab_hide, "field 'abHide'", ImageView.class);
    }

    /**
     * Clears the fields after the parent unbind so the activity holds no view references once
     * unbinding is done.
     */
    @Override public void unbind() {
      // The target is copied to a local before super.unbind(), so the fields below are still
      // cleared on the right object whatever the parent does to its own state.
      T target = this.target;
      super.unbind();

      target.ivReturn = null;
      target.refreshView = null;
      target.loaderMoare = null;
      target.rvSearchResult = null;
      target.searchEmpty = null;
      target.searchError = null;
      target.againBtn = null;
      target.bannerContainer = null;
      target.abHide = null;
    }
  }
}
