/*
 * Binds the three view fields of a MainFragment from a view source and clears them again on
 * unbind. Both overridden entry points cast their argument to T and pass it to the typed
 * bindFragment, which builds a MainFragmentBinder. That binder's constructor runs the base
 * fragment binding first and then looks up each view by id. Its unbind reverses the work.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.base.view.impl.BaseFragment$$ViewBinder;
import com.evsatix.player.widget.CPagerSlidingTabStrip;

public class MainFragment$$ViewBinder<T extends MainFragment> extends BaseFragment$$ViewBinder {
  @Override
  public Unbinder bindFragment(Finder finder, BaseFragment fragment, Object source)
  {
    // The cast is unchecked, so a fragment that is not a MainFragment fails later, when a field is
    // assigned, not here.
    return bindFragment(finder, (T) fragment, source);
  }
  
  @Override
  public Unbinder bind(Finder finder, Object target, Object source)
  {
    return bindFragment(finder, (T) target, source);
  }
  
  public Unbinder bindFragment(Finder finder, T target, Object source)
  {
    return new MainFragmentBinder<>(target, finder, source);
  }
  
  protected static class MainFragmentBinder<T extends MainFragment>
    extends BaseFragment$$ViewBinder.FragmentUnbinder<T>
  {
    protected MainFragmentBinder(T target, Finder finder, Object source)
    {
      super(target, finder, source);
      // findRequiredViewAsType fails with an error naming the field if the id is absent from the
      // source, so fragment_main must contain all three ids.
      target.tabsFl = finder.findRequiredViewAsType(source, R.id.tabs_fl, "field 'tabsFl'", FrameLayout.class);
      target.viewpagerTabs = finder.findRequiredViewAsType(source, R.id.viewpager_tabs, "field 'viewpagerTabs'", CPagerSlidingTabStrip.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }
    
    @Override
    public void unbind()
    {
      // The target is held in a local before the base unbind runs, so the field clears below do
      // not rely on this.target afterwards.
      MainFragment fragment = (MainFragment)this.target;
      super.unbind();
      fragment.tabsFl = null;
      fragment.viewpagerTabs = null;
      fragment.viewPager = null;
    }
  }
}
