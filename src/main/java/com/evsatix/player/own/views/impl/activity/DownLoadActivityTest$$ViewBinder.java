/*
 * Binds the path input and the download and clear text views of a DownLoadActivityTest, and clears
 * them again on unbind. bind and createUnbinder both cast the target and go through bindActivity,
 * whose InnerUnbinder does every lookup in its constructor.
 */
package com.evsatix.player.own.views.impl.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;

public class DownLoadActivityTest$$ViewBinder<T extends DownLoadActivityTest>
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
  
  protected static class InnerUnbinder<T extends DownLoadActivityTest>
    extends BaseActivity$$ViewBinder.ActivityUnbinder<T>
  {
    protected InnerUnbinder(T target, Finder finder, Object source)
    {
      super(target, finder, source);
      // Each required lookup throws, quoting its field description, if the id is missing or the
      // view is not of the given type.
      target.path = finder.findRequiredViewAsType(source, R.id.tv_path, "field 'path'", EditText.class);
      target.tvdownload = finder.findRequiredViewAsType(source, R.id.tv_download, "field 'tvdownload'", TextView.class);
      target.tvClear = finder.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    }
    
    @Override
    public void unbind()
    {
      // Captured before super.unbind() so the three fields can be nulled afterwards on the same
      // activity.
      DownLoadActivityTest activity = (DownLoadActivityTest)target;
      super.unbind();
      activity.path = null;
      activity.tvdownload = null;
      activity.tvClear = null;
    }
  }
}
