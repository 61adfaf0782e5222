/*
 * ButterKnife view binding for TdVideoFragment. bindFragment builds a Bindings object whose
 * constructor lets the base binder bind inherited views, then looks up five required views by id
 * and assigns them to the fragment's fields. unbind runs the base unbind and then clears those
 * same five fields.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseFragment$$ViewBinder;
import com.evsatix.player.widget.refresh.RefreshClassicFrameLayout;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyclerViewContainer;

public class TdVideoFragment$$ViewBinder<T extends TdVideoFragment>
        extends BaseFragment$$ViewBinder<T> {

    @Override
    public Unbinder bindFragment(Finder finder, T target, Object source) {
        return new Bindings<>(target, finder, source);
    }

    protected static class Bindings<T extends TdVideoFragment>
            extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {

        protected Bindings(final T target, Finder finder, Object source) {
            super(target, finder, source);
            // findRequiredViewAsType throws if the id is missing from the layout or the view has
            // another type; the string names the field in that error.
            target.refreshView = finder.findRequiredViewAsType(source,
                    R.id.refresh, "field 'refreshView'",
                    RefreshClassicFrameLayout.class);
            target.loaderMoare = finder.findRequiredViewAsType(source,
                    R.id.loader_more, "field 'loaderMoare'",
                    LoadMoreRecyclerViewContainer.class);
            target.tdDataRv = finder.findRequiredViewAsType(source,
                    R.id.td_data_rv, "field 'tdDataRv'",
                    RecyclerView.class);
            target.error3dLl = finder.findRequiredViewAsType(source,
                    R.id.error_3d_ll, "field 'error3dLl'",
                    LinearLayout.class);
            target.error3dBtn = finder.findRequiredViewAsType(source,
                    R.id.error_3d_btn, "field 'error3dBtn'",
                    Button.class);
        }

        @Override
        public void unbind() {
            // The target is captured before super.unbind(), so these fields can still be cleared
            // even if the base class drops its reference.
            T target = this.target;
            super.unbind();
            target.refreshView = null;
            target.loaderMoare = null;
            target.tdDataRv = null;
            target.error3dLl = null;
            target.error3dBtn = null;
        }
    }
}
