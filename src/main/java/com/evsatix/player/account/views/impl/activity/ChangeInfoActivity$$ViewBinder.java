/*
 * Binds the views of ChangeInfoActivity for ButterKnife. Each bind entry point casts the target
 * and builds a ChangeInfoBinding. Its constructor looks up eight required views into the
 * activity's fields and attaches a click listener to the return icon. Calling unbind() on that
 * binding clears those fields and detaches the listener again, so the activity must not touch the
 * bound views after unbinding.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.common.widget.RoundImageView;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;

public class ChangeInfoActivity$$ViewBinder<T extends ChangeInfoActivity> extends BaseActivity$$ViewBinder {

    /**
     * The base binder passes the target typed as BaseActivity, so it is cast unchecked to T; a
     * target of another class fails at that cast.
     */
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
        return new ChangeInfoBinding<T>(target, finder, source);
    }

    /**
     * Holds the lookups for one bound activity. closeButton is kept only so that unbind() can
     * remove the listener it installed.
     */
    protected static class ChangeInfoBinding<T extends ChangeInfoActivity> extends ActivityUnbinder<T> {

        private View closeButton;

        protected ChangeInfoBinding(final T target, Finder finder, Object source) {
            super(target, finder, source);

            // findRequiredViewAsType throws, naming the quoted field, if the id is absent from the
            // layout or the view has another class, so the layout must contain all eight ids with
            // matching types.
            target.changePhotoLlayout = finder.findRequiredViewAsType(source, R.id.change_photo_allayout, "field 'changePhotoLlayout'", FrameLayout.class);
            target.changePhotoCiv = finder.findRequiredViewAsType(source, R.id.change_photo_civ, "field 'changePhotoCiv'", RoundImageView.class);
            target.changeNameAllayout = finder.findRequiredViewAsType(source, R.id.change_name_allayout, "field 'changeNameAllayout'", LinearLayout.class);
            target.changeNameTv = finder.findRequiredViewAsType(source, R.id.change_name_tv, "field 'changeNameTv'", TextView.class);
            target.changeIdTv = finder.findRequiredViewAsType(source, R.id.change_id_tv,"field 'changeIdTv'", TextView.class);
            target.changeGenderLlayout = finder.findRequiredViewAsType(source, R.id.change_gender_allayout,"field 'changeGenderLlayout'", LinearLayout.class);
            target.changeGenderTv = finder.findRequiredViewAsType(source, R.id.change_gender_tv,"field 'changeGenderTv'", TextView.class);
            target.changeGenderIv = finder.findRequiredViewAsType(source, R.id.change_gender_iv, "field 'changeGenderIv'", ImageView.class);
            // The return icon is not stored on the activity. The description names closed as the
            // handler the click is meant to reach, and the listener is given both this binding and
            // the target.
            closeButton = finder.findRequiredView(source, R.id.iv_return, "method 'closed'");
            closeButton.setOnClickListener(new ChangeInfoCloseClickListener(this,target));
        }


        @Override
        public void unbind() {
            // The target is captured before super.unbind(), so the nulling below does not depend
            // on what the base leaves in this.target.
            T target = this.target;

            super.unbind();

            target.changePhotoLlayout = null;
            target.changePhotoCiv = null;
            target.changeNameAllayout = null;
            target.changeNameTv = null;
            target.changeIdTv = null;
            target.changeGenderLlayout = null;
            target.changeGenderTv = null;
            target.changeGenderIv = null;

            // The listener is removed before the reference is dropped, so a late click cannot
            // reach an activity that is already unbound.
            closeButton.setOnClickListener(null);
            closeButton = null;
        }
    }
}
