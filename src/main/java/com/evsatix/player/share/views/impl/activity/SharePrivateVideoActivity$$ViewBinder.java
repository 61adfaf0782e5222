/*
 * Binds the views of a SharePrivateVideoActivity to its fields and clears them again. Both
 * createUnbinder and bind cast the target and pass it to createBinding, which builds an
 * ActivityBinding. The ActivityBinding constructor looks up each required view by resource id
 * through the Finder, and unbind sets those same six fields back to null.
 */
package com.evsatix.player.share.views.impl.activity;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;
import com.evsatix.player.widget.EmptyRecyclerView;

public class SharePrivateVideoActivity$$ViewBinder<T extends SharePrivateVideoActivity> extends BaseActivity$$ViewBinder {
  @Override
  public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    // The cast to SharePrivateVideoActivity is checked at run time, so a target of any other
    // activity class throws a ClassCastException here.
    return createBinding(finder, (T) (SharePrivateVideoActivity) target, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (T) (SharePrivateVideoActivity) target, source);
  }

  public Unbinder createBinding(Finder finder, T target, Object source) {
    return new ActivityBinding<T>(target, finder, source);
  }

  protected static class ActivityBinding<T extends SharePrivateVideoActivity> extends ActivityUnbinder<T> {
    protected ActivityBinding(final T target, Finder finder, Object source) {
      super(target, finder, source);

      // Each lookup passes a text naming its field, which the Finder uses as the description of
      // that view.
      target.videos = finder.findRequiredViewAsType(source, R.id.er_share_private_scope_list, "field 'videos'", EmptyRecyclerView.class);
      target.emptyView = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'emptyView'", LinearLayout.class);
      target.send = finder.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
      target.back = finder.findRequiredViewAsType(source, R.id.iv_return, "field 'back'", ImageView.class);
      target.llAllSelect = finder.findRequiredViewAsType(source, R.id.ll_all_select, "field 'llAllSelect'", LinearLayout.class);
      target.selelctAll = finder.findRequiredViewAsType(source, R.id.cb_select_all, "field 'selelctAll'", CheckBox.class);
    }

    @Override public void unbind() {
      T target = this.target;

      super.unbind();

      // These are the same six fields the constructor assigned, so the activity holds none of
      // these view references once it is unbound.
      target.videos = null;
      target.emptyView = null;
      target.send = null;
      target.back = null;
      target.llAllSelect = null;
      target.selelctAll = null;
    }
  }
}
