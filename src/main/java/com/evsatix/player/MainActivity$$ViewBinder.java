/*
 * Binds MainActivity's drawer and menu container to their layout views through ButterKnife's
 * Finder, and clears them again on unbind. Both entry points cast their argument to the activity
 * type and end in the typed createUnbinder. Its MainBinding does the view lookups in its
 * constructor.
 */
package com.evsatix.player;

import android.support.v4.widget.DrawerLayout;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseActivity$$ViewBinder {
    @Override
    public Unbinder createUnbinder(Finder finder, BaseActivity baseActivity, Object obj) {
        // The cast picks the typed overload below instead of recursing into this method.
        return createUnbinder(finder, (T) (MainActivity) baseActivity, obj);
    }

    @Override
    public Unbinder bind(Finder finder, Object obj, Object obj2) {
        return createUnbinder(finder, (T) (MainActivity) obj, obj2);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new MainBinding<>(target, finder, source);
    }

    protected static class MainBinding<T extends MainActivity> extends ActivityUnbinder<T> {
        protected MainBinding(T target, Finder finder, Object obj) {
            super(target, finder, obj);
            // findRequiredViewAsType throws if no view has this id or the view is of another type,
            // so a layout without these views fails at binding time.
            target.hsv = (DrawerLayout) finder.findRequiredViewAsType(obj, R.id.hsv, "field 'hsv'", DrawerLayout.class);
            target.flMenu = (FrameLayout) finder.findRequiredViewAsType(obj, R.id.fl_menu, "field 'flMenu'", FrameLayout.class);
        }

        @Override
        public void unbind() {
            // The target is taken into a local before super.unbind(), so the two fields can still
            // be cleared afterwards.
            MainActivity target = (MainActivity) this.target;
            super.unbind();
            target.hsv = null;
            target.flMenu = null;
        }
    }
}
