/*
 * Binds the download list and empty view of a DownLoadedFragment on top of the base fragment
 * binding, and clears both when unbound. bindFragment and bind both cast the target and pass it to
 * createBinder. createBinder builds a FragmentBinding, whose constructor runs the base binding
 * before looking up the two views. Its unbind likewise calls the base unbind before nulling the
 * two fields.
 */
package com.evsatix.player.own.views.impl.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.base.view.impl.BaseFragment$$ViewBinder;
import com.evsatix.player.widget.EmptyRecyclerView;

public class DownLoadedFragment$$ViewBinder<T extends DownLoadedFragment> extends BaseFragment$$ViewBinder {
  @Override
  public Unbinder bindFragment(Finder finder, BaseFragment target, Object source) {
    // The cast to T is checked against DownLoadedFragment, the erasure of T, so a target of
    // another type fails here with ClassCastException.
    return createBinder(finder, (T) target, source);
  }

  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinder(finder, (T) target, source);
  }

  public Unbinder createBinder(Finder finder, T target, Object source) {
    return new FragmentBinding<T>(target, finder, source);
  }

  protected static class FragmentBinding<T extends DownLoadedFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {


    protected FragmentBinding(final T target, Finder finder, Object source) {
      super(target, finder, source);

      // Locate the target view
      target.downloadList = finder.findRequiredViewAsType(source, R.id.er_download_list, "field 'downloadList'", EmptyRecyclerView.class);
      target.emptyView = finder.findRequiredView(source, R.id.download_empty, "field 'emptyView'");
    }

    @Override public void unbind() {
      final T target = (T) this.target;

      super.unbind();

      // Clear the bound views
      target.downloadList = null;
      target.emptyView = null;
    }

  }
}
