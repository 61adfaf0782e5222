/*
 * ButterKnife view binder for BaseFragment: bind creates a FragmentUnbinder, which looks up the
 * optional app_bar view as an ITitlebar and stores it in the fragment's mTitle, and unbind later
 * clears that field.
 */
package com.evsatix.player.base.view.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bfmovies.R;
import com.evsatix.player.widget.titlebar.ITitlebar;

public class BaseFragment$$ViewBinder<T extends BaseFragment> implements ViewBinder<T> {

    public static class FragmentUnbinder<T extends BaseFragment> implements Unbinder {
        protected T target;
        protected FragmentUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            // Optional lookup: if the layout has no app_bar view, mTitle is set to null rather
            // than failing.
            target.mTitle = finder.findOptionalViewAsType(source, R.id.app_bar, "field 'mTitle'", ITitlebar.class);
        }
        
        @Override
        public void unbind() {
            T target = this.target;
            // unbind may be called only once; the second call finds target null and throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.mTitle = null;
            this.target = null;
        }
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return bindFragment(finder, target, source);
    }

    public Unbinder bindFragment(final Finder finder, final T target, Object source) {
        return new FragmentUnbinder<T>(target, finder, source);
    }
}
