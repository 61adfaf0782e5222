/*
 * Binds ChangeNickActivity's nickname field, done button and return icon. The bind entry points
 * cast the target and create a ChangeNickBinding, which fills the two fields and attaches a close
 * listener. Its unbind() clears the fields and detaches the listener, in the same pattern as the
 * other activity binders here.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;

public class ChangeNickActivity$$ViewBinder<T extends ChangeNickActivity> extends BaseActivity$$ViewBinder {

    @Override
    public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
        //noinspection unchecked
        return bindView(finder, (T) target, source);
    }

    @Override
    public Unbinder bind(final Finder finder, final Object target, Object source) {
        return bindView(finder, (T) target, source);
    }

    public Unbinder bindView(final Finder finder, final T target, Object source) {
        return new ChangeNickBinding<T>(target, finder, source);
    }

    protected static class ChangeNickBinding<T extends ChangeNickActivity> extends ActivityUnbinder<T> {

        private View closeButton;

        protected ChangeNickBinding(final T target, Finder finder, Object source) {
            super(target, finder, source);

            // Both lookups throw if the id is missing or the view has another class, so the layout
            // must provide nick_edt as an EditText and done_btn as a Button.
            target.nickEdt = finder.findRequiredViewAsType(source, R.id.nick_edt, "field 'nickEdt'", EditText.class);
            target.doneBtn = finder.findRequiredViewAsType(source, R.id.done_btn, "field 'doneBtn'", Button.class);
            closeButton = finder.findRequiredView(source, R.id.iv_return, "method 'closed'");
            closeButton.setOnClickListener(new ChangeNickCloseClickListener(this, target));
        }

        @Override
        public void unbind() {
            // Read before super.unbind() so the nulling below works on the captured target
            // whatever the base does with its own reference.
            T target = this.target;

            super.unbind();

            target.nickEdt = null;
            target.doneBtn = null;

            // The view can outlive this binding, so its listener is cleared before the reference
            // is dropped.
            closeButton.setOnClickListener(null);
            closeButton = null;
        }
    }
}
