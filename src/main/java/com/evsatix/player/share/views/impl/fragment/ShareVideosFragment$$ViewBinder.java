/*
 * Connects ShareVideosFragment to its views for ButterKnife. Both bind and bindFragment hand off
 * to bindTyped. Its unbinder fills the folder list and empty-view fields in its constructor. On
 * unbind it clears them again, after the base unbinder has run.
 */
package com.evsatix.player.share.views.impl.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.base.view.impl.BaseFragment$$ViewBinder;
import com.evsatix.player.widget.EmptyRecyclerView;

public class ShareVideosFragment$$ViewBinder<T extends ShareVideosFragment> extends BaseFragment$$ViewBinder {
  @Override
  public Unbinder bindFragment(Finder finder, BaseFragment target, Object source) {
    // T erases to ShareVideosFragment, so this cast throws ClassCastException at once for a target
    // of any other type.
    return bindTyped(finder, (T) target, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindTyped(finder, (T) target, source);
  }

  public Unbinder bindTyped(Finder finder, T target, Object source) {
    return new ShareVideosViewBinderImpl(target, finder, source);
  }

  protected static class ShareVideosViewBinderImpl<T extends ShareVideosFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
    protected ShareVideosViewBinderImpl(T target, Finder finder, Object source) {
      super(target, finder, source);
      // Both lookups are required, so a layout that lacks rl_apps or search_empty fails here
      // instead of leaving the field null.
      target.erApps = finder.findRequiredViewAsType(source, R.id.rl_apps, "field 'erApps'", EmptyRecyclerView.class);
      target.emptyView = finder.findRequiredView(source, R.id.search_empty, "field 'emptyView'");
    }

    @Override
    public void unbind() {
      // The target is kept in a local so both fields below can still be cleared even if
      // super.unbind() resets the stored target.
      T target = this.target;
      super.unbind();
      target.erApps = null;
      target.emptyView = null;
    }
  }
}
