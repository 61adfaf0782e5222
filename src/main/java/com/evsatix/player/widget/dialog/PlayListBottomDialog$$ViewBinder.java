/*
 * Wires three required TextViews of a PlayListBottomDialog from its view tree through the Butter
 * Knife finder, and returns an unbinder that later clears those fields again.
 */
package com.evsatix.player.widget.dialog;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bfmovies.R;

public class PlayListBottomDialog$$ViewBinder<T extends PlayListBottomDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new PlayListBottomDialog$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PlayListBottomDialog> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is missing or the view is of another type, and
      // the quoted field name is used in that error.
      target.tvDelete = finder.findRequiredViewAsType(source, R.id.delete, "field 'tvDelete'", TextView.class);
      target.tvLock = finder.findRequiredViewAsType(source, R.id.lock, "field 'tvLock'", TextView.class);
      target.tvMove = finder.findRequiredViewAsType(source, R.id.move, "field 'tvMove'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, rather than silently passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvDelete = null;
      target.tvLock = null;
      target.tvMove = null;

      this.target = null;
    }
  }
}
