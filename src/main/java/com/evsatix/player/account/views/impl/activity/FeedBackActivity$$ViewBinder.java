/*
 * Binds FeedBackActivity's views through ButterKnife. Both entry points cast the incoming target
 * to the activity type and pass it to one factory, which builds FeedBackBinder. Its constructor
 * first lets the base unbinder bind its own part. It then looks up the five required views into
 * the activity's fields and wires the return icon to a close listener. unbind reverses this: it
 * clears each field and detaches that listener.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> extends BaseActivity$$ViewBinder {
    @Override
    public Unbinder createUnbinder(Finder finder, BaseActivity baseActivity, Object source) {
        // Casts the base-typed activity so that the typed overload below builds the binder; any
        // activity that is not a FeedBackActivity fails this cast with ClassCastException.
        return createUnbinder(finder, (T) (FeedBackActivity) baseActivity, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // The generic entry point takes the same path as createUnbinder, so either call yields the
        // same binder.
        return createUnbinder(finder, (T) (FeedBackActivity) target, source);
    }

    public Unbinder createUnbinder(Finder finder, T activity, Object source) {
        return new FeedBackBinder(activity, finder, source);
    }

    protected static class FeedBackBinder<T extends FeedBackActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
        private View returnView;

        protected FeedBackBinder(T activity, Finder finder, Object source) {
            super(activity, finder, source);
            // Each lookup is required. The quoted description names the field in the error
            // ButterKnife raises when the id is absent from the layout.
            activity.msgEdt = finder.findRequiredViewAsType(source, R.id.msg_edt, "field 'msgEdt'", EditText.class);
            activity.mSurplusNumTextView = finder.findRequiredViewAsType(source, R.id.tv_surplus_num, "field 'mSurplusNumTextView'", TextView.class);
            activity.contactEdt = finder.findRequiredViewAsType(source, R.id.contact_edt, "field 'contactEdt'", EditText.class);
            activity.finishTv = finder.findRequiredViewAsType(source, R.id.finish_tv, "field 'finishTv'", TextView.class);
            activity.clickJoinTv = finder.findRequiredViewAsType(source, R.id.click_join_tv, "field 'clickJoinTv'", TextView.class);
            // Kept in a field so that unbind can later remove the click listener set on it.
            returnView = finder.findRequiredView(source, R.id.iv_return, "method 'cloase'");
            // The listener is built with both this binder and the activity.
            returnView.setOnClickListener(new FeedBackCloseClickListener(this, activity));
        }

        @Override
        public void unbind() {
            FeedBackActivity activity = (FeedBackActivity) this.target;
            // The base unbinder's own cleanup runs before this subclass's fields are cleared.
            super.unbind();
            activity.msgEdt = null;
            activity.mSurplusNumTextView = null;
            activity.contactEdt = null;
            activity.finishTv = null;
            activity.clickJoinTv = null;
            // Clearing the listener drops its references to this binder and the activity, so the
            // view no longer keeps them reachable.
            this.returnView.setOnClickListener(null);
            this.returnView = null;
        }
    }
}
