/*
 * Binds the share-send activity's views to its fields. Both binder entry points forward to
 * bindView, which builds a Binding. The Binding constructor first runs the base activity binding,
 * then looks up ten required views by id and stores them on the target. Its unbind calls the base
 * unbind before setting those same fields to null.
 */
package com.evsatix.player.share.views.impl.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;
import com.evsatix.player.widget.randar.RandomLayoutNew;
import com.evsatix.player.widget.randar.RippleSpreadView;

public class ShareSendActivityNew$$ViewBinder<T extends ShareSendActivityNew> extends BaseActivity$$ViewBinder {
  /**
   * Forwards to bindView, so the base class's hook and the generic bind path build the same
   * Binding.
   */
  @Override public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    return bindView(finder, (T) target, source);
  }

  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return bindView(finder, (T) target, source);
  }

  public Unbinder bindView(Finder finder, T target, Object source) {
    return new Binding<T>(target, finder, source);
  }

  protected static class Binding<T extends ShareSendActivityNew> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    protected Binding(T target, Finder finder, Object source) {
      super(target, finder, source);
      // findRequiredViewAsType fails if the id is missing from source or the view is not of the
      // given class. The quoted field name labels that failure.
      target.ivReturn = finder.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
      target.toNetWork = finder.findRequiredViewAsType(source, R.id.to_network, "field 'toNetWork'", ImageView.class);
      target.waveView = finder.findRequiredViewAsType(source, R.id.wareview, "field 'waveView'", RippleSpreadView.class);
      target.randomLayout = finder.findRequiredViewAsType(source, R.id.random_layout, "field 'randomLayout'", RandomLayoutNew.class);
      target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
      target.wifiApStatus = finder.findRequiredViewAsType(source, R.id.wifi_status, "field 'wifiApStatus'", TextView.class);
      target.reDo = finder.findRequiredViewAsType(source, R.id.ll_re_do, "field 'reDo'", LinearLayout.class);
      target.header = finder.findRequiredViewAsType(source, R.id.share_header, "field 'header'", ImageView.class);
      target.userName = finder.findRequiredViewAsType(source, R.id.share_nick, "field 'userName'", TextView.class);
      target.createAp = finder.findRequiredViewAsType(source, R.id.tv_create_ap, "field 'createAp'", TextView.class);
    }

    @Override public void unbind() {
      // Cast once into a local so the clearing below can reach the activity's fields.
      ShareSendActivityNew target = (ShareSendActivityNew) this.target;
      super.unbind();

      // Clears each field bound in the constructor, so the activity keeps no references to the
      // views after unbinding.
      target.ivReturn = null;
      target.toNetWork = null;
      target.waveView = null;
      target.randomLayout = null;
      target.layout = null;
      target.wifiApStatus = null;
      target.reDo = null;
      target.header = null;
      target.userName = null;
      target.createAp = null;
    }
  }
}
