/*
 * Wires SearchResultActivity's view fields to its inflated layout and later undoes that wiring.
 * createUnbinder builds a SearchResultActivityBinding. Its constructor first lets the base binder
 * bind the shared views. It then looks up each required view by resource id in source, stores it
 * on the target, and attaches a debounced click handler that calls closed(). unbind() reverses the
 * steps: it runs the base unbind, nulls every field it set and detaches the click listener.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;
import com.evsatix.player.widget.refresh.RefreshClassicFrameLayout;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyclerViewContainer;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        // All binding happens in the constructor, so the returned object is already bound and only
        // its unbind() needs calling later.
        return new SearchResultActivityBinding<>(target, finder, source);
    }

    protected static class SearchResultActivityBinding<T extends SearchResultActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {

        /**
         * Holds the clickable view so unbind() can remove its listener; it is null after
         * unbinding.
         */
        private View view2131886399;

        protected SearchResultActivityBinding(final T target, Finder finder, Object source) {
            // The base binder runs first, so base-class views are set before the search views
            // below.
            super(target, finder, source);
            // Each findRequired lookup fails with an exception that names the quoted field when
            // the id is absent. The typed form also fails when the view has another type, so
            // dropping one of these ids from the layout breaks binding when the screen opens.
            target.searchEdt = finder.findRequiredViewAsType(source, R.id.et_search, "field 'searchEdt'", EditText.class);
            target.searchWordDeleteIv = finder.findRequiredViewAsType(source, R.id.iv_search_word_delete, "field 'searchWordDeleteIv'", ImageView.class);
            target.flBg = finder.findRequiredViewAsType(source, R.id.fl_bg, "field 'flBg'", FrameLayout.class);
            target.searchResult = finder.findRequiredViewAsType(source, R.id.er_search_result, "field 'searchResult'", RecyclerView.class);
            target.loaderMoare = finder.findRequiredViewAsType(source, R.id.loader_more, "field 'loaderMoare'", LoadMoreRecyclerViewContainer.class);
            // searchEmpty is bound untyped, as a plain View, so no type check is made for it.
            target.searchEmpty = finder.findRequiredView(source, R.id.search_empty, "field 'searchEmpty'");
            target.refreshView = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refreshView'", RefreshClassicFrameLayout.class);
            target.searchWordLl = finder.findRequiredViewAsType(source, R.id.search_word_ll, "field 'searchWordLl'", LinearLayout.class);
            target.searchWordRv = finder.findRequiredViewAsType(source, R.id.search_word_rv, "field 'searchWordRv'", RecyclerView.class);
            target.errorNetLl = finder.findRequiredViewAsType(source, R.id.error_hot_video_ll, "field 'errorNetLl'", LinearLayout.class);
            target.errorNetBtn = finder.findRequiredViewAsType(source, R.id.error_hot_video_btn, "field 'errorNetBtn'", Button.class);
            target.abHide = finder.findRequiredViewAsType(source, R.id.ab_hide, "field 'abHide'", ImageView.class);
            target.flAdContent = finder.findRequiredViewAsType(source, R.id.fl_ad_content, "field 'flAdContent'", FrameLayout.class);
            View view = finder.findRequiredView(source, R.id.iv_return, "method 'closed'");
            view2131886399 = view;
            // The debouncing listener ignores a click that comes too soon after the last one, so a
            // double tap calls closed() once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.closed();
                }
            });
        }

        @Override
        public void unbind() {
            // The target is read into a local before super.unbind() runs, so the fields below can
            // still be cleared afterwards.
            SearchResultActivity target = (SearchResultActivity) this.target;
            super.unbind();
            target.searchEdt = null;
            target.searchWordDeleteIv = null;
            target.flBg = null;
            target.searchResult = null;
            target.loaderMoare = null;
            target.searchEmpty = null;
            target.refreshView = null;
            target.searchWordLl = null;
            target.searchWordRv = null;
            target.errorNetLl = null;
            target.errorNetBtn = null;
            target.abHide = null;
            target.flAdContent = null;
            // Clearing the listener releases the anonymous class's hold on the target, and it has
            // to happen before the stored view is nulled.
            view2131886399.setOnClickListener(null);
            view2131886399 = null;
        }
    }
}
