/*
 * Butterknife view binder for SplashActivity. Both bind and createUnbinder cast the target and
 * build a holder. After the base binder has run, the holder looks up the required rl_splash view
 * as a FrameLayout and stores it in mRlSplash. Unbinding runs the base unbind, then clears that
 * field so the activity stops referencing the view.
 */
package com.evsatix.player.account.views.impl.activity;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;

public class SplashActivity$$ViewBinder<T extends SplashActivity> extends BaseActivity$$ViewBinder {
    @Override
    public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
        // The cast is unchecked. A target that is not a SplashActivity fails with a
        // ClassCastException only when the holder assigns mRlSplash.
        return createBinding(finder, (T) target, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return createBinding(finder, (T) target, source);
    }

    public Unbinder createBinding(Finder finder, T target, Object source) {
        return new SplashActivityViewBinderHolder<T>(target, finder, source);
    }

    protected static class SplashActivityViewBinderHolder<T extends SplashActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
        protected SplashActivityViewBinderHolder(T target, Finder finder, Object source) {
            super(target, finder, source);
            // findRequiredViewAsType throws if the layout lacks rl_splash or it is not a
            // FrameLayout. The quoted field name appears in that error.
            target.mRlSplash = finder.findRequiredViewAsType(source, R.id.rl_splash, "field 'mRlSplash'", FrameLayout.class);
        }

        @Override
        public void unbind() {
            SplashActivity target = (SplashActivity) this.target;
            super.unbind();
            target.mRlSplash = null;
        }
    }
}
