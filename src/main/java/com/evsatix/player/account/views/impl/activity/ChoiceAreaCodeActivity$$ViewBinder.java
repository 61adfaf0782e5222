/*
 * Binds the three views ChoiceAreaCodeActivity uses: the area list, the view for an empty list and
 * the search title bar. The bind entry points cast the target and create a ChoiceAreaCodeBinding.
 * Its constructor fills the fields, and its unbind() sets them back to null with no listeners to
 * detach.
 */
package com.evsatix.player.account.views.impl.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;
import com.evsatix.player.widget.EmptyRecyclerView;
import com.evsatix.player.widget.titlebar.AreaTitlebar;

public class ChoiceAreaCodeActivity$$ViewBinder<T extends ChoiceAreaCodeActivity> extends BaseActivity$$ViewBinder {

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
        return new ChoiceAreaCodeBinding<T>(target, finder, source);
    }

    protected static class ChoiceAreaCodeBinding<T extends ChoiceAreaCodeActivity> extends ActivityUnbinder<T> {

        protected ChoiceAreaCodeBinding(final T target, Finder finder, Object source) {
            super(target, finder, source);

            target.areaList = finder.findRequiredViewAsType(source, R.id.area_list, "field 'areaList'", EmptyRecyclerView.class);
            // rl_empty is looked up without a type, so any view class is accepted for it.
            // area_list and app_bar must match their classes or binding throws.
            target.empty = finder.findRequiredView(source, R.id.rl_empty,"field 'empty'");
            target.searchTitlebar=finder.findRequiredViewAsType(source, R.id.app_bar,"field 'searchTitlebar'", AreaTitlebar.class);
        }

        @Override
        public void unbind() {
            // Captured before super.unbind() so the fields below are cleared on this target
            // regardless of the base.
            T target = this.target;

            super.unbind();

            target.areaList = null;
            target.empty = null;
            target.searchTitlebar = null;
        }
    }
}
