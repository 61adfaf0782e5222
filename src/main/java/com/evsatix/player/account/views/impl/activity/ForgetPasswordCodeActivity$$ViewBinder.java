/*
 * Binds ForgetPasswordCodeActivity's views through ButterKnife. Both entry points cast the target
 * to the activity type and pass it to one factory that builds ForgetPasswordCodeBinder. Its
 * constructor runs the base binding, fills the four required view fields, including the countdown
 * button, and attaches a close listener to the return icon. unbind clears the fields and detaches
 * that listener.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;

public class ForgetPasswordCodeActivity$$ViewBinder<T extends ForgetPasswordCodeActivity> extends BaseActivity$$ViewBinder {
    @Override
    public Unbinder createUnbinder(Finder finder, BaseActivity baseActivity, Object source) {
        // Casts the base-typed activity for the typed overload; any other activity type fails with
        // ClassCastException.
        return createUnbinder(finder, (T) (ForgetPasswordCodeActivity) baseActivity, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // Same path as createUnbinder, so both entry points build identical binders.
        return createUnbinder(finder, (T) (ForgetPasswordCodeActivity) target, source);
    }

    public Unbinder createUnbinder(Finder finder, T activity, Object source) {
        return new ForgetPasswordCodeBinder(activity, finder, source);
    }

    protected static class ForgetPasswordCodeBinder<T extends ForgetPasswordCodeActivity>
            extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
        private View returnView;

        protected ForgetPasswordCodeBinder(T activity, Finder finder, Object source) {
            super(activity, finder, source);
            activity.tvChangePhone = finder.findRequiredViewAsType(source, R.id.tv_change_phone, "field 'tvChangePhone'", TextView.class);
            activity.btnDone = finder.findRequiredViewAsType(source, R.id.done_btn, "field 'btnDone'", Button.class);
            // The countdown view is looked up as a Button, matching the field type the activity
            // declares.
            activity.countDownView = finder.findRequiredViewAsType(source, R.id.count_down_view, "field 'countDownView'", Button.class);
            activity.codeEditext = finder.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEditext'", EditText.class);
            // Kept so that unbind can clear the listener it receives.
            returnView = finder.findRequiredView(source, R.id.iv_return, "method 'close'");
            returnView.setOnClickListener(new ForgetPasswordCodeCloseListener(this, activity));
        }

        @Override
        public void unbind() {
            ForgetPasswordCodeActivity activity = (ForgetPasswordCodeActivity) this.target;
            // Base cleanup runs before the subclass fields are cleared.
            super.unbind();
            activity.tvChangePhone = null;
            activity.btnDone = null;
            activity.countDownView = null;
            activity.codeEditext = null;
            // Detaching the listener releases its references to this binder and the activity.
            this.returnView.setOnClickListener(null);
            this.returnView = null;
        }
    }
}
