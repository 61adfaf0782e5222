/*
 * Binds five of UserSpaceDetailActivity's views by resource ID when a Binding is built, and clears
 * them on unbind. createUnbinder and bind both cast the target to T and delegate to bindTarget, so
 * callers must pass a UserSpaceDetailActivity. Binding extends the base activity unbinder, whose
 * constructor runs before the fields here are bound.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;
import com.evsatix.player.widget.refresh.RefreshClassicFrameLayout;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyclerViewContainer;

public class UserSpaceDetailActivity$$ViewBinder<T extends UserSpaceDetailActivity> extends BaseActivity$$ViewBinder {
    @Override public Unbinder createUnbinder(Finder finder, final BaseActivity target, Object source) {
        return bindTarget(finder, (T) target, source);
    }

    @Override public Unbinder bind(Finder finder, Object target, Object source) {
        return bindTarget(finder, (T) target, source);
    }

    public Unbinder bindTarget(Finder finder, T target, Object source) {
        return new Binding<>(target, finder, source);
    }

    protected static class Binding<T extends UserSpaceDetailActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
        protected Binding(final T target, Finder finder, Object source) {
            super(target, finder, source);

            // Each lookup throws if the view is missing or has another type, and the quoted field
            // name appears in that error message.
            target.ivReturn = finder.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
            target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
            target.refreshView = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refreshView'", RefreshClassicFrameLayout.class);
            target.loaderMoare = finder.findRequiredViewAsType(source, R.id.loader_more, "field 'loaderMoare'", LoadMoreRecyclerViewContainer.class);
            target.rvSearchResult = finder.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
        }

        @Override public void unbind() {
            // The target is held in a local before super.unbind(), so the fields below can still
            // be nulled afterwards.
            T target = this.target;

            super.unbind();

            target.ivReturn = null;
            target.titleTv = null;
            target.refreshView = null;
            target.loaderMoare = null;
            target.rvSearchResult = null;
        }
    }
}
