/*
 * Binds the deletion screen's list, header text views, delete icon and empty view onto a
 * DownLoadDeleteTaskActivity, and clears them on unbind. Both bind and createUnbinder cast the
 * target and delegate to bindActivity. InnerUnbinder performs every lookup in its constructor, so
 * one missing view stops the whole binding with an exception.
 */
package com.evsatix.player.own.views.impl.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;
import com.evsatix.player.widget.EmptyRecyclerView;

public class DownLoadDeleteTaskActivity$$ViewBinder<T extends DownLoadDeleteTaskActivity>
  extends BaseActivity$$ViewBinder
{
  public Unbinder bindActivity(Finder finder, T target, Object source)
  {
    return new InnerUnbinder<>(target, finder, source);
  }
  
  @Override
  public Unbinder bind(Finder finder, Object target, Object source)
  {
    return bindActivity(finder, (T) target, source);
  }
  
  @Override
  public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source)
  {
    return bindActivity(finder, (T) target, source);
  }
  
  protected static class InnerUnbinder<T extends DownLoadDeleteTaskActivity>
    extends BaseActivity$$ViewBinder.ActivityUnbinder<T>
  {
    protected InnerUnbinder(T target, Finder finder, Object source)
    {
      super(target, finder, source);
      // Required lookups throw with the quoted field description when the id is absent or the view
      // has the wrong type; tvDelete is bound to the iv_delete id as an ImageView.
      target.downloadTaskView = finder.findRequiredViewAsType(source, R.id.er_download_task_view, "field 'downloadTaskView'", EmptyRecyclerView.class);
      target.tvReturn = finder.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvSelectAll = finder.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
      target.tvDelete = finder.findRequiredViewAsType(source, R.id.iv_delete, "field 'tvDelete'", ImageView.class);
      // emptyView gets no type check; the activity later hands it to the list's setEmptyView.
      target.emptyView = finder.findRequiredView(source, R.id.download_empty, "field 'emptyView'");
    }
    
    @Override
    public void unbind()
    {
      // Held before super.unbind() so all six fields are nulled on the same activity once the
      // superclass has unbound.
      DownLoadDeleteTaskActivity activity = (DownLoadDeleteTaskActivity)target;
      super.unbind();
      activity.downloadTaskView = null;
      activity.tvReturn = null;
      activity.tvTitle = null;
      activity.tvSelectAll = null;
      activity.tvDelete = null;
      activity.emptyView = null;
    }
  }
}
