/*
 * Butterknife view binder for UserBasicInfoActivity. Its holder binds five required views into
 * tvBirthDay, headView, btnDone, radioGroup and editText. It also attaches a
 * UserBasicInfoSkinListener to the skip_tv view and keeps that view. Unbinding runs the base
 * unbind, nulls the five fields, removes the skip listener and drops the held view.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;

public class UserBasicInfoActivity$$ViewBinder<T extends UserBasicInfoActivity> extends BaseActivity$$ViewBinder {
    @Override
    public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
        // The unchecked cast is not verified here. A wrong target type fails later with
        // ClassCastException, when the holder writes the first field.
        return createBinding(finder, (T) target, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return createBinding(finder, (T) target, source);
    }

    public Unbinder createBinding(Finder finder, T target, Object source) {
        return new UserBasicInfoActivityViewBinderHolder<T>(target, finder, source);
    }

    protected static class UserBasicInfoActivityViewBinderHolder<T extends UserBasicInfoActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
        /**
         * Held only so unbind can detach the listener; the activity has no field for this view.
         */
        private View skipButton;

        protected UserBasicInfoActivityViewBinderHolder(T target, Finder finder, Object source) {
            super(target, finder, source);
            // Each lookup throws if its id is missing or has the wrong type. The quoted
            // description names the field in that error.
            target.tvBirthDay = finder.findRequiredViewAsType(source, R.id.birthday_tv, "field 'tvBirthDay'", TextView.class);
            target.headView = finder.findRequiredViewAsType(source, R.id.headimg_riv, "field 'headView'", ImageView.class);
            target.btnDone = finder.findRequiredViewAsType(source, R.id.done_btn, "field 'btnDone'", Button.class);
            target.radioGroup = finder.findRequiredViewAsType(source, R.id.sex_arg, "field 'radioGroup'", RadioGroup.class);
            target.editText = finder.findRequiredViewAsType(source, R.id.nickname_edt, "field 'editText'", EditText.class);
            // If skip_tv is missing, the error names method 'skin'. The listener receives both
            // this holder and the target.
            View view = finder.findRequiredView(source, R.id.skip_tv, "method 'skin'");
            this.skipButton = view;
            view.setOnClickListener(new UserBasicInfoSkinListener(this, target));
        }

        @Override
        public void unbind() {
            UserBasicInfoActivity target = (UserBasicInfoActivity) this.target;
            // The target is captured before the base unbind runs, and the field clearing that
            // follows uses that captured reference.
            super.unbind();
            target.tvBirthDay = null;
            target.headView = null;
            target.btnDone = null;
            target.radioGroup = null;
            target.editText = null;
            // Removing the listener before dropping the view means a late click can no longer
            // reach the unbound activity.
            this.skipButton.setOnClickListener(null);
            this.skipButton = null;
        }
    }
}
