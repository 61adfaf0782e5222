/*
 * Binds the gesture view, info label and return button of PrivateScopePasswordActivity to its
 * fields. Both overridden entry points cast their target to PrivateScopePasswordActivity and pass
 * it to the typed createUnbinder, so a target of any other type fails with ClassCastException. The
 * binding object does all lookups in its constructor and undoes them in unbind().
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;
import com.evsatix.player.widget.gestureview.GestureLockViewGroup;

public class PrivateScopePasswordActivity$$ViewBinder<T extends PrivateScopePasswordActivity> extends BaseActivity$$ViewBinder {
    @Override
    public Unbinder createUnbinder(Finder finder, BaseActivity baseActivity, Object obj) {
        return createUnbinder(finder, (T) (PrivateScopePasswordActivity) baseActivity, obj);
    }

    @Override
    public Unbinder bind(Finder finder, Object obj, Object obj2) {
        return createUnbinder(finder, (T) (PrivateScopePasswordActivity) obj, obj2);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new PasswordActivityBinding<>(target, finder, source);
    }

    /**
     * Keeps the return button reference so unbind() can detach the click listener it installed.
     */
    protected static class PasswordActivityBinding<T extends PrivateScopePasswordActivity> extends ActivityUnbinder<T> {
        private View closeButton;

        protected PasswordActivityBinding(final T target, Finder finder, Object obj) {
            super(target, finder, obj);
            // These lookups are required; the quoted text only names the field in the error raised
            // when the id is missing from the layout.
            target.gvgPwd = (GestureLockViewGroup) finder.findRequiredViewAsType(obj, R.id.gvg_pwd, "field 'gvgPwd'", GestureLockViewGroup.class);
            target.info = (TextView) finder.findRequiredViewAsType(obj, R.id.info, "field 'info'", TextView.class);
            this.closeButton = finder.findRequiredView(obj, R.id.iv_return, "method 'closed'");
            this.closeButton.setOnClickListener(new PrivateScopePasswordBackListener(this, target));
        }

        @Override
        public void unbind() {
            // The target is read into a local before super.unbind(), so the clearing below does
            // not depend on this.target after the base class has run.
            PrivateScopePasswordActivity target = (PrivateScopePasswordActivity) this.target;
            super.unbind();
            target.gvgPwd = null;
            target.info = null;
            // Removing the listener before dropping the field means the view no longer holds the
            // listener built with this binding and the target.
            this.closeButton.setOnClickListener(null);
            this.closeButton = null;
        }
    }
}
