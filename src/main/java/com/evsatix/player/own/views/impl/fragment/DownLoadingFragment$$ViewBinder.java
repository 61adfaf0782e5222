/*
 * Uses ButterKnife to bind the views of a DownLoadingFragment. bindFragment and bind both cast
 * their target and pass it to createBinding, which returns a FragmentBinder. The FragmentBinder
 * constructor runs the base binding and then looks up the downloading list and the empty view by
 * id in the given source. Its unbind clears the base bindings and then nulls both fields.
 */
package com.evsatix.player.own.views.impl.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.base.view.impl.BaseFragment$$ViewBinder;
import com.evsatix.player.widget.EmptyRecyclerView;

public class DownLoadingFragment$$ViewBinder<T extends DownLoadingFragment>
  extends BaseFragment$$ViewBinder
{
  @Override
  public Unbinder bindFragment(Finder paramFinder, BaseFragment paramFragment, Object paramObject)
  {
    // Both entry points share one path, so any change to the binding belongs in createBinding or
    // FragmentBinder.
    return createBinding(paramFinder, (T)paramFragment, paramObject);
  }
  
  @Override
  public Unbinder bind(Finder paramFinder, Object paramObject1, Object paramObject2)
  {
    return createBinding(paramFinder, (T)paramObject1, paramObject2);
  }
  
  public Unbinder createBinding(Finder paramFinder, T paramT, Object paramObject)
  {
    return new FragmentBinder<>(paramT, paramFinder, paramObject);
  }
  
  protected static class FragmentBinder<T extends DownLoadingFragment>
    extends BaseFragment$$ViewBinder.FragmentUnbinder<T>
  {
    protected FragmentBinder(T paramT, Finder paramFinder, Object paramObject)
    {
      super(paramT, paramFinder, paramObject);
      // ButterKnife's required lookup throws if the id is missing or the view has the wrong type.
      // The quoted field name only appears in that error message.
      paramT.downloadingList = paramFinder.findRequiredViewAsType(paramObject, R.id.er_downloading_list, "field 'downloadingList'", EmptyRecyclerView.class);
      paramT.emptyView = paramFinder.findRequiredView(paramObject, R.id.download_empty, "field 'emptyView'");
    }
    
    @Override
    public void unbind()
    {
      // The target is captured before super.unbind(), so it is still available for clearing the
      // fields even if the base unbind resets target.
      DownLoadingFragment localDownLoadingFragment = (DownLoadingFragment)this.target;
      super.unbind();
      localDownLoadingFragment.downloadingList = null;
      localDownLoadingFragment.emptyView = null;
    }
  }
}
