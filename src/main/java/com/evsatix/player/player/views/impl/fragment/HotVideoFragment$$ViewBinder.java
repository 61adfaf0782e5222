/*
 * Binds eight view fields of a HotVideoFragment to views looked up by resource id through
 * ButterKnife's Finder, and clears them again on unbind. Both inherited entry points cast their
 * target to HotVideoFragment and pass it to the typed bindFragment, which creates a Binding. The
 * Binding constructor lets the base binder bind its fields first, then fills this fragment's
 * fields; unbind runs the base unbind before nulling them.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.base.view.impl.BaseFragment$$ViewBinder;
import com.evsatix.player.widget.AdvancedWebView;
import com.evsatix.player.widget.EmptyRecyclerView;
import com.evsatix.player.widget.refresh.RefreshClassicFrameLayout;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyclerViewContainer;

public class HotVideoFragment$$ViewBinder<T extends com.evsatix.player.player.views.impl.fragment.HotVideoFragment> extends BaseFragment$$ViewBinder
{
  @Override
  public Unbinder bindFragment(Finder paramFinder, BaseFragment paramBaseFragment, Object paramObject)
  {
    // The base-typed fragment must really be a HotVideoFragment, or this cast throws
    // ClassCastException.
    return bindFragment(paramFinder, (T) (HotVideoFragment)paramBaseFragment, paramObject);
  }
  
  @Override
  public Unbinder bind(Finder paramFinder, Object paramObject1, Object paramObject2)
  {
    // The first object is the fragment to fill, and the second is the source the Finder searches
    // for views.
    return bindFragment(paramFinder, (T) (HotVideoFragment)paramObject1, paramObject2);
  }
  
  public Unbinder bindFragment(Finder paramFinder, T paramT, Object paramObject)
  {
    // The caller keeps the returned Unbinder and later calls unbind on it to release the views.
    return new Binding<>(paramT, paramFinder, paramObject);
  }
  
  protected static class Binding<T extends com.evsatix.player.player.views.impl.fragment.HotVideoFragment>
    extends BaseFragment$$ViewBinder.FragmentUnbinder<T>
  {
    protected Binding(T paramT, Finder paramFinder, Object paramObject)
    {
      // The base class binds its own fields before this class binds the fields below.
      super(paramT, paramFinder, paramObject);
      // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
      // text names the field in that error.
      paramT.hotVideoView = ((EmptyRecyclerView)paramFinder.findRequiredViewAsType(paramObject, R.id.erv_hot_video, "field 'hotVideoView'", EmptyRecyclerView.class));
      paramT.refreshView = ((RefreshClassicFrameLayout)paramFinder.findRequiredViewAsType(paramObject, R.id.refresh, "field 'refreshView'", RefreshClassicFrameLayout.class));
      paramT.loaderMoare = ((LoadMoreRecyclerViewContainer)paramFinder.findRequiredViewAsType(paramObject, R.id.loader_more, "field 'loaderMoare'", LoadMoreRecyclerViewContainer.class));
      paramT.emptyHotVideo = ((LinearLayout)paramFinder.findRequiredViewAsType(paramObject, R.id.error_hot_video_ll, "field 'emptyHotVideo'", LinearLayout.class));
      paramT.errorHotVideoBtn = ((Button)paramFinder.findRequiredViewAsType(paramObject, R.id.error_hot_video_btn, "field 'errorHotVideoBtn'", Button.class));
      paramT.flAdContent = ((FrameLayout)paramFinder.findRequiredViewAsType(paramObject, R.id.fl_ad_content, "field 'flAdContent'", FrameLayout.class));
      paramT.adWebView = ((AdvancedWebView)paramFinder.findRequiredViewAsType(paramObject, R.id.ad_webview, "field 'adWebView'", AdvancedWebView.class));
      paramT.abHide = ((ImageView)paramFinder.findRequiredViewAsType(paramObject, R.id.ab_hide, "field 'abHide'", ImageView.class));
    }
    
    @Override
    public void unbind()
    {
      HotVideoFragment localT = (HotVideoFragment)target;
      // The base unbind runs first; afterwards every field bound in the constructor is set to
      // null, so the fragment keeps no views.
      super.unbind();
      localT.hotVideoView = null;
      localT.refreshView = null;
      localT.loaderMoare = null;
      localT.emptyHotVideo = null;
      localT.errorHotVideoBtn = null;
      localT.flAdContent = null;
      localT.adWebView = null;
      localT.abHide = null;
    }
  }
}
