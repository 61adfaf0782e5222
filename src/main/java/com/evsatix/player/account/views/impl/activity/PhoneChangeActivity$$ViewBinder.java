/*
 * Binds the phone field, area label and done button of a PhoneChangeActivity, and hooks a click
 * listener onto the iv_return view. bind and the BaseActivity overload of createUnbinder cast the
 * target and route to the typed createUnbinder, which builds a Binding. unbind reverses the
 * constructor: it nulls the three fields and detaches the listener.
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

public class PhoneChangeActivity$$ViewBinder<T extends PhoneChangeActivity> extends BaseActivity$$ViewBinder {
    @Override
    public Unbinder createUnbinder(Finder finder, BaseActivity baseActivity, Object source) {
        return createUnbinder(finder, (T) (PhoneChangeActivity) baseActivity, source);
    }

    @Override
    public Unbinder bind(Finder finder, final Object target, Object source) {
        return createUnbinder(finder, (T) (PhoneChangeActivity) target, source);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new Binding<>(target, finder, source);
    }

    protected static class Binding<T extends PhoneChangeActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
        /**
         * Holds the iv_return view, which is not a field of the activity, so unbind can still
         * reach it to remove the listener.
         */
        private View closeView;

        protected Binding(final T target, Finder finder, Object source) {
            super(target, finder, source);
            target.phonenumberEdt = finder.findRequiredViewAsType(source, R.id.phonenumber_edt, "field 'phonenumberEdt'", EditText.class);
            target.choseAreaTv = finder.findRequiredViewAsType(source, R.id.chose_area_tv, "field 'choseAreaTv'", TextView.class);
            target.doneBtn = finder.findRequiredViewAsType(source, R.id.done_btn, "field 'doneBtn'", Button.class);
            // The description string names the close method in the error raised when iv_return is
            // missing from the layout.
            View view = finder.findRequiredView(source, R.id.iv_return, "method 'close'");
            this.closeView = view;
            view.setOnClickListener(new PhoneChangeCloseListener(this, target));
        }

        @Override
        public void unbind() {
            PhoneChangeActivity target = (PhoneChangeActivity) this.target;
            super.unbind();
            target.phonenumberEdt = null;
            target.choseAreaTv = null;
            target.doneBtn = null;
            // The listener is cleared before the reference is dropped, since the view itself stays
            // in the layout after unbind.
            this.closeView.setOnClickListener(null);
            this.closeView = null;
        }
    }
}
