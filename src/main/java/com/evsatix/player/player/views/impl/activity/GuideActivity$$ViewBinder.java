/*
 * Binds GuideActivity's pager and indicator row to their layout views after the BaseActivity
 * bindings, and nulls them on unbind. bind and createUnbinder both cast the target and delegate to
 * createBinder.
 */
package com.evsatix.player.player.views.impl.activity;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;

public class GuideActivity$$ViewBinder<T extends GuideActivity> extends BaseActivity$$ViewBinder {
  @Override public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    return createBinder(finder, (T) target, source);
  }

  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinder(finder, (T) target, source);
  }

  public Unbinder createBinder(Finder finder, T target, Object source) {
    return new ViewsBinder<>(target, finder, source);
  }

  protected static class ViewsBinder<T extends GuideActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    /**
     * Both views are required; a missing id or wrong type makes findRequiredViewAsType throw
     * during binding.
     */
    protected ViewsBinder(final T target, Finder finder, Object source) { super(target, finder, source);

      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
      target.viewPagerTabs = finder.findRequiredViewAsType(source, R.id.viewpager_tabs, "field 'viewPagerTabs'", LinearLayout.class);
    }

    @Override public void unbind() {
      // Captured before super.unbind() so the two fields are cleared on the same activity
      // afterwards.
      T target = this.target;
      super.unbind();

      target.viewPager = null;
      target.viewPagerTabs = null;
    }
  }
}
