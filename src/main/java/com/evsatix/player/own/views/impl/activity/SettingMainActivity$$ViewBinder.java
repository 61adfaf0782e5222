/*
 * Binds the return icon, the rows of the settings list, the update red-point view and the about
 * label of SettingMainActivity. Both overridden entry points cast their argument to
 * SettingMainActivity and pass it to the typed createUnbinder, which returns a SettingMainBinding.
 * That binding does all lookups in its constructor and clears the same fields in unbind(). It
 * installs no listeners; SettingMainActivity.initData attaches the click handlers itself.
 */
package com.evsatix.player.own.views.impl.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;

public class SettingMainActivity$$ViewBinder<T extends SettingMainActivity> extends BaseActivity$$ViewBinder {
    @Override
    public Unbinder createUnbinder(Finder finder, BaseActivity baseActivity, Object obj) {
        return createUnbinder(finder, (T) (SettingMainActivity) baseActivity, obj);
    }

    @Override
    public Unbinder bind(Finder finder, Object obj, Object obj2) {
        return createUnbinder(finder, (T) (SettingMainActivity) obj, obj2);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new SettingMainBinding<>(target, finder, source);
    }

    /**
     * Keeps no view fields of its own: with no listeners installed, unbind() only has to null the
     * activity's fields.
     */
    protected static class SettingMainBinding<T extends SettingMainActivity> extends ActivityUnbinder<T> {
        protected SettingMainBinding(T target, Finder finder, Object obj) {
            super(target, finder, obj);
            // Every id is required. If the layout lacks any of them, the lookup fails here instead
            // of leaving a null field for initData or initListeners to dereference.
            target.ivReturn = (ImageView) finder.findRequiredViewAsType(obj, R.id.iv_return, "field 'ivReturn'", ImageView.class);
            target.FlDownloadSetting = (FrameLayout) finder.findRequiredViewAsType(obj, R.id.fl_download_setting, "field 'FlDownloadSetting'", FrameLayout.class);
            target.flStorageLoaction = (FrameLayout) finder.findRequiredViewAsType(obj, R.id.fl_storage_loaction, "field 'flStorageLoaction'", FrameLayout.class);
            target.flPrivateScope = (FrameLayout) finder.findRequiredViewAsType(obj, R.id.fl_private_scope, "field 'flPrivateScope'", FrameLayout.class);
            target.flTransferSetting = (FrameLayout) finder.findRequiredViewAsType(obj, R.id.fl_transfer_setting, "field 'flTransferSetting'", FrameLayout.class);
            target.flLanguageSetting = (FrameLayout) finder.findRequiredViewAsType(obj, R.id.fl_language_setting, "field 'flLanguageSetting'", FrameLayout.class);
            target.flNotifiSetting = (FrameLayout) finder.findRequiredViewAsType(obj, R.id.fl_notifi_setting, "field 'flNotifiSetting'", FrameLayout.class);
            target.flUpdate = (FrameLayout) finder.findRequiredViewAsType(obj, R.id.fl_update, "field 'flUpdate'", FrameLayout.class);
            // Looked up without a type, so the field accepts whatever View class the layout uses
            // for the red point.
            target.flUpdateRedpoint = finder.findRequiredView(obj, R.id.fl_update_redpoint, "field 'flUpdateRedpoint'");
            target.flAbout = (FrameLayout) finder.findRequiredViewAsType(obj, R.id.fl_about, "field 'flAbout'", FrameLayout.class);
            target.flAboutTv = (TextView) finder.findRequiredViewAsType(obj, R.id.fl_about_tv, "field 'flAboutTv'", TextView.class);
            target.flSignout = (FrameLayout) finder.findRequiredViewAsType(obj, R.id.fl_signout, "field 'flSignout'", FrameLayout.class);
            target.flPremissionSetting = (FrameLayout) finder.findRequiredViewAsType(obj, R.id.fl_premission_setting, "field 'flPremissionSetting'", FrameLayout.class);
        }

        @Override
        public void unbind() {
            // The local copy taken before super.unbind() is what the nulling below works on.
            SettingMainActivity target = (SettingMainActivity) this.target;
            super.unbind();
            // Only the references are cleared; the click listeners SettingMainActivity set on
            // these views stay in place.
            target.ivReturn = null;
            target.FlDownloadSetting = null;
            target.flStorageLoaction = null;
            target.flPrivateScope = null;
            target.flTransferSetting = null;
            target.flLanguageSetting = null;
            target.flNotifiSetting = null;
            target.flUpdate = null;
            target.flUpdateRedpoint = null;
            target.flAbout = null;
            target.flAboutTv = null;
            target.flSignout = null;
            target.flPremissionSetting = null;
        }
    }
}
