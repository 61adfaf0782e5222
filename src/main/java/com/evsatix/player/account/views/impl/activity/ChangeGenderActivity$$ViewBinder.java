/*
 * Butter Knife view binder for the gender screen: it finds the two gender buttons and the return
 * icon in the source, stores the buttons on the activity and wires the icon to the activity's
 * closed method. Both binding entry points end in a ChangeGenderUnbinder, whose constructor first
 * lets the base activity unbinder run and whose unbind reverses the work.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;

public class ChangeGenderActivity$$ViewBinder<T extends ChangeGenderActivity> extends BaseActivity$$ViewBinder {
    @Override
    public Unbinder createUnbinder(Finder finder, BaseActivity t, Object source) {
        // Both entry points cast the target to ChangeGenderActivity, so binding any other type
        // fails with a ClassCastException.
        return this.createUnbinder(finder, (T)((ChangeGenderActivity)t), source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return this.createUnbinder(finder, (T)((ChangeGenderActivity)target), source);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new ChangeGenderActivity$$ViewBinder.ChangeGenderUnbinder(target, finder, source);
    }

    protected static class ChangeGenderUnbinder<T extends ChangeGenderActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
        private View closeView;

        protected ChangeGenderUnbinder(T target, Finder finder, Object source) {
            super(target, finder, source);
            // The findRequired calls throw, naming the field or method in the message, if an id is
            // missing from the layout.
            target.maleBtn = finder.findRequiredViewAsType(source, R.id.male_btn, "field 'maleBtn'", Button.class);
            target.femaleBtn = finder.findRequiredViewAsType(source, R.id.female_btn, "field 'femaleBtn'", Button.class);
            View view = finder.findRequiredView(source, R.id.iv_return, "method \'closed\'");
            this.closeView = view;
            view.setOnClickListener(new CloseClickListener(this, target));
        }

        @Override
        public void unbind() {
            // The target is captured before super.unbind runs, and its fields are then cleared
            // here.
            ChangeGenderActivity target = (ChangeGenderActivity)this.target;
            super.unbind();
            target.maleBtn = null;
            target.femaleBtn = null;
            // Detaching the listener drops CloseClickListener's references to this unbinder and
            // the activity.
            this.closeView.setOnClickListener(null);
            this.closeView = null;
        }
    }
}
