/*
 * Binds the policy page's title, web view and refresh icon to the activity's fields and wires its
 * return button, then clears them on unbind. createUnbinder and bind both cast the target and pass
 * it to bindActivity, which builds a PolicyUnbinder to do the lookups and later undo them.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;
import com.evsatix.player.widget.LoadWebView;

public class PolicyActivity$$ViewBinder<T extends PolicyActivity> extends BaseActivity$$ViewBinder {
  @Override
  public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    return bindActivity(finder, (T) target, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (T) target, source);
  }

  public Unbinder bindActivity(Finder finder, T target, Object source) {
    return new PolicyUnbinder<T>(target, finder, source);
  }

  protected static class PolicyUnbinder<T extends PolicyActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    private View returnView;

    protected PolicyUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      // Each required lookup fails with the quoted field name when the view is missing or has
      // another type.
      target.titleTv = finder.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
      target.loadWebView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'loadWebView'", LoadWebView.class);
      target.ivRefresh = finder.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
      // The return button is held in returnView so that unbind can remove its listener; the
      // handler receives this unbinder and the target.
      View view = finder.findRequiredView(source, R.id.iv_return, "method 'cloased'");
      returnView = view;
      view.setOnClickListener(new PolicyCloseListener(this, target));
    }

    @Override
    public void unbind() {
      // The target is copied to a local before the base unbind runs, and its three bound fields
      // are then cleared.
      T target = this.target;

      super.unbind();

      target.titleTv = null;
      target.loadWebView = null;
      target.ivRefresh = null;

      returnView.setOnClickListener(null);
      returnView = null;
    }
  }
}
