/*
 * Binds four view fields of the search fragment to views found by id in its source layout, and
 * clears them again on unbind. Both bind entry points cast the target and hand it to bindFields,
 * which builds a Holder. The Holder runs the base fragment unbinder's constructor first, then
 * looks up each view, and its unbind clears the base state before nulling the fields.
 */
package com.evsatix.player.resource.views.impl.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.base.view.impl.BaseFragment$$ViewBinder;

public class SearchFragment$$ViewBinder<T extends SearchFragment> extends BaseFragment$$ViewBinder {
  @Override
  public Unbinder bindFragment(Finder finder, BaseFragment target, Object source) {
    return bindFields(finder, (T)target, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindFields(finder, (T)target, source);
  }

  public Unbinder bindFields(Finder finder, T target, Object source) {
    return new Holder<>(target, finder, source);
  }

  protected static class Holder<T extends SearchFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
   protected Holder(final T target, Finder finder, Object source) {
      super(target, finder, source);
      // A required lookup: Butter Knife throws if no view with this id exists or it is not a
      // TextView, so a layout change that drops the id fails at bind time.
      target.edtSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'edtSearch'", TextView.class);
      target.hotVideoRv = finder.findRequiredViewAsType(source, R.id.hot_video_rv, "field 'hotVideoRv'", RecyclerView.class);
      target.errorHotVideoLl = finder.findRequiredViewAsType(source, R.id.error_hot_video_ll, "field 'errorHotVideoLl'", LinearLayout.class);
      target.errorHotVideoBtn = finder.findRequiredViewAsType(source, R.id.error_hot_video_btn, "field 'errorHotVideoBtn'", Button.class);
    }

    @Override
    public void unbind() {
      // The target is read into a local before super.unbind(), so the fields can still be nulled
      // whatever the base unbind does with its own reference.
      T target = (T)this.target;
      super.unbind();
      target.edtSearch = null;
      target.hotVideoRv = null;
      target.errorHotVideoLl = null;
      target.errorHotVideoBtn = null;
    }
  }
}
