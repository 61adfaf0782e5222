/*
 * Binds the private-password screen's prompt text, gesture lock group, first-use panel and start
 * button into SharePrivatePasswordAcitivty, and links the return view to closed(). createUnbinder
 * and bind both delegate to createBinding, which builds a PrivatePasswordActivityBinder. The
 * constructor runs the base binding before these lookups, and unbind clears the four fields and
 * the listener only after the base release.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;
import com.evsatix.player.widget.gestureview.GestureLockViewGroup;

public class SharePrivatePasswordAcitivty$$ViewBinder<T extends SharePrivatePasswordAcitivty> extends BaseActivity$$ViewBinder {

  @Override
  public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    return createBinding(finder, (T) target, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (T) target, source);
  }

  public Unbinder createBinding(Finder finder, T target, Object source) {
    return new PrivatePasswordActivityBinder<>(target, finder, source);
  }

  protected static class PrivatePasswordActivityBinder<T extends SharePrivatePasswordAcitivty> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {

    private View closeButton;
    protected PrivatePasswordActivityBinder(T target, Finder finder, Object source) {
      super(target, finder, source);
      View view;
      target.info = finder.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
      // The typed lookup rejects any widget under gvg_pwd that is not a GestureLockViewGroup.
      target.gvgPwd = finder.findRequiredViewAsType(source, R.id.gvg_pwd, "field 'gvgPwd'", GestureLockViewGroup.class);
      // The activity reads llFirstUse in initListeners and btnStartUse in initData, so both must
      // be set by the time those run.
      target.llFirstUse = finder.findRequiredViewAsType(source, R.id.ll_first_use, "field 'llFirstUse'", LinearLayout.class);
      target.btnStartUse = finder.findRequiredViewAsType(source, R.id.btn_start_use, "field 'btnStartUse'", Button.class);
      view = finder.findRequiredView(source, R.id.iv_return, "method 'closed'");
      closeButton = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.closed();
        }
      });
    }

    @Override
    public void unbind() {
      // The typed local keeps the activity at hand for nulling its four view fields once
      // super.unbind() has run.
      SharePrivatePasswordAcitivty target = (SharePrivatePasswordAcitivty) this.target;
      super.unbind();
      target.info = null;
      target.gvgPwd = null;
      target.llFirstUse = null;
      target.btnStartUse = null;
      closeButton.setOnClickListener(null);
      closeButton = null;
    }
  }
}
