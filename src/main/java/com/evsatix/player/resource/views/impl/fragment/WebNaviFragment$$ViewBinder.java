/*
 * Binds the web navigation fragment's grid, its empty-state panel and its retry button by id from
 * the source layout. Both bind entry points cast the target and delegate to bindFields, which
 * creates a Holder. The Holder runs the base unbinder constructor, then looks up each view as a
 * required, typed view.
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

public class WebNaviFragment$$ViewBinder<T extends WebNaviFragment> extends BaseFragment$$ViewBinder {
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

  protected static class Holder<T extends WebNaviFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
   protected Holder(final T target, Finder finder, Object source) {
      super(target, finder, source);
      // Throws at bind time if erv_web is missing or is not an EmptyRecyclerView.
      target.webNavigationView = finder.findRequiredViewAsType(source, R.id.erv_web, "field 'webNavigationView'", EmptyRecyclerView.class);
      target.emptyWebLl = finder.findRequiredViewAsType(source, R.id.error_web_ll, "field 'emptyWebLl'", LinearLayout.class);
      target.errorWebBtn = finder.findRequiredViewAsType(source, R.id.error_web_btn, "field 'errorWebBtn'", Button.class);
    }

    @Override
    public void unbind() {
      // Read before super.unbind() so the three fields can be nulled after the base state is
      // released.
      T target = (T)this.target;
      super.unbind();
      target.webNavigationView = null;
      target.emptyWebLl = null;
      target.errorWebBtn = null;
    }
  }
}
