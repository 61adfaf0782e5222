/*
 * Binds the tvLogin text view of an IInternaLoginActivity and clears it again on unbind. Both bind
 * and the BaseActivity overload of createUnbinder cast their target and route to the typed
 * createUnbinder, which builds a Binding. The Binding constructor runs the base binding first,
 * then looks the view up by id.
 */
package com.evsatix.player.account.views.impl.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;

public class IInternaLoginActivity$$ViewBinder<T extends IInternaLoginActivity> extends BaseActivity$$ViewBinder {
    @Override
    public Unbinder createUnbinder(Finder finder, BaseActivity baseActivity, Object source) {
        return createUnbinder(finder, (T) (IInternaLoginActivity) baseActivity, source);
    }

    @Override
    public Unbinder bind(Finder finder, final Object target, Object source) {
        return createUnbinder(finder, (T) (IInternaLoginActivity) target, source);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new Binding<>(target, finder, source);
    }

    protected static class Binding<T extends IInternaLoginActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
        protected Binding(T target, Finder finder, Object source) {
            super(target, finder, source);
            target.tvLogin = finder.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
        }

        @Override
        public void unbind() {
            // The target is held in a local before super.unbind() runs, so the field can still be
            // nulled afterwards without reading this.target again.
            IInternaLoginActivity target = (IInternaLoginActivity) this.target;
            super.unbind();
            target.tvLogin = null;
        }
    }
}
