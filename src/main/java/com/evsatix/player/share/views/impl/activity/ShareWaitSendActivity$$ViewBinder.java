/*
 * Butter Knife view binder for ShareWaitSendActivity. Both bind and createUnbinder build a
 * WaitSendBinding, whose constructor runs the base activity binding and then looks up seven views
 * by resource id, assigning them to the activity's fields. unbind reverses this: the base class
 * releases its views first, and then each of the seven fields is set to null so the activity stops
 * holding them.
 */
package com.evsatix.player.share.views.impl.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;
import com.evsatix.player.widget.EmptyRecyclerView;

public class ShareWaitSendActivity$$ViewBinder<T extends ShareWaitSendActivity> extends BaseActivity$$ViewBinder {
  @Override public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    // Both entry points funnel into the typed createUnbinder, so the binding logic lives in one
    // place.
    return createUnbinder(finder, (T) target, source);
  }

  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (T) target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new WaitSendBinding<>(target, finder, source);
  }

  protected static class WaitSendBinding<T extends ShareWaitSendActivity>
      extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    protected WaitSendBinding(final T target, Finder finder, Object source) {
      // The base binding runs first, so inherited view fields are set before these seven.
      super(target, finder, source);

      // findRequiredViewAsType throws if the id is missing or the view has another type; the
      // quoted field name appears in that error.
      target.waitSendList = finder.findRequiredViewAsType(source, R.id.er_wait_send, "field 'waitSendList'", EmptyRecyclerView.class);
      target.selfheader = finder.findRequiredViewAsType(source, R.id.self_headimg, "field 'selfheader'", ImageView.class);
      target.otherheader = finder.findRequiredViewAsType(source, R.id.other_headimg, "field 'otherheader'", ImageView.class);
      target.breakLine = finder.findRequiredViewAsType(source, R.id.iv_break_line, "field 'breakLine'", ImageView.class);
      target.emptyView = finder.findRequiredViewAsType(source, R.id.rl_share_empty, "field 'emptyView'", LinearLayout.class);
      target.ivReturn = finder.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
      target.linkStatus = finder.findRequiredViewAsType(source, R.id.iv_link_status, "field 'linkStatus'", ImageView.class);
    }

    @Override public void unbind() {
      // The target is kept in a local before super.unbind() runs, so the fields below are cleared
      // on the same activity whatever the base class does to its own state.
      T target = this.target;

      super.unbind();

      // After unbind, every one of these fields is null, so any code that touches them later must
      // expect null.
      target.waitSendList = null;
      target.selfheader = null;
      target.otherheader = null;
      target.breakLine = null;
      target.emptyView = null;
      target.ivReturn = null;
      target.linkStatus = null;
    }
  }
}
