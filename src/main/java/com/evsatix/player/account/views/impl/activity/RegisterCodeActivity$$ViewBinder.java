/*
 * Binds the verification-code screen's change-phone link, done button, resend button and code
 * field to the activity's fields, and wires its return button. createUnbinder and bind both cast
 * the target and pass it to bindActivity, which builds a RegisterCodeUnbinder. Its constructor
 * performs the lookups and its unbind reverses them.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;

public class RegisterCodeActivity$$ViewBinder<T extends RegisterCodeActivity> extends BaseActivity$$ViewBinder {
  @Override
  public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    return bindActivity(finder, (T) target, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (T) target, source);
  }

  public Unbinder bindActivity(Finder finder, T target, Object source) {
    return new RegisterCodeUnbinder<T>(target, finder, source);
  }

  protected static class RegisterCodeUnbinder<T extends RegisterCodeActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    private View returnView;

    protected RegisterCodeUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      target.tvChangePhone = finder.findRequiredViewAsType(source, R.id.tv_change_phone, "field 'tvChangePhone'", TextView.class);
      target.btnDone = finder.findRequiredViewAsType(source, R.id.done_btn, "field 'btnDone'", Button.class);
      // The countdown view is looked up and typed as a Button, matching the field's declared type.
      target.countDownView = finder.findRequiredViewAsType(source, R.id.count_down_view, "field 'countDownView'", Button.class);
      target.codeEditext = finder.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEditext'", EditText.class);
      // The return button is kept in returnView so that unbind can remove the listener, which
      // receives this unbinder and the target.
      View view = finder.findRequiredView(source, R.id.iv_return, "method 'close'");
      returnView = view;
      view.setOnClickListener(new RegisterCodeCloseListener(this, target));
    }

    @Override
    public void unbind() {
      // The target is captured before the base unbind, then its four bound fields are set to null.
      T target = this.target;

      super.unbind();

      target.tvChangePhone = null;
      target.btnDone = null;
      target.countDownView = null;
      target.codeEditext = null;

      // Removing the click listener drops the button's reference to the handler that holds the
      // target.
      returnView.setOnClickListener(null);
      returnView = null;
    }
  }
}
