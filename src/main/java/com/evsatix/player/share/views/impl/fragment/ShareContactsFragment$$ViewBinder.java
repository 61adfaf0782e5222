/*
 * Butter Knife view binding for ShareContactsFragment. Each bind entry point leads to
 * bindFragment, which builds a ContactsFragmentBinding. That binding lets the base binder bind its
 * views first, then looks up the contacts recycler and the empty view in the source. Unbinding
 * runs the base unbind, then clears both fields.
 */
package com.evsatix.player.share.views.impl.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.base.view.impl.BaseFragment$$ViewBinder;
import com.evsatix.player.widget.EmptyRecyclerView;

public class ShareContactsFragment$$ViewBinder<T extends ShareContactsFragment> extends BaseFragment$$ViewBinder {
  @Override public Unbinder bindFragment(final Finder finder, final BaseFragment target,
      Object source) {
    return bindFragment(finder, (T) target, source);
  }

  @Override public Unbinder bind(final Finder finder, final Object target, Object source) {
    return bindFragment(finder, (T) target, source);
  }

  public Unbinder bindFragment(final Finder finder, final T target, Object source) {
    return new ContactsFragmentBinding<>(target, finder, source);
  }

  protected static class ContactsFragmentBinding<T extends ShareContactsFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
    protected ContactsFragmentBinding(final T target, final Finder finder, Object source) {
      super(target, finder, source);

      // Both lookups throw if the source has no view with the id, and the recycler lookup also
      // fails if the view is not an EmptyRecyclerView.
      target.contacts = finder.findRequiredViewAsType(source, R.id.rl_contacts, "field 'contacts'", EmptyRecyclerView.class);
      target.emptyView = finder.findRequiredView(source, R.id.search_empty, "field 'emptyView'");
    }

    @Override public void unbind() {
      ShareContactsFragment target = (ShareContactsFragment) this.target;
      super.unbind();

      target.contacts = null;
      target.emptyView = null;
    }
  }
}
