/*
 * Binds the info label, gesture view, first-use panel, start button and return button of
 * PrivateScopeSettingActivity. Both overridden entry points cast the target and pass it to the
 * typed createUnbinder. The SettingActivityBinding constructor performs the required lookups and
 * hooks up the return button, and its unbind() nulls every bound field and detaches that click
 * listener. A target that is not a PrivateScopeSettingActivity fails the cast with
 * ClassCastException.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;
import com.evsatix.player.widget.gestureview.GestureLockViewGroup;

public class PrivateScopeSettingActivity$$ViewBinder<T extends PrivateScopeSettingActivity> extends BaseActivity$$ViewBinder {
    @Override
    public Unbinder createUnbinder(Finder finder, BaseActivity baseActivity, Object obj) {
        return createUnbinder(finder, (T) (PrivateScopeSettingActivity) baseActivity, obj);
    }

    @Override
    public Unbinder bind(Finder finder, Object obj, Object obj2) {
        return createUnbinder(finder, (T) (PrivateScopeSettingActivity) obj, obj2);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new SettingActivityBinding<>(target, finder, source);
    }

    protected static class SettingActivityBinding<T extends PrivateScopeSettingActivity> extends ActivityUnbinder<T> {
        private View closeButton;

        protected SettingActivityBinding(final T target, Finder finder, Object obj) {
            super(target, finder, obj);
            // Each lookup is required, so a layout missing any of these ids fails here rather than
            // leaving a null field.
            target.info = (TextView) finder.findRequiredViewAsType(obj, R.id.info, "field 'info'", TextView.class);
            target.gvgPwd = (GestureLockViewGroup) finder.findRequiredViewAsType(obj, R.id.gvg_pwd, "field 'gvgPwd'", GestureLockViewGroup.class);
            target.llFirstUse = (LinearLayout) finder.findRequiredViewAsType(obj, R.id.ll_first_use, "field 'llFirstUse'", LinearLayout.class);
            target.btnStartUse = (Button) finder.findRequiredViewAsType(obj, R.id.btn_start_use, "field 'btnStartUse'", Button.class);
            this.closeButton = finder.findRequiredView(obj, R.id.iv_return, "method 'closed'");
            // The return button is kept only in this binding, not on the activity, so unbind() can
            // remove the listener created with this binding and the target.
            this.closeButton.setOnClickListener(new SettingCloseListener(this, target));
        }

        @Override
        public void unbind() {
            // Read into a local before super.unbind(), so the clearing below works from that
            // reference whatever the base unbind does.
            PrivateScopeSettingActivity target = (PrivateScopeSettingActivity) this.target;
            super.unbind();
            target.info = null;
            target.gvgPwd = null;
            target.llFirstUse = null;
            target.btnStartUse = null;
            this.closeButton.setOnClickListener(null);
            this.closeButton = null;
        }
    }
}
