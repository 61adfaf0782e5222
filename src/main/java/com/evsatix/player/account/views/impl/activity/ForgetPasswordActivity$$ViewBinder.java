/*
 * Binds ForgetPasswordActivity's views through ButterKnife. Both entry points cast the target to
 * the activity type and pass it to one factory that builds ForgetPasswordBinder. Its constructor
 * runs the base binding, fills the four required view fields and attaches a close listener to the
 * return icon. unbind clears those fields and detaches the listener.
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

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> extends BaseActivity$$ViewBinder {
    @Override
    public Unbinder createUnbinder(Finder finder, BaseActivity baseActivity, Object source) {
        // Casts the base-typed activity for the typed overload; any other activity type fails here
        // with ClassCastException.
        return createUnbinder(finder, (T) (ForgetPasswordActivity) baseActivity, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // Same path as createUnbinder, so both entry points build identical binders.
        return createUnbinder(finder, (T) (ForgetPasswordActivity) target, source);
    }

    public Unbinder createUnbinder(Finder finder, T activity, Object source) {
        return new ForgetPasswordBinder(activity, finder, source);
    }

    protected static class ForgetPasswordBinder<T extends ForgetPasswordActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
        private View returnView;

        protected ForgetPasswordBinder(T activity, Finder finder, Object source) {
            super(activity, finder, source);
            // Each view is required. The description string names the field in the error raised
            // when the id is missing from the layout.
            activity.etPhoneNum = finder.findRequiredViewAsType(source, R.id.phonenumber_edt, "field 'etPhoneNum'", EditText.class);
            activity.etPassword = finder.findRequiredViewAsType(source, R.id.pwd_edt, "field 'etPassword'", EditText.class);
            activity.doneBtn = finder.findRequiredViewAsType(source, R.id.done_btn, "field 'doneBtn'", Button.class);
            activity.tvChoiceView = finder.findRequiredViewAsType(source, R.id.chose_area_tv, "field 'tvChoiceView'", TextView.class);
            // Stored so that unbind can remove the listener it receives next.
            returnView = finder.findRequiredView(source, R.id.iv_return, "method 'close'");
            returnView.setOnClickListener(new ForgetPasswordCloseListener(this, activity));
        }

        @Override
        public void unbind() {
            ForgetPasswordActivity activity = (ForgetPasswordActivity) this.target;
            // The base class's cleanup runs first; the subclass fields are cleared afterwards.
            super.unbind();
            activity.etPhoneNum = null;
            activity.etPassword = null;
            activity.doneBtn = null;
            activity.tvChoiceView = null;
            // Removing the listener releases its references to the binder and the activity.
            this.returnView.setOnClickListener(null);
            this.returnView = null;
        }
    }
}
