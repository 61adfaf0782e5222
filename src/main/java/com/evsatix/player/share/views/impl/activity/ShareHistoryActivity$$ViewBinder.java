/*
 * Binds the history screen's list and empty-state views into ShareHistoryActivity and wires its
 * return view to closed(). createUnbinder and bind both go through createBinding. The
 * HistoryActivityBinder constructor runs the base binding, assigns the history and emptyView
 * fields, then attaches the click listener. unbind reverses this, clearing the fields and the
 * listener after the base release.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;
import com.evsatix.player.widget.EmptyRecyclerView;

public class ShareHistoryActivity$$ViewBinder<T extends ShareHistoryActivity> extends BaseActivity$$ViewBinder {

  @Override
  public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    return createBinding(finder, (T) target, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (T) target, source);
  }

  public Unbinder createBinding(Finder finder, T target, Object source) {
    return new HistoryActivityBinder<>(target, finder, source);
  }

  protected static class HistoryActivityBinder<T extends ShareHistoryActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {

    private View closeButton;
    protected HistoryActivityBinder(T target, Finder finder, Object source) {
      super(target, finder, source);
      View view;
      // The typed lookup also checks the view's class, so a layout with another widget under
      // er_history fails here rather than at first use.
      target.history = finder.findRequiredViewAsType(source, R.id.er_history, "field 'history'", EmptyRecyclerView.class);
      target.emptyView = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'emptyView'", LinearLayout.class);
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
      // The typed local keeps the activity at hand for the field clearing that follows
      // super.unbind().
      ShareHistoryActivity target = (ShareHistoryActivity) this.target;
      super.unbind();
      target.history = null;
      target.emptyView = null;
      closeButton.setOnClickListener(null);
      closeButton = null;
    }
  }
}
