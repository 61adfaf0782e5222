/*
 * Binds the about screen's views to an AboutUsActivity's fields and undoes that binding. Both
 * entry points cast the target and hand off to bindActivity. Its InnerUnbinder looks up every view
 * in its constructor and wires the close view to a CloseClickListener. unbind later nulls those
 * fields and detaches that listener.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity>
  extends BaseActivity$$ViewBinder
{
  /**
   * All binding goes through here. The returned unbinder is what releases the views again.
   */
  public Unbinder bindActivity(Finder finder, T target, Object source)
  {
    return new InnerUnbinder<>(target, finder, source);
  }
  
  @Override
  public Unbinder bind(Finder finder, Object target, Object source)
  {
    // The cast is unchecked in source but checks against AboutUsActivity at run time, so any other
    // target fails with ClassCastException.
    return bindActivity(finder, (T) target, source);
  }
  
  @Override
  public Unbinder createUnbinder(Finder finder, BaseActivity activity, Object source)
  {
    return bindActivity(finder, (T) activity, source);
  }
  
  protected static class InnerUnbinder<T extends AboutUsActivity>
    extends BaseActivity$$ViewBinder.ActivityUnbinder<T>
  {
    private View closeView;
    
    protected InnerUnbinder(T target, Finder finder, Object source)
    {
      super(target, finder, source);
      // Each required lookup throws, quoting its field description, when the id is absent or the
      // view has another type.
      target.tvDetail = finder.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
      target.toFb = finder.findRequiredViewAsType(source, R.id.to_fb, "field 'toFb'", LinearLayout.class);
      target.toTw = finder.findRequiredViewAsType(source, R.id.to_tw, "field 'toTw'", LinearLayout.class);
      target.toIn = finder.findRequiredViewAsType(source, R.id.to_in, "field 'toIn'", LinearLayout.class);
      target.toWs = finder.findRequiredViewAsType(source, R.id.to_ws, "field 'toWs'", LinearLayout.class);
      // The close view is kept in a field so unbind can remove its click listener.
      this.closeView = finder.findRequiredView(source, R.id.iv_return, "method 'closed'");
      this.closeView.setOnClickListener(new CloseClickListener(this, target));
    }
    
    @Override
    public void unbind()
    {
      // The activity is captured before super.unbind() runs. Its view fields and the close
      // listener are cleared afterwards, so it holds no views.
      AboutUsActivity activity = (AboutUsActivity)target;
      super.unbind();
      activity.tvDetail = null;
      activity.toFb = null;
      activity.toTw = null;
      activity.toIn = null;
      activity.toWs = null;
      this.closeView.setOnClickListener(null);
      this.closeView = null;
    }
  }
}
