/*
 * Binds four views from a PlayListFragment's layout to its fields and clears them again. Both
 * overridden entry points cast their argument and delegate to the typed bindFragment, which builds
 * a PlayListFragmentBinder. Its constructor runs the base binding first, then looks up each view
 * by id in the source. Its unbind nulls the same four fields after the base unbind.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.base.view.impl.BaseFragment$$ViewBinder;

public class PlayListFragment$$ViewBinder<T extends PlayListFragment> extends BaseFragment$$ViewBinder {
  @Override
  public Unbinder bindFragment(Finder finder, BaseFragment fragment, Object source)
  {
    // T erases to PlayListFragment, so a fragment of another class fails here with
    // ClassCastException.
    return bindFragment(finder, (T) fragment, source);
  }
  
  @Override
  public Unbinder bind(Finder finder, Object target, Object source)
  {
    return bindFragment(finder, (T) target, source);
  }
  
  public Unbinder bindFragment(Finder finder, T target, Object source)
  {
    return new PlayListFragmentBinder<>(target, finder, source);
  }
  
  protected static class PlayListFragmentBinder<T extends PlayListFragment>
    extends BaseFragment$$ViewBinder.FragmentUnbinder<T>
  {
    protected PlayListFragmentBinder(T target, Finder finder, Object source)
    {
      super(target, finder, source);
      // Each lookup is required: the quoted field name appears in the error raised when the id is
      // absent from the source.
      target.llVideolistEmpty = finder.findRequiredViewAsType(source, R.id.ll_videolist_empty, "field 'llVideolistEmpty'", LinearLayout.class);
      target.toSearchBtn = finder.findRequiredViewAsType(source, R.id.to_scan_btn, "field 'toSearchBtn'", Button.class);
      target.createFolderLl = finder.findRequiredViewAsType(source, R.id.create_folder_ll, "field 'createFolderLl'", LinearLayout.class);
      target.playListRcy = finder.findRequiredViewAsType(source, R.id.play_list_rcv, "field 'playListRcy'", RecyclerView.class);
    }
    
    @Override
    public void unbind()
    {
      // The target is captured before super.unbind runs, and the four fields are cleared through
      // that captured reference.
      PlayListFragment fragment = (PlayListFragment)this.target;
      super.unbind();
      fragment.llVideolistEmpty = null;
      fragment.toSearchBtn = null;
      fragment.createFolderLl = null;
      fragment.playListRcy = null;
    }
  }
}
