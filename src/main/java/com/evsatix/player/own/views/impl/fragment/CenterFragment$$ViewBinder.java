/*
 * Binds and releases CenterFragment's views for ButterKnife. Both bind entry points cast the
 * target to T and hand off to bindFields, which builds a FieldBinder. Its constructor first runs
 * the base fragment binder, then looks up seventeen required views by id and stores them in the
 * fragment's fields. unbind later runs the base release before nulling those same fields.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.base.view.impl.BaseFragment$$ViewBinder;

public class CenterFragment$$ViewBinder<T extends CenterFragment> extends BaseFragment$$ViewBinder {
    @Override
    public Unbinder bindFragment(Finder finder, BaseFragment target, Object source) {
        // The cast is unchecked, so a target that is not a CenterFragment fails with a
        // ClassCastException instead of a compile error.
        return bindFields(finder, (T) target, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindFields(finder, (T) target, source);
    }

    /**
     * The FieldBinder is itself the returned Unbinder, so it is the only handle that later clears
     * these bindings.
     */
    public Unbinder bindFields(Finder finder, T target, Object source) {
        return new FieldBinder<>(target, finder, source);
    }

    protected static class FieldBinder<T extends CenterFragment> extends com.evsatix.player.base.view.impl.BaseFragment$$ViewBinder.FragmentUnbinder<T> {
        protected FieldBinder(T target, Finder finder, Object source) {
            // The base binder runs first, so the inherited fields are bound before this class's
            // own views.
            super(target, finder, source);

            // Each lookup is required: if an id is absent from the inflated layout, or the view is
            // not of the given class, ButterKnife throws, and the quoted field name appears in the
            // error. This list has to stay in step with the @BindView fields in CenterFragment and
            // with unbind below.
            target.loginTypeIv = finder.findRequiredViewAsType(source, R.id.login_type_iv, "field 'loginTypeIv'", ImageView.class);
            target.accountLl = finder.findRequiredViewAsType(source, R.id.account_ll, "field 'accountLl'", LinearLayout.class);
            target.settingLayout = finder.findRequiredViewAsType(source, R.id.ll_setting, "field 'settingLayout'", FrameLayout.class);
            target.llPrivateScope = finder.findRequiredViewAsType(source, R.id.ll_private_scope, "field 'llPrivateScope'", FrameLayout.class);
            target.llFeedback = finder.findRequiredViewAsType(source, R.id.ll_feedback, "field 'llFeedback'", FrameLayout.class);
            target.btnNologinHint = finder.findRequiredViewAsType(source, R.id.btn_nologin_hint, "field 'btnNologinHint'", TextView.class);
            target.tvLoginName = finder.findRequiredViewAsType(source, R.id.tv_login_name, "field 'tvLoginName'", TextView.class);
            target.loginHeader = finder.findRequiredViewAsType(source, R.id.iv_login_header, "field 'loginHeader'", ImageView.class);
            target.llPlayHistory = finder.findRequiredViewAsType(source, R.id.ll_play_history, "field 'llPlayHistory'", FrameLayout.class);
            target.llFollow = finder.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", FrameLayout.class);
            target.tvFollowCount = finder.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'tvFollowCount'", TextView.class);
            target.llDownloadList = finder.findRequiredViewAsType(source, R.id.ll_download_list, "field 'llDownloadList'", FrameLayout.class);
            target.tvDownloadCount = finder.findRequiredViewAsType(source, R.id.tv_download_count, "field 'tvDownloadCount'", TextView.class);
            target.llEvent = finder.findRequiredViewAsType(source, R.id.ll_event, "field 'llEvent'", FrameLayout.class);
            target.llLike = finder.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", FrameLayout.class);
            target.llSharedApp = finder.findRequiredViewAsType(source, R.id.ll_shared_app, "field 'llSharedApp'", FrameLayout.class);
            target.llTechnicalSupport = finder.findRequiredViewAsType(source, R.id.ll_technical_support, "field 'llTechnicalSupport'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            // The target is copied to a local before super.unbind(), so the nulling below still
            // reaches the fragment even if the base release drops its own reference.
            T target = this.target;

            super.unbind();

            // Clears the same seventeen fields bound in the constructor, so the fragment holds no
            // views once its layout is gone; any new binding needs its reset added here too.
            target.loginTypeIv = null;
            target.accountLl = null;
            target.settingLayout = null;
            target.llPrivateScope = null;
            target.llFeedback = null;
            target.btnNologinHint = null;
            target.tvLoginName = null;
            target.loginHeader = null;
            target.llPlayHistory = null;
            target.llFollow = null;
            target.tvFollowCount = null;
            target.llDownloadList = null;
            target.tvDownloadCount = null;
            target.llEvent = null;
            target.llLike = null;
            target.llSharedApp = null;
            target.llTechnicalSupport = null;
        }
    }
}
