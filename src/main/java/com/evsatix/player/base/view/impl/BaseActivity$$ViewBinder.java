/*
 * Binds and releases the optional title bar of a BaseActivity. bind casts the target and creates
 * an ActivityUnbinder. Its constructor looks up the view, and its unbind clears the view again, so
 * each unbinder can be used only once.
 */
package com.evsatix.player.base.view.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bfmovies.R;
import com.evsatix.player.widget.titlebar.ITitlebar;

public class BaseActivity$$ViewBinder<T extends BaseActivity>
    implements ViewBinder
{
    @Override
    public Unbinder bind(Finder finder, Object target, Object source)
    {
        return createUnbinder(finder, (T) target, source);
    }


    public Unbinder createUnbinder(Finder finder, T target, Object source)
    {
        return new ActivityUnbinder<>(target, finder, source);
    }


    public static class ActivityUnbinder<T extends BaseActivity>
        implements Unbinder
    {
        protected T target;


        protected ActivityUnbinder(T target, Finder finder, Object source)
        {
            this.target = target;

            // The optional lookup means a layout without the app_bar view leaves mTitle null
            // instead of failing.
            target.mTitle = finder.findOptionalViewAsType(source, R.id.app_bar, "field 'mTitle'", ITitlebar.class);
        }


        @Override
        public void unbind()
        {
            T target = this.target;
            if (target == null)
            {
                // A second unbind call ends up here, because the first call already set target to
                // null.
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.mTitle = null;

            this.target = null;
        }
    }
}
