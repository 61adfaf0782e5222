/*
 * Connects the views of ReceivedMusicsActivity to its fields and its return button to closed(),
 * and undoes that wiring on unbind. Both bind and createUnbinder cast the target and go through
 * createBindings, which builds a Bindings object. The Bindings constructor looks each view up in
 * source through the Finder, and its unbind clears the fields only after the parent unbinder has
 * run.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;
import com.evsatix.player.widget.EmptyRecyclerView;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class ReceivedMusicsActivity$$ViewBinder<T extends com.evsatix.player.share.views.impl.activity.ReceivedMusicsActivity> extends BaseActivity$$ViewBinder {
  @Override public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    return createBindings(finder, (T) target, source);
  }

  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createBindings(finder, (T) target, source);
  }

  public Unbinder createBindings(Finder finder, T target, Object source) {
    return new Bindings<T>(target, finder, source);
  }

  protected static class Bindings<T extends com.evsatix.player.share.views.impl.activity.ReceivedMusicsActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    private View returnView;

    protected Bindings(final T target, Finder finder, Object source) {
      super(target, finder, source);

      // Butter Knife's required lookups throw if the id is absent from the layout, and the quoted
      // description names the field in that error.
      target.musics = finder.findRequiredViewAsType(source, R.id.musics, "field 'musics'", EmptyRecyclerView.class);
      target.emptyView = finder.findRequiredView(source, R.id.rl_empty, "field 'emptyView'");
      returnView = finder.findRequiredView(source, R.id.iv_return, "method 'closed'");
      // The debouncing listener ignores a burst of repeated taps, so closed() is not triggered
      // twice by one quick double tap.
      returnView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.closed();
        }
      });
    }

    @Override public void unbind() {
      // The target is copied before super.unbind(), which may clear this.target, so the field
      // resets below still reach the activity.
      T target = this.target;
      super.unbind();

      target.musics = null;
      target.emptyView = null;

      // Dropping the listener means the view no longer holds the anonymous class that references
      // the activity.
      returnView.setOnClickListener(null);
      returnView = null;
    }
  }
}
