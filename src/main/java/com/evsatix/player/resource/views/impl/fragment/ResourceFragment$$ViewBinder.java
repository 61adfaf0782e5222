/*
 * Binds a ResourceFragment's tab container, view pager and tab strip into its fields, and sets
 * them back to null on unbind. The base fragment binder's constructor and unbind run first. Both
 * bind and bindFragment cast the target and go through createBinding, so this subclass does all
 * its binding in the ResourceBinding constructor.
 */
package com.evsatix.player.resource.views.impl.fragment;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.base.view.impl.BaseFragment$$ViewBinder;
import com.evsatix.player.widget.CPagerSlidingTabStrip;

public class ResourceFragment$$ViewBinder<T extends ResourceFragment> extends BaseFragment$$ViewBinder {
  @Override
  public Unbinder bindFragment(Finder finder, BaseFragment target, Object source) {
    // The cast is unchecked; a target that is not a ResourceFragment only fails once the binding
    // is built.
    return createBinding(finder, (T) target, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (T) target, source);
  }

  public Unbinder createBinding(Finder finder, T target, Object source) {
    return new ResourceBinding<>(target, finder, source);
  }

  protected static class ResourceBinding<T extends ResourceFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
    protected ResourceBinding(T target, Finder finder, Object source) {
      super(target, finder, source);
      // All three lookups are required, so a layout that lacks any of these ids, or holds a view
      // of another type there, throws during binding.
      target.tabsFl = finder.findRequiredViewAsType(source, R.id.tabs_fl, "field 'tabsFl'", FrameLayout.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
      target.viewPagerTabs = finder.findRequiredViewAsType(source, R.id.viewpager_tabs, "field 'viewPagerTabs'", CPagerSlidingTabStrip.class);
    }

    @Override public void unbind() {
      ResourceFragment target = this.target;

      // The target is captured before super.unbind(), and the three fields are nulled afterwards
      // so the fragment keeps no views once it is unbound.
      super.unbind();

      target.tabsFl = null;
      target.viewPager = null;
      target.viewPagerTabs = null;
    }
  }
}
