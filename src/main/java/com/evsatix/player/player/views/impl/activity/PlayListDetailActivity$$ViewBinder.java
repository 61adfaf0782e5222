/*
 * Binds the four views of the playlist detail screen onto fields of PlayListDetailActivity and
 * clears them again on unbind. Both entry points, createUnbinder and bind, cast the target and
 * pass it to bindActivity, whose DetailFieldBinding looks up each view by resource id through the
 * Finder. The returned Unbinder holds the target, and its unbind releases the superclass bindings
 * before nulling these fields.
 */
package com.evsatix.player.player.views.impl.activity;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;

public class PlayListDetailActivity$$ViewBinder<T extends PlayListDetailActivity> extends BaseActivity$$ViewBinder {
    @Override
    public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
        // The cast only narrows the declared type; both entry points build the same binding.
        return bindActivity(finder, (T) target, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindActivity(finder, (T) target, source);
    }

    public Unbinder bindActivity(Finder finder, T activity, Object source) {
        return new DetailFieldBinding<>(activity, finder, source);
    }

    /**
     * Runs the superclass binding first, then adds the views declared on PlayListDetailActivity.
     */
    protected static class DetailFieldBinding<T extends PlayListDetailActivity> extends ActivityUnbinder<T> {
        protected DetailFieldBinding(final T target, Finder finder, Object source) {
            super(target, finder, source);

            // A required lookup: if the id is missing or has another view type, the Finder fails
            // and the quoted label names the field in the error.
            target.returnIv = finder.findRequiredViewAsType(source, R.id.iv_return, "field 'returnIv'", ImageView.class);
            target.folderNameTv = finder.findRequiredViewAsType(source, R.id.folder_name_tv, "field 'folderNameTv'", TextView.class);
            target.videolistRV = finder.findRequiredViewAsType(source, R.id.rv_videolist, "field 'videolistRV'", RecyclerView.class);
            target.videolistEmptyVG = finder.findRequiredViewAsType(source, R.id.ll_videolist_empty, "field 'videolistEmptyVG'", ViewGroup.class);
        }

        @Override
        public void unbind() {
            // The target is copied to a local first so these fields can still be cleared after
            // super.unbind(), which may reset the stored reference.
            T target = this.target;

            super.unbind();

            target.returnIv = null;
            target.folderNameTv = null;
            target.videolistRV = null;
            target.videolistEmptyVG = null;
        }
    }
}
