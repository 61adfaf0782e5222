/*
 * Binds the five required views of a HotUserFragment into its fields and sets them back to null on
 * unbind, on top of the base fragment binder. Both bind and bindFragment cast the target and go
 * through createBinding. So all the binding happens in the HotUserBinding constructor, after the
 * base constructor has bound its own views.
 */
package com.evsatix.player.resource.views.impl.fragment;

import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.base.view.impl.BaseFragment$$ViewBinder;
import com.evsatix.player.widget.EmptyRecyclerView;
import com.evsatix.player.widget.refresh.RefreshClassicFrameLayout;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyclerViewContainer;

public class HotUserFragment$$ViewBinder<T extends HotUserFragment> extends BaseFragment$$ViewBinder {
  @Override
  public Unbinder bindFragment(Finder finder, BaseFragment target, Object source) {
    // The cast is unchecked, so a target that is not a HotUserFragment only fails with a
    // ClassCastException once the binding is built.
    return createBinding(finder, (T) target, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (T) target, source);
  }

  public Unbinder createBinding(Finder finder, T target, Object source) {
    return new HotUserBinding<>(target, finder, source);
  }

  protected static class HotUserBinding<T extends HotUserFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
    protected HotUserBinding(T target, Finder finder, Object source) {
      super(target, finder, source);
      // Each lookup is required: a missing id, or a view of another type, throws during binding,
      // and the quoted field name goes into the error message.
      target.hotUsersRView = finder.findRequiredViewAsType(source, R.id.erv_hot_users, "field 'hotUsersRView'", EmptyRecyclerView.class);
      target.refreshView = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refreshView'", RefreshClassicFrameLayout.class);
      target.loaderMoare = finder.findRequiredViewAsType(source, R.id.loader_more, "field 'loaderMoare'", LoadMoreRecyclerViewContainer.class);
      target.emptyHotUserLl = finder.findRequiredViewAsType(source, R.id.error_hot_user_ll, "field 'emptyHotUserLl'", LinearLayout.class);
      target.errorHotUserBtn = finder.findRequiredViewAsType(source, R.id.error_hot_user_btn, "field 'errorHotUserBtn'", Button.class);
    }

    @Override public void unbind() {
      HotUserFragment target = this.target;

      // The target is read into a local before super.unbind(), so the field resets below still
      // reach the fragment whatever the base unbind does with this.target.
      super.unbind();

      target.hotUsersRView = null;
      target.refreshView = null;
      target.loaderMoare = null;
      target.emptyHotUserLl = null;
      target.errorHotUserBtn = null;
    }
  }
}
