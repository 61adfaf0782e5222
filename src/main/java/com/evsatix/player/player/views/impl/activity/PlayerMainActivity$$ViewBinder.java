/*
 * Binds the seven views of the main player screen (loading layout, video surface, loading image,
 * overlay container and three subtitle text views) onto fields of PlayerMainActivity, and clears
 * them again on unbind. createUnbinder and bind both cast the target and hand it to bindActivity,
 * which returns a MainFieldBinding. Its constructor performs each required lookup by resource id
 * through the Finder after the superclass binding. Its unbind releases the superclass bindings and
 * then nulls every field it set.
 */
package com.evsatix.player.player.views.impl.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;
import com.evsatix.player.widget.player.IjkVideoView;
import com.evsatix.player.widget.player.StrokeTextView;

public class PlayerMainActivity$$ViewBinder<T extends PlayerMainActivity> extends BaseActivity$$ViewBinder {
    @Override
    public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
        // Both entry points cast the target and produce the same binding, whichever one the
        // binding framework calls.
        return bindActivity(finder, (T) target, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindActivity(finder, (T) target, source);
    }

    public Unbinder bindActivity(Finder finder, T activity, Object source) {
        return new MainFieldBinding<>(activity, finder, source);
    }

    protected static class MainFieldBinding<T extends PlayerMainActivity> extends ActivityUnbinder<T> {
        /**
         * The superclass binding runs first, so views declared on the base activity are bound
         * before these.
         */
        protected MainFieldBinding(final T target, Finder finder, Object source) {
            super(target, finder, source);

            // A required lookup: a missing id or a view of another type makes the Finder fail,
            // with the quoted label naming the field in the error.
            target.mLoadingLayout = finder.findRequiredViewAsType(source, R.id.loading_LinearLayout, "field 'mLoadingLayout'", RelativeLayout.class);
            target.mVideoView = finder.findRequiredViewAsType(source, R.id.surface_view, "field 'mVideoView'", IjkVideoView.class);
            target.player_loading = finder.findRequiredViewAsType(source, R.id.player_loading, "field 'player_loading'", ImageView.class);
            target.add_view = finder.findRequiredViewAsType(source, R.id.add_view, "field 'add_view'", FrameLayout.class);
            // Three subtitle views are bound separately: player_subtitle, player_subtitle_l and
            // player_subtitle_r.
            target.player_subtitle = finder.findRequiredViewAsType(source, R.id.player_subtitle, "field 'player_subtitle'", StrokeTextView.class);
            target.player_subtitle_l = finder.findRequiredViewAsType(source, R.id.player_subtitle_l, "field 'player_subtitle_l'", StrokeTextView.class);
            target.player_subtitle_r = finder.findRequiredViewAsType(source, R.id.player_subtitle_r, "field 'player_subtitle_r'", StrokeTextView.class);
        }

        @Override
        public void unbind() {
            // The target is kept in a local before super.unbind(), which may clear the stored
            // reference, so the fields below can still be nulled.
            T target = this.target;

            super.unbind();

            target.mLoadingLayout = null;
            target.mVideoView = null;
            target.player_loading = null;
            target.add_view = null;
            target.player_subtitle = null;
            target.player_subtitle_l = null;
            target.player_subtitle_r = null;
        }
    }
}
