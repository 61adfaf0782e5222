/*
 * Binds views from a ShareReceivedActivityNew layout to the activity's fields and routes clicks on
 * the return view to its closed method. Both entry points lead to bindTarget, whose BoundViews
 * constructor runs the base activity binding first and then looks up each view by id. Calling
 * unbind on the returned Unbinder nulls those fields and detaches the click listener.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;
import com.evsatix.player.widget.randar.RandomLayoutNew;

public class ShareReceivedActivityNew$$ViewBinder<T extends ShareReceivedActivityNew> extends BaseActivity$$ViewBinder {

    @Override
    public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
        // The cast is unchecked, so a target that is not a ShareReceivedActivityNew fails only
        // when its fields are first assigned.
        return this.bindTarget(finder, (T) target, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return this.bindTarget(finder, (T) target, source);
    }

    public Unbinder bindTarget(Finder finder, T target, Object source) {
        return new ShareReceivedActivityNew$$ViewBinder.BoundViews<>(target, finder, source);
    }

    protected static class BoundViews<T extends ShareReceivedActivityNew> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
        /**
         * The return view is kept here so unbind can remove its listener, because the activity has
         * no field for it.
         */
        private View closeView;

        protected BoundViews(T target, Finder finder, Object source) {
            super(target, finder, source);
            // A required lookup fails at bind time if the id is missing from the source or the
            // view has another type.
            target.toNetWork = finder.findRequiredViewAsType(source, R.id.to_network, "field 'toNetWork'", ImageView.class);
            target.randomLayout = finder.findRequiredViewAsType(source, R.id.random_layout, "field 'randomLayout'", RandomLayoutNew.class);
            target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
            target.wifiApStatus = finder.findRequiredViewAsType(source, R.id.wifi_status, "field 'wifiApStatus'", TextView.class);
            target.reDo = finder.findRequiredViewAsType(source, R.id.iv_re_do, "field 'reDo'", ImageView.class);
            target.header = finder.findRequiredViewAsType(source, R.id.share_header, "field 'header'", ImageView.class);
            target.userName = finder.findRequiredViewAsType(source, R.id.share_nick, "field 'userName'", TextView.class);
            this.closeView = finder.findRequiredView(source, R.id.iv_return, "method 'closed'");
            // The debouncing listener drops rapid repeat clicks, so closed runs once per burst of
            // taps.
            this.closeView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.closed();
                }
            });
        }

        @Override
        public void unbind() {
            // The target is read before super.unbind() so the fields below can still be cleared
            // through this local.
            ShareReceivedActivityNew target = (ShareReceivedActivityNew) this.target;
            super.unbind();
            target.toNetWork = null;
            target.randomLayout = null;
            target.layout = null;
            target.wifiApStatus = null;
            target.reDo = null;
            target.header = null;
            target.userName = null;
            // Removing the listener releases the anonymous class's hold on the activity.
            this.closeView.setOnClickListener(null);
            this.closeView = null;
        }
    }
}
