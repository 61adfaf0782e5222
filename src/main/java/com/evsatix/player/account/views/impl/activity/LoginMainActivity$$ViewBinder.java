/*
 * Binds ten views of a LoginMainActivity by id and clears them again on unbind. bind and the
 * BaseActivity overload of createUnbinder both cast the target and route to the typed
 * createUnbinder, which builds a Binding. The Binding constructor runs the base binding, then
 * assigns each field; unbind runs the base unbind, then nulls the same ten fields.
 */
package com.evsatix.player.account.views.impl.activity;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;

public class LoginMainActivity$$ViewBinder<T extends LoginMainActivity> extends BaseActivity$$ViewBinder {
    @Override
    public Unbinder createUnbinder(Finder finder, BaseActivity baseActivity, Object source) {
        return createUnbinder(finder, (T) (LoginMainActivity) baseActivity, source);
    }

    @Override
    public Unbinder bind(Finder finder, final Object target, Object source) {
        return createUnbinder(finder, (T) (LoginMainActivity) target, source);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new Binding<>(target, finder, source);
    }

    protected static class Binding<T extends LoginMainActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
        protected Binding(T target, Finder finder, Object source) {
            super(target, finder, source);
            // pointOne, pointTwo and bottomV are bound as plain View with no type check; the
            // others go through findRequiredViewAsType, which also checks the view against the
            // given class.
            target.pointOne = finder.findRequiredView(source, R.id.point_one, "field 'pointOne'");
            target.pointTwo = finder.findRequiredView(source, R.id.point_two, "field 'pointTwo'");
            // Each description string names the field in the error raised when its id is missing
            // from the layout.
            target.tvIntroduct = finder.findRequiredViewAsType(source, R.id.tv_introduct, "field 'tvIntroduct'", TextView.class);
            target.ivLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
            target.llLogo = finder.findRequiredViewAsType(source, R.id.ll_logo, "field 'llLogo'", FrameLayout.class);
            target.llContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
            target.tvRegist = finder.findRequiredViewAsType(source, R.id.tv_regist, "field 'tvRegist'", TextView.class);
            target.ivReturn = finder.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
            target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
            target.bottomV = finder.findRequiredView(source, R.id.bottom_v, "field 'bottomV'");
        }

        @Override
        public void unbind() {
            LoginMainActivity target = (LoginMainActivity) this.target;
            // super.unbind() runs before the fields are cleared, and the local captured above
            // keeps the target reachable for that. Any new field bound in the constructor needs a
            // matching null here.
            super.unbind();
            target.pointOne = null;
            target.pointTwo = null;
            target.tvIntroduct = null;
            target.ivLogo = null;
            target.llLogo = null;
            target.llContent = null;
            target.tvRegist = null;
            target.ivReturn = null;
            target.viewpager = null;
            target.bottomV = null;
        }
    }
}
